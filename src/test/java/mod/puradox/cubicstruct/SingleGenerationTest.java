/*
 * Tests single-structure placement on the world that Example builds over Example::terrain. The
 * class loads a fixed set of structure files and templates, populates once, and checks each placed
 * block kind against its structure's rules. The other tests call CubicStructureGenerator and
 * GeneratorUtils directly on fresh World objects. They cover start corners under every rotation
 * and mirror, box collision, foundation fill, the ceiling and floating checks, and each
 * structure's position search.
 */
package mod.puradox.cubicstruct;

import example.Example;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.structure.StructureManager;
import mod.puradox.cubicstruct.worldgen.CubicStructureGenerator;
import mod.puradox.cubicstruct.worldgen.GeneratorUtils;

import net.minecraft.init.Blocks;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SingleGenerationTest {
    @BeforeClass
    public static void startAndPopulate() throws Exception {
        TestGame.useStructures("force.json", "disabled.json", "glowstone.nbt", "block.json", "never.json", "cobblestone.nbt",
                "surface.json", "planks.nbt", "ceiling.json", "glass.nbt", "raft.json", "raft.nbt");
        Example.start(Side.CLIENT, false);
        Example.populate(1);
    }

    /**
     * Reads Example.terrain, the function that fresh World objects are built on, not any World's
     * changes, so blocks the generator placed do not count here.
     */
    private static boolean solid(BlockPos pos) {
        return Example.terrain(pos).func_185904_a().func_76230_c();
    }

    @Test
    public void eachStructurePlacesItsTemplateOnlyWhereItsRulesHold() {
        // force, in the air of ocean cubes within minY..maxY; its disabled copy would go anywhere
        for (BlockPos pos : TestGame.placed(Blocks.field_150426_aN))
            assertTrue(pos.toString(), pos.func_177956_o() == 64 && Example.isSea(pos.func_177958_n()));
        // block, in stone outside the blacklisted ocean; its copy with spawnChance 0 would go there too
        for (BlockPos pos : TestGame.placed(Blocks.field_150347_e))
            assertTrue(pos.toString(), Example.terrain(pos) == Blocks.field_150348_b && Example.terrain(pos.func_177984_a()) == Blocks.field_150348_b
                    && !Example.isSea(pos.func_177958_n()));
        // surface, on solid ground, turned and mirrored both ways
        List<BlockPos> planks = TestGame.placed(Blocks.field_150344_f);
        for (BlockPos pos : planks)
            assertTrue(pos.toString(), solid(pos.func_177977_b()) && !solid(pos));
        // At least one pair of neighbouring Blocks.field_150344_f positions must lie along x, and
        // at least one along z.
        assertTrue(planks.stream().anyMatch(pos -> planks.contains(pos.func_177982_a(1, 0, 0))));
        assertTrue(planks.stream().anyMatch(pos -> planks.contains(pos.func_177982_a(0, 0, 1))));
        // ceiling, hanging under the cave roof
        for (BlockPos pos : TestGame.placed(Blocks.field_150359_w))
            assertTrue(pos.toString(), pos.func_177956_o() == 57 && solid(pos.func_177984_a()));
        // liquidsurface, on the sea, its fill block replacing the water under it
        for (BlockPos pos : TestGame.placed(Blocks.field_150346_d))
            assertTrue(pos.toString(), pos.func_177956_o() == 64 && Example.terrain(pos.func_177977_b()) == Blocks.field_150355_j);
        // Checked against the unchanged terrain, so each Blocks.field_150349_c position must be
        // where that terrain holds water.
        for (BlockPos pos : TestGame.placed(Blocks.field_150349_c))
            assertTrue(pos.toString(), Example.terrain(pos) == Blocks.field_150355_j);
    }

    private static StructureData structure(String name) {
        // findFirst().get() throws NoSuchElementException when no loaded structure has the name,
        // so a renamed structure file fails the test here.
        return StructureManager.structures.stream().filter(structure -> structure.getName().equals(name)).findFirst().get();
    }

    @Test
    public void startPosIsTheCornerWhereTheTemplateIsReallyPlaced() {
        StructureData bench = structure("Bench");
        BlockPos pos = new BlockPos(100, 70, 100);
        for (Rotation rotation : Rotation.values()) {
            for (Mirror mirror : Mirror.values()) {
                // A fresh all-air World for each pair, so the minimum x and z below come from this
                // placement alone.
                World world = new World(at -> Blocks.field_150350_a);
                bench.func_186253_b(world, pos, new PlacementSettings().func_186214_a(mirror).func_186220_a(rotation));
                int minX = world.changed.keySet().stream().mapToInt(BlockPos::func_177958_n).min().getAsInt();
                int minZ = world.changed.keySet().stream().mapToInt(BlockPos::func_177952_p).min().getAsInt();
                // The expected corner is the smallest x and z that any placed block reached, at
                // the placement's y of 70.
                assertEquals(rotation + " " + mirror, new BlockPos(minX, 70, minZ), GeneratorUtils.getStartPos(pos, bench.func_186257_a(rotation), rotation, mirror));
            }
        }
    }

    @Test
    public void collisionCountsOnlyPointsStrictlyInsideAnotherBox() {
        Map<BlockPos, BlockPos> others = new HashMap<>();
        BlockPos size = new BlockPos(2, 2, 2);
        // With no other boxes the call returns true, so true means no point falls inside another
        // box.
        assertTrue(GeneratorUtils.checkStructureCollision(new BlockPos(1, 1, 1), size, others, false, false, 0));
        others.put(new BlockPos(0, 0, 0), new BlockPos(4, 4, 4));
        // The box at 1,1,1 with size 2 reaches 3,3,3, which is strictly between 0 and 4 on every
        // axis, so it collides. At x = 4 it only touches the face, and it does not collide.
        assertFalse(GeneratorUtils.checkStructureCollision(new BlockPos(1, 1, 1), size, others, false, false, 0));
        // On the other box's face
        assertTrue(GeneratorUtils.checkStructureCollision(new BlockPos(4, 1, 1), size, others, false, false, 0));
        // Only the top corner, raised by surfaceLevel, reaches in; for a ceiling it is lowered instead
        assertFalse(GeneratorUtils.checkStructureCollision(new BlockPos(1, -4, 1), size, others, false, false, 3));
        assertTrue(GeneratorUtils.checkStructureCollision(new BlockPos(1, -4, 1), size, others, false, true, 3));
    }

    @Test
    public void foundationFillsTheGapToTheNearestSolidLayerWithin20Blocks() {
        World world = new World(Example::terrain);
        BlockPos size = new BlockPos(2, 1, 2);
        GeneratorUtils.fillFoundation(world, new BlockPos(0, 67, 0), size, Blocks.field_150349_c, false);
        // A 2 by 2 footprint gives 4 columns, and 3 layers from y 64 to 66 make the 12 blocks.
        assertEquals(12, world.changed.size());
        assertTrue(world.changed.keySet().stream().allMatch(pos -> pos.func_177956_o() >= 64 && pos.func_177956_o() <= 66));

        world.changed.clear();
        GeneratorUtils.fillFoundation(world, new BlockPos(0, 90, 0), size, Blocks.field_150349_c, false);
        // The test expects no solid layer within reach below y=90, so nothing is placed.
        assertTrue(world.changed.isEmpty());

        // Up from the top of a box in the cave to its roof at y=58
        GeneratorUtils.fillFoundation(world, new BlockPos(0, 54, 0), size, Blocks.field_150349_c, true);
        assertEquals(12, world.changed.size());
        // 4 columns again, now filled upward over 3 layers, y 55 to 57, up to the roof.
        assertTrue(world.changed.keySet().stream().allMatch(pos -> pos.func_177956_o() >= 55 && pos.func_177956_o() <= 57));
    }

    @Test
    public void aCeilingThatFailsTheCeilingRulesIsNotTakenForGround() {
        StructureData light = structure("Cave Light");
        BlockPos size = light.func_186257_a(Rotation.NONE);
        // Integer halves of the unrotated size: a size of 5 by 5 puts the hanging block at 2, 2.
        BlockPos hanging = new BlockPos(size.func_177958_n() / 2, 59, size.func_177952_p() / 2);
        // A one-block roof at y=60, air over it, and a block hanging under its centre
        World world = new World(at -> at.func_177956_o() == 60 || at.equals(hanging) ? Blocks.field_150348_b : Blocks.field_150350_a);
        assertFalse(GeneratorUtils.isSurfaceValid(world, light, new BlockPos(0, 60, 0), Rotation.NONE, Mirror.NONE, true));
    }

    @Test
    public void floatingNeedsNineBlocksOfTheValidBlockBelow() {
        World world = new World(Example::terrain);
        // From y=73 the nine blocks from 72 down to 64 are air. From y=72 the nine reach down to
        // 63, which must not be air in this terrain.
        assertTrue(GeneratorUtils.isFloating(world, new BlockPos(0, 73, 0), Blocks.field_150350_a));
        assertFalse(GeneratorUtils.isFloating(world, new BlockPos(0, 72, 0), Blocks.field_150350_a));
    }

    // The first position the structure's search finds in the cube within ten calls, or null.
    private static BlockPos search(String name, int cubeX, int cubeY) {
        StructureData structure = structure(name);
        Random rand = new Random(3);
        // The one Random is reused across the ten calls, so each call draws new values, and seed 3
        // makes the outcome repeatable.
        for (int i = 0; i < 10; i++) {
            BlockPos pos = CubicStructureGenerator.findPosition(new World(Example::terrain), rand, new CubePos(cubeX, cubeY, 0), structure, structure.getSettings());
            if (pos != null)
                return pos;
        }
        return null;
    }

    @Test
    public void eachPlacementSearchFindsOnlyItsPlace() {
        // Cube x -1 is plains, x 1 sea; cube y 3 is stone from y=33 to 48, y 4 holds cave, ground and sea
        assertEquals(Blocks.field_150350_a, Example.terrain(search("Lost Lamp", -1, 4)));
        // A null here means all ten searches in that cube came back empty.
        assertNull(search("Lost Lamp", -1, 3));
        BlockPos boulder = search("Boulder", -1, 3);
        assertTrue(Example.terrain(boulder) == Blocks.field_150348_b && Example.terrain(boulder.func_177984_a()) == Blocks.field_150348_b);
        assertNull(search("Boulder", -1, 6));
        BlockPos bench = search("Bench", -1, 4);
        assertTrue(solid(bench.func_177977_b()) && !solid(bench));
        assertNull(search("Bench", -1, 3));
        // Raft finds y=64 only in the sea cube at x 1. Cave Light finds y=57 in cube -1 and
        // nothing in the sea cube.
        assertEquals(64, search("Raft", 1, 4).func_177956_o());
        assertNull(search("Raft", -1, 4));
        assertEquals(57, search("Cave Light", -1, 4).func_177956_o());
        assertNull(search("Cave Light", 1, 4));
    }
}
