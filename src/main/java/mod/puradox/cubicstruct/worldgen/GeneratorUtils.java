/*
 * Picks random mirror and rotation values, tests whether ground, ceiling or liquid around a
 * candidate spot suits a StructureData, checks a placement against the boxes of other placements,
 * and fills blocks below or above a box with a given block state. Each surface test first turns
 * the raw position into a start corner through getStartPos, using the size from
 * structure.func_186257_a(rotation), so callers must pass the same rotation and mirror they place
 * with. The class holds no state: every method is static and reads or writes only the World it is
 * given.
 */
package mod.puradox.cubicstruct.worldgen;

import java.util.Map;
import java.util.Random;

import mod.puradox.cubicstruct.CubicStruct;
import mod.puradox.cubicstruct.structure.StructureData;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GeneratorUtils {
    /**
     * nextInt(3) yields 0, 1 or 2 with equal chance, so each of the three Mirror values comes back
     * one time in three.
     */
    public static Mirror randomMirror(Random rand) {
        int mirrorInt = rand.nextInt(3);
        if (mirrorInt == 0) return Mirror.NONE;
        else if (mirrorInt == 1) return Mirror.FRONT_BACK;
        else return Mirror.LEFT_RIGHT;
    }

    /**
     * nextInt(4) maps 0 to 3 onto the four listed rotations, each with a chance of one in four.
     */
    public static Rotation randomRotation(Random rand) {
        int rotationInt = rand.nextInt(4);
        if (rotationInt == 0) return Rotation.NONE;
        else if (rotationInt == 1) return Rotation.CLOCKWISE_90;
        else if (rotationInt == 2) return Rotation.CLOCKWISE_180;
        else return Rotation.COUNTERCLOCKWISE_90;
    }

    /**
     * Finds the nearest layer, 1 to 20 blocks below the box or above its top when ceiling is true,
     * whose four corners all pass the func_76230_c material test. It then writes fillBlock over
     * every block between that layer and the box that fails the test, and leaves blocks that pass
     * as they are. Nothing is placed when no such layer is found.
     */
    public static void fillFoundation(World world, BlockPos pos, BlockPos size, IBlockState fillBlock, boolean ceiling) {
        int i = 1;
        // reverse turns the probe offset i into a downward step for floors and an upward step for
        // ceilings.
        int reverse = ceiling ? 1 : -1;
        // For ceilings the search starts from the box top, which is size's y above pos.
        pos = ceiling ? pos.func_177982_a(0,size.func_177956_o(),0) : pos;
        // Search up to 20 blocks away for a layer where all four corners are solid
        for (; i < 21; i++) if (world.func_180495_p(pos.func_177982_a(0,i*reverse,0)).func_185904_a().func_76230_c() && world.func_180495_p(pos.func_177982_a(size.func_177958_n(),i*reverse,0)).func_185904_a().func_76230_c() && world.func_180495_p(pos.func_177982_a(0,i*reverse,size.func_177952_p())).func_185904_a().func_76230_c() && world.func_180495_p(pos.func_177982_a(size.func_177958_n(),i*reverse,size.func_177952_p())).func_185904_a().func_76230_c()) break;
        // i reaches 21 only when the loop ran out without a break.
        if (i == 21) return;
        if (ceiling) for (int x = pos.func_177958_n(); x < pos.func_177958_n()+size.func_177958_n(); x++) {
            // Ceiling fill covers i layers starting at the shifted pos; with pos y 64 and i 3 that
            // is y 64, 65 and 66.
            for (int y = pos.func_177956_o(); y < pos.func_177956_o()+i; y++) {
                for (int z = pos.func_177952_p(); z < pos.func_177952_p()+size.func_177952_p(); z++) {
                    BlockPos p = new BlockPos(x,y,z);
                    // Only blocks that fail the test are overwritten, so terrain already inside
                    // the range stays.
                    if (!world.func_180495_p(p).func_185904_a().func_76230_c())
                        world.func_175656_a(p, fillBlock);
                }
            }
        }
        else for (int x = pos.func_177958_n(); x < pos.func_177958_n()+size.func_177958_n(); x++) {
            // Floor fill covers the i layers just below pos; i is at least 1 here, so with pos y
            // 64 and i 3 the loop writes y 61, 62 and 63.
            for (int y = pos.func_177956_o()-Math.max(i,1); y < pos.func_177956_o(); y++) {
                for (int z = pos.func_177952_p(); z < pos.func_177952_p()+size.func_177952_p(); z++) {
                    BlockPos p = new BlockPos(x,y,z);
                    if (!world.func_180495_p(p).func_185904_a().func_76230_c())
                        world.func_175656_a(p, fillBlock);
                }
            }
        }
    }

    /**
     * Returns true when the start corner and the corner offset by (sizeX, 0, sizeZ) both pass the
     * func_76230_c test and a branch holds. The floor branch needs four things: the centre sizeY
     * plus surface level above fails the test; the centre at sizeY passes func_76224_d when
     * isLiquidSpawn is set; the block one step past the centre on x and z at the start layer
     * passes; and, unless lenient, the centre one above fails.
     */
    public static boolean isSurfaceValid(World world, StructureData structure, BlockPos pos, Rotation rotation, Mirror mirror, boolean ceiling) {
        BlockPos size = structure.func_186257_a(rotation);
        pos = getStartPos(pos, size, rotation, mirror);
        if (
                world.func_180495_p(pos).func_185904_a().func_76230_c()
                        && world.func_180495_p(pos.func_177982_a(size.func_177958_n(),0,size.func_177952_p())).func_185904_a().func_76230_c()
        ) {
            // Ceiling case: the centre at depth sizeY plus surface level below must fail the test,
            // the centre at the start layer must pass, and unless the structure is lenient the
            // centre one block below must fail too. Centre offsets use integer halves, so a size x
            // of 7 puts the centre at 3.
            if (
                    ceiling
                            && !world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,-(size.func_177956_o() + structure.getSurfaceLevel()),size.func_177952_p()/2)).func_185904_a().func_76230_c()
                            && world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,0,size.func_177952_p()/2)).func_185904_a().func_76230_c()
                            && (structure.isLenient() || !world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,-1,size.func_177952_p()/2)).func_185904_a().func_76230_c())
            )
                return true;
            else if (
                    !ceiling
                            && !world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,size.func_177956_o() + structure.getSurfaceLevel(),size.func_177952_p()/2)).func_185904_a().func_76230_c()
                            && (!structure.isLiquidSpawn() || world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,size.func_177956_o(),size.func_177952_p()/2)).func_185904_a().func_76224_d())
                            && world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2+1,0,size.func_177952_p()/2+1)).func_185904_a().func_76230_c()
                            && (structure.isLenient() || !world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,1,size.func_177952_p()/2)).func_185904_a().func_76230_c())
            )
                return true;
        }
        // Reached when a corner fails or no branch matches; a ceiling request that misses its
        // branch never tries the floor one.
        return false;
    }
    /**
     * Accepts a spot only when all five probes agree. The start corner, the far corner (sizeX, 0,
     * sizeZ) and the centre at the start layer must pass func_76224_d. The centre sizeY plus
     * surface level above must fail func_76230_c, and so must a block one layer above the centre.
     */
    public static boolean isWaterSurfaceValid(World world, StructureData structure, BlockPos pos, Rotation rotation, Mirror mirror) {
        BlockPos size = structure.func_186257_a(rotation);
        pos = getStartPos(pos, size, rotation, mirror);
        // The last probe halves size minus one, so a size x of 8 gives 3 there while the centre
        // probes use 4.
        if (
                world.func_180495_p(pos).func_185904_a().func_76224_d()
                        && world.func_180495_p(pos.func_177982_a(size.func_177958_n(),0,size.func_177952_p())).func_185904_a().func_76224_d()
                        && world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,0,size.func_177952_p()/2)).func_185904_a().func_76224_d()
                        && !world.func_180495_p(pos.func_177982_a(size.func_177958_n()/2,size.func_177956_o() + structure.getSurfaceLevel(),size.func_177952_p()/2)).func_185904_a().func_76230_c()
                        && !world.func_180495_p(pos.func_177982_a((size.func_177958_n()-1)/2,1,(size.func_177952_p()-1)/2)).func_185904_a().func_76230_c()
        )
            return true;
        return false;
    }

    /**
     * Checks the nine blocks directly below pos, offsets -1 down to -9, and returns false at the
     * first whose func_177230_c result does not equal validBlock; true means all nine matched.
     */
    public static boolean isFloating(World world, BlockPos pos, Block validBlock) {
        for (int i = -1; i > -10; i--) {
            if (!world.func_180495_p(pos.func_177982_a(0,i,0)).func_177230_c().equals(validBlock)) return false;
        }
        return true;
    }

    /**
     * Treats each entry of others as a start position mapped to a size and returns false if any of
     * five probe points of this placement lies strictly inside one of those boxes; an empty map
     * yields true.
     */
    public static boolean checkStructureCollision(BlockPos selfPos, BlockPos selfSize, Map<BlockPos,BlockPos> others, boolean lenient, boolean ceiling, int surfaceLevel) {
        BlockPos selfEnd, selfBottomEnd, selfBottomX, selfBottomZ;
        // The far top probe adds surfaceLevel to the height for floors and subtracts it for
        // ceilings; the three low probes one block above selfPos are the same in both branches.
        if (!ceiling) {
            selfEnd = selfPos.func_177982_a(selfSize.func_177958_n(),selfSize.func_177956_o()+surfaceLevel,selfSize.func_177952_p());
            selfBottomEnd = selfPos.func_177982_a(selfSize.func_177958_n(),1,selfSize.func_177952_p());
            selfBottomX = selfPos.func_177982_a(selfSize.func_177958_n(),1,0);
            selfBottomZ = selfPos.func_177982_a(0,1,selfSize.func_177952_p());
        }
        else {
            selfEnd = selfPos.func_177982_a(selfSize.func_177958_n(),selfSize.func_177956_o()-surfaceLevel,selfSize.func_177952_p());
            selfBottomEnd = selfPos.func_177982_a(selfSize.func_177958_n(),1,selfSize.func_177952_p());
            selfBottomX = selfPos.func_177982_a(selfSize.func_177958_n(),1,0);
            selfBottomZ = selfPos.func_177982_a(0,1,selfSize.func_177952_p());
        }
        // A one-element array lets the lambda record a hit, since a captured local must be
        // effectively final.
        boolean[] valid = {true};
            others.forEach((pos, size) -> {
                // Bounds are exclusive on both ends: for a box at x 0 with size 10 only x 1 to 9
                // count, so a probe on a shared face is not a collision.
                if ((selfPos.func_177958_n() > pos.func_177958_n() && selfPos.func_177958_n() < pos.func_177958_n()+size.func_177958_n()) && (selfPos.func_177956_o() > pos.func_177956_o() && selfPos.func_177956_o() < pos.func_177956_o()+size.func_177956_o()) && (selfPos.func_177952_p() > pos.func_177952_p() && selfPos.func_177952_p() < pos.func_177952_p()+size.func_177952_p())
                        || (selfEnd.func_177958_n() > pos.func_177958_n() && selfEnd.func_177958_n() < pos.func_177958_n()+size.func_177958_n()) && (selfEnd.func_177956_o() > pos.func_177956_o() && selfEnd.func_177956_o() < pos.func_177956_o()+size.func_177956_o()) && (selfEnd.func_177952_p() > pos.func_177952_p() && selfEnd.func_177952_p() < pos.func_177952_p()+size.func_177952_p())
                        || (selfBottomEnd.func_177958_n() > pos.func_177958_n() && selfBottomEnd.func_177958_n() < pos.func_177958_n()+size.func_177958_n()) && (selfBottomEnd.func_177956_o() > pos.func_177956_o() && selfBottomEnd.func_177956_o() < pos.func_177956_o()+size.func_177956_o()) && (selfBottomEnd.func_177952_p() > pos.func_177952_p() && selfBottomEnd.func_177952_p() < pos.func_177952_p()+size.func_177952_p())
                        || (selfBottomX.func_177958_n() > pos.func_177958_n() && selfBottomX.func_177958_n() < pos.func_177958_n()+size.func_177958_n()) && (selfBottomX.func_177956_o() > pos.func_177956_o() && selfBottomX.func_177956_o() < pos.func_177956_o()+size.func_177956_o()) && (selfBottomX.func_177952_p() > pos.func_177952_p() && selfBottomX.func_177952_p() < pos.func_177952_p()+size.func_177952_p())
                        || (selfBottomZ.func_177958_n() > pos.func_177958_n() && selfBottomZ.func_177958_n() < pos.func_177958_n()+size.func_177958_n()) && (selfBottomZ.func_177956_o() > pos.func_177956_o() && selfBottomZ.func_177956_o() < pos.func_177956_o()+size.func_177956_o()) && (selfBottomZ.func_177952_p() > pos.func_177952_p() && selfBottomZ.func_177952_p() < pos.func_177952_p()+size.func_177952_p())
                ) valid[0] = false;
            });
            return valid[0];
    }

    /**
     * Shifts pos back by the size, less one on x and z, along the axes the placement will run
     * negative, choosing the shift from the rotation ordinal plus a mirror term.
     */
    public static BlockPos getStartPos(BlockPos pos, BlockPos size, Rotation rotation, Mirror mirror) {
        BlockPos newPos;
        int m=0;
        // Mirror ordinals 1 and 2 move the index one step down or up; any other ordinal leaves m
        // at 0.
        if (mirror.ordinal() == 0) m=0;
        else if (mirror.ordinal() == 1) m=-1;
        else if (mirror.ordinal() == 2) m=1;
        // An axis that runs negative ends size-1 blocks from pos, where the far block is placed.
        size = size.func_177982_a(-1,0,-1);

        // With rotation ordinals 0 to 3 and m from -1 to 1 the sum spans -1 to 4; -1 and 3 give
        // the same shift, as do 0 and 4.
        int rotation_inc = rotation.ordinal()+m;

        // For size (5, 3, 7) and a sum of 2, size becomes (4, 3, 6) and the result is pos shifted
        // by (-4, 0, -6).
        if (rotation_inc == -1) newPos = pos.func_177982_a(0,0,-size.func_177952_p());
        else if (rotation_inc == 0) newPos = pos;
        else if (rotation_inc == 1) newPos = pos.func_177982_a(-size.func_177958_n(),0,0);
        else if (rotation_inc == 2) newPos = pos.func_177982_a(-size.func_177958_n(),0,-size.func_177952_p());
        else if (rotation_inc == 3) newPos = pos.func_177982_a(0,0,-size.func_177952_p());
        else if (rotation_inc == 4) newPos = pos;
        else {
            // Reached only when the sum falls outside -1 to 4; pos is then returned unshifted.
            CubicStruct.LOGGER.error("Structure attempted to spawn with out-of-bounds rotation increment?");
            newPos = pos;
        }
        return newPos;
    }
}
