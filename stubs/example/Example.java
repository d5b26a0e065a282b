// The example (stubs/, not part of the mod): plays the game's part in singleplayer so the mod can be
// started and used. It builds a world, loads the mod as Forge does, populates cubes as Cubic Chunks
// does, then takes the player's lines from standard input: "/name args" runs a command, "click X Y"
// clicks the open screen, "esc" closes it; after each line a frame is drawn.
package example;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubeGeneratorsRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import mod.puradox.cubicstruct.CubicStruct;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;

public final class Example {
    public static WorldServer world;
    public static MinecraftServer server;
    public static EntityPlayerMP player;

    // A sea where x is 16 to 47, in the cubes whose x is 1 or 2.
    public static boolean isSea(int x) {
        return x >= 16 && x <= 47;
    }

    /**
     * Stone up to y=63 and air above; water instead of stone from y=58 to 63 in the sea; elsewhere
     * a cave of air from y=52 to 57 under the stone.
     */
    public static IBlockState terrain(BlockPos pos) {
        int y = pos.func_177956_o();
        boolean sea = isSea(pos.func_177958_n());
        if (y > 63) return Blocks.field_150350_a;
        if (sea && y >= 58) return Blocks.field_150355_j;
        if (!sea && y >= 52 && y <= 57) return Blocks.field_150350_a;
        return Blocks.field_150348_b;
    }

    public static Biome biome(CubePos cube) {
        return isSea(cube.getX() * 16) ? Biomes.field_76771_b : Biomes.field_76772_c;
    }

    /**
     * Loads the mod as Forge does; the player stands on the ground at 8,64,8, an operator or not.
     */
    public static void start(Side side, boolean op) throws IOException {
        world = new WorldServer(Example::terrain);
        server = new MinecraftServer();
        player = new EntityPlayerMP(world, 8.5, 64, 8.5);
        player.op = op;
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(world, 8.5, 64, 8.5);
        Minecraft.func_71410_x().serverPlayer = player;

        CubicStruct.instance = new CubicStruct();
        CubicStruct.instance.preInit(new FMLPreInitializationEvent(side));
        CubicStruct.instance.Init(new FMLInitializationEvent());
        CubicStruct.instance.serverStarting(new FMLServerStartingEvent(server));
    }

    /**
     * Populates the cubes within 3 of the origin across, from y=48 to 95, as Cubic Chunks does when
     * they are generated.
     */
    public static void populate(long seed) {
        Random random = new Random(seed);
        for (int x = -3; x <= 3; x++)
            for (int y = 3; y <= 5; y++)
                for (int z = -3; z <= 3; z++) {
                    CubePos cube = new CubePos(x, y, z);
                    CubeGeneratorsRegistry.generateWorld(world, random, cube, biome(cube));
                }
    }

    // How many blocks of each kind differ from the terrain.
    public static Map<String, Integer> changes() {
        Map<String, Integer> counts = new TreeMap<>();
        world.changed.values().forEach(state -> counts.merge(state.func_177230_c().getRegistryName().toString(), 1, Integer::sum));
        return counts;
    }

    public static void type(String line) throws IOException {
        Minecraft mc = Minecraft.func_71410_x();
        String[] words = line.trim().split(" ");
        // A command line goes to the server unless the client runs it itself.
        if (line.startsWith("/") && ClientCommandHandler.instance.func_71556_a(mc.field_71439_g, line) == 0) {
            server.executeCommand(player, line);
        } else if (words[0].equals("click") && mc.field_71462_r != null) {
            mc.field_71462_r.func_73864_a(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
        } else if (words[0].equals("esc") && mc.field_71462_r != null) {
            mc.field_71462_r.func_73869_a('\u001b', 1);
        }

        if (mc.field_71462_r != null) {
            mc.field_71462_r.func_73863_a(0, 0, 1.0F);
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(1.0F));
    }

    public static void main(String[] args) throws IOException {
        start(Side.CLIENT, Arrays.asList(args).contains("op"));
        populate(1);
        Map<String, Integer> changes = changes();
        System.out.println("Changed blocks: " + changes);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            type(line);
            Map<String, Integer> now = changes();
            if (!now.equals(changes)) {
                changes = now;
                System.out.println("Changed blocks: " + changes);
            }
        }
    }
}
