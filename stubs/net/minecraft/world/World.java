// Stand-in (stubs/) of Minecraft's World: block states over a terrain that the example (or a test)
// supplies; what is set apart from that terrain is kept in changed, so a run can list it.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class World {
    private final Function<BlockPos, IBlockState> terrain;
    public final Map<BlockPos, IBlockState> changed = new HashMap<>();

    public World(Function<BlockPos, IBlockState> terrain) {
        this.terrain = terrain;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = changed.get(pos);
        return state != null ? state : terrain.apply(pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state == terrain.apply(pos)) {
            changed.remove(pos);
        } else {
            changed.put(pos, state);
        }
        // Always true; the game gives false when nothing changes.
        return true;
    }
}
