// Stand-in (stubs/) of Minecraft's Template: reads a structure block's NBT (size, palette, blocks)
// and places every block of it, air too, mirrored and then rotated about the given position.
package net.minecraft.world.gen.structure.template;

import java.util.LinkedHashMap;
import java.util.Map;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class Template {
    private final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
    private BlockPos size = new BlockPos(0, 0, 0);

    public void func_186256_b(NBTTagCompound compound) {
        CompoundBinaryTag tag = compound.tag;
        ListBinaryTag sizeTag = tag.getList("size");
        size = new BlockPos(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
        ListBinaryTag palette = tag.getList("palette");
        ListBinaryTag blockList = tag.getList("blocks");
        blocks.clear();
        for (int i = 0; i < blockList.size(); i++) {
            CompoundBinaryTag block = blockList.getCompound(i);
            ListBinaryTag pos = block.getList("pos");
            // Reads only the palette entry's Name and takes that block's default state, so any
            // Properties are dropped, whereas Minecraft's Template reads the whole state.
            String name = palette.getCompound(block.getInt("state")).getString("Name");
            blocks.put(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name)).func_176223_P());
        }
    }

    public BlockPos func_186259_a() { return size; }

    public BlockPos func_186257_a(Rotation rotation) {
        boolean quarterTurn = rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90;
        return quarterTurn ? new BlockPos(size.func_177952_p(), size.func_177956_o(), size.func_177958_n()) : size;
    }

    public void func_186253_b(World world, BlockPos pos, PlacementSettings settings) {
        // Places each state as it was read, whereas Minecraft's Template also mirrors and rotates
        // the block states themselves.
        blocks.forEach((offset, state) -> {
            int x = settings.func_186212_b() == Mirror.FRONT_BACK ? -offset.func_177958_n() : offset.func_177958_n();
            int y = offset.func_177956_o();
            int z = settings.func_186212_b() == Mirror.LEFT_RIGHT ? -offset.func_177952_p() : offset.func_177952_p();
            switch (settings.func_186215_c()) {
                case CLOCKWISE_90: world.func_175656_a(pos.func_177982_a(-z, y, x), state); break;
                case CLOCKWISE_180: world.func_175656_a(pos.func_177982_a(-x, y, -z), state); break;
                case COUNTERCLOCKWISE_90: world.func_175656_a(pos.func_177982_a(z, y, -x), state); break;
                default: world.func_175656_a(pos.func_177982_a(x, y, z), state);
            }
        });
    }
}
