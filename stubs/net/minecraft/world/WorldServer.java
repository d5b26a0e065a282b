// Stand-in (stubs/) of Minecraft's WorldServer; the stand-in server has one thread, so a scheduled
// task runs at once.
package net.minecraft.world;

import java.util.function.Function;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class WorldServer extends World {
    public WorldServer(Function<BlockPos, IBlockState> terrain) {
        super(terrain);
    }

    public void func_152344_a(Runnable task) {
        // Runs immediately, never queued.
        task.run();
    }
}
