package mod.puradox.cubicstruct;

import io.github.opencubicchunks.cubicchunks.api.worldgen.CubeGeneratorsRegistry;

import java.io.IOException;

import mod.puradox.cubicstruct.command.ReloadCommand;
import mod.puradox.cubicstruct.command.ViewerCommand;
import mod.puradox.cubicstruct.packet.PacketHandler;
import mod.puradox.cubicstruct.packet.ViewerStructureSpawnPacket;
import mod.puradox.cubicstruct.render.RenderHandler;
import mod.puradox.cubicstruct.structure.StructureManager;
import mod.puradox.cubicstruct.worldgen.CubicStructureGenerator;

import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.server.permission.DefaultPermissionLevel;
import net.minecraftforge.server.permission.PermissionAPI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Forge refuses to load this mod unless Cubic Chunks at the given minimum build is present, since
 * the world generator registers through its API.
 */
@Mod(modid = CubicStruct.MOD_ID, name = CubicStruct.NAME, version = CubicStruct.VERSION, dependencies = "required:cubicchunks@[0.0.1244.0,)")
public class CubicStruct {
    public static final String MOD_ID = "cubicstruct";
    public static final String NAME = "Cubic Struct";
    public static final String VERSION = "1.1.2";

    @Mod.Instance
    public static CubicStruct instance;
    public static final Logger LOGGER = LogManager.getLogger();
    public static Side side;
    /**
     * One channel named after the mod id; both sides must register the same message ids on it in
     * the same order.
     */
    public static final SimpleNetworkWrapper dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel(CubicStruct.MOD_ID);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) throws IOException {
        // Recorded once in preInit so later handlers can tell a client from a dedicated server;
        // Init reads it, so it must be set before it.
        side = event.getSide();

        // Initialize Structures
        StructureManager.initStructures();

        // Register Cubic Chunks World Generator
        CubeGeneratorsRegistry.register(new CubicStructureGenerator(), 30);

        // Register Packet
        dispatcher.registerMessage(PacketHandler.class, ViewerStructureSpawnPacket.class, 0, Side.SERVER);
    }

    @Mod.EventHandler
    public void Init(FMLInitializationEvent event) {
        // Register Render Stuff
        if (side.isClient()) {
            // RenderHandler touches client-only classes, so it is only registered on a client
            // side.
            MinecraftForge.EVENT_BUS.register(new RenderHandler());

            // ViewerCommand opens a client screen, so it is a client command: it runs on the
            // client thread of the player who types it, never on the server.
            ClientCommandHandler.instance.func_71560_a(new ViewerCommand());
        }

        // Register Permission Nodes
        PermissionAPI.registerNode("cubicstruct.spawnStructure", DefaultPermissionLevel.OP, "Whether or not the player can spawn structures.");
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Register Commands
        event.registerServerCommand(new ReloadCommand());
    }
}
