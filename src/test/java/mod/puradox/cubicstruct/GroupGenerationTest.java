/*
 * Checks group generation against the village group, the first group loaded from the test
 * structures. One population of cube 0,4,0 with seed 1 is checked by block kind, height and cube
 * column. The member position search is run over fifty seeds, and two tests build their own group
 * or change a member's counts around a single call.
 */
package mod.puradox.cubicstruct;

import example.Example;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubeGeneratorsRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.structure.StructureGroup;
import mod.puradox.cubicstruct.structure.StructureManager;
import mod.puradox.cubicstruct.worldgen.CubicStructureGenerator;

import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GroupGenerationTest {
    /**
     * These member lists are the StructureManager objects, so a count change made in one test is
     * seen by the later tests until it is restored.
     */
    private static StructureGroup village;

    @BeforeClass
    public static void start() throws Exception {
        TestGame.useStructures("village");
        Example.start(Side.CLIENT, false);
        village = StructureManager.structureGroups.get(0);
    }

    @Before
    public void clearWorld() {
        // Without this, blocks placed by an earlier test would count toward this test's totals.
        Example.world.changed.clear();
    }

    private static StructureData member(int index) {
        return village.getStructures().get(index);
    }

    @Test
    public void theOriginIsPlacedWithItsMembersAroundIt() {
        CubeGeneratorsRegistry.generateWorld(Example.world, new Random(1), new CubePos(0, 4, 0), Biomes.field_76772_c);
        // The hall, in the populated cube
        assertTrue(TestGame.placed(Blocks.field_150344_f).stream().allMatch(pos -> pos.func_177958_n() >> 4 == 0 && pos.func_177952_p() >> 4 == 0));
        int huts = TestGame.placed(Blocks.field_150347_e).size();
        assertTrue(huts >= 2 && huts <= 6);
        List<BlockPos> docks = TestGame.placed(Blocks.field_150346_d);
        assertTrue(docks.size() == 9 || docks.size() == 18);
        assertTrue(docks.stream().allMatch(pos -> pos.func_177956_o() == 64 && Example.isSea(pos.func_177958_n())));
        List<BlockPos> lamps = TestGame.placed(Blocks.field_150359_w);
        assertTrue(lamps.size() <= 2 && lamps.stream().allMatch(pos -> pos.func_177956_o() == 57));
        // The ghost is disabled; every member lies within maxSpreadXZ cubes
        assertFalse(Example.world.changed.containsValue(Blocks.field_150426_aN));
        // x >> 4 gives a block's cube column: x = -33 gives -3 and x = 47 gives 2. Every change
        // must therefore lie within two columns of column 0 on both axes.
        assertTrue(Example.world.changed.keySet().stream().allMatch(pos -> Math.abs(pos.func_177958_n() >> 4) <= 2 && Math.abs(pos.func_177952_p() >> 4) <= 2));
    }

    @Test
    public void aDisabledMemberWithoutMinimumIsSkipped() {
        member(3).setGroupCounts(1, 0, 1);
        try {
            CubeGeneratorsRegistry.generateWorld(Example.world, new Random(1), new CubePos(0, 4, 0), Biomes.field_76772_c);
        } finally {
            member(3).setGroupCounts(1, 1, 1);
        }
        assertFalse(Example.world.changed.containsValue(Blocks.field_150426_aN));
    }

    // Where the member's search ends, for fifty seeds, from the populated cube 0,4,0.
    private static List<BlockPos> searches(StructureData structure, StructureGroup group) {
        // Each seed gets a fresh World over Example::terrain and an empty map, so the searches
        // never see one another. Null results are dropped.
        List<BlockPos> found = new ArrayList<>();
        for (int seed = 0; seed < 50; seed++) {
            BlockPos pos = CubicStructureGenerator.findGroupStructurePosition(new World(Example::terrain), new Random(seed), new CubePos(0, 4, 0),
                    structure, structure.getSettings(), group, new HashMap<>());
            if (pos != null)
                found.add(pos);
        }
        // At least one seed must find a place. Otherwise the callers' per-position asserts would
        // pass with nothing to check.
        assertFalse(found.isEmpty());
        return found;
    }

    @Test(timeout = 10000)
    public void aDockSearchEndsInDeepWaterAndFindsTheSurfaceFromAbove() {
        for (BlockPos pos : searches(member(1), village))
            assertEquals(64, pos.func_177956_o());
    }

    @Test
    public void aLampSearchReachesTheCaveRoofWithinMaxSpreadYCubes() {
        for (BlockPos pos : searches(member(2), village))
            assertEquals(57, pos.func_177956_o());
    }

    @Test
    public void aGroupWithNoVerticalSpreadSearchesBelowItsOriginsCube() {
        // The constructor order is minSize, maxSize, spacing, maxSpreadXZ, maxSpreadY, so this is
        // 4, 8, 2, 2, with 0 for the vertical spread.
        StructureGroup flat = new StructureGroup("Flat", village.getOrigins(), village.getStructures(), 4, 8, 2, 2, 0);
        for (BlockPos pos : searches(member(2), flat))
            assertEquals(57, pos.func_177956_o());
    }

    @Test
    public void membersKeepSpacingApartOnEverySide() {
        StructureGroup huts = new StructureGroup("Huts", village.getOrigins(), Collections.singletonList(member(0)), 30, 30, 2, 1, 1);
        member(0).setGroupCounts(1, 30, 30);
        try {
            CubicStructureGenerator.attemptGroupGenerate(Example.world, new Random(1), new CubePos(0, 4, 0), Biomes.field_76772_c, huts);
        } finally {
            // Restores weight 3 with counts 2..6, which matches the 2..6 range asserted in the
            // first test.
            member(0).setGroupCounts(3, 2, 6);
        }
        List<BlockPos> placed = TestGame.placed(Blocks.field_150347_e);
        // Every ordered pair is checked, including each block against itself, which the equals
        // case lets through. Blocks at different heights are exempt. Otherwise the larger of the x
        // and z distances must exceed 2: (0,64,0) and (3,64,1) pass with 3, while (0,64,0) and
        // (2,64,2) fail.
        for (BlockPos a : placed)
            for (BlockPos b : placed)
                assertTrue(a + " " + b, a.equals(b) || a.func_177956_o() != b.func_177956_o()
                        || Math.max(Math.abs(a.func_177958_n() - b.func_177958_n()), Math.abs(a.func_177952_p() - b.func_177952_p())) > 2);
    }
}
