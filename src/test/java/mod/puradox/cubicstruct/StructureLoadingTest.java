/*
 * Checks that starting the mod loads the structure files and group folders that
 * TestGame.useStructures lays in cubic_structures, and that /csreload swaps the loaded lists for
 * what is on disk. Every Example.start builds a new world and player and starts the mod again, so
 * each step sets the folder first and then starts or reloads. The test reads the results from
 * StructureManager's static lists, and it reads chat from what TestGame.printed captures.
 */
package mod.puradox.cubicstruct;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import example.Example;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mod.puradox.cubicstruct.json.StructureSerializer;
import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.structure.StructureGroup;
import mod.puradox.cubicstruct.structure.StructureManager;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class StructureLoadingTest {
    /**
     * Names are kept in load order, so comparing with a list also checks that order.
     */
    private static List<String> names(List<StructureData> structures) {
        return structures.stream().map(StructureData::getName).collect(Collectors.toList());
    }

    @Test
    public void startLoadsEveryFileAndGroupCreatesAMissingFolderAndFailsWithoutATemplate() throws Exception {
        // "village" is a folder, which is copied with its whole tree and loads as the one group.
        TestGame.useStructures("surface.json", "planks.nbt", "raft.json", "raft.nbt", "village");
        Example.start(Side.CLIENT, true);
        assertEquals(Arrays.asList("Raft", "Bench"), names(StructureManager.structures));
        // Raft, the first structure loaded, gives 3,1,3, the same extent that ViewerTest expects
        // for its preview box.
        assertEquals(new BlockPos(3, 1, 3), StructureManager.structures.get(0).func_186259_a());
        // Every key of the file is read: it is written back as it stands
        assertEquals(new JsonParser().parse(new String(Files.readAllBytes(Paths.get("cubic_structures/raft.json")))),
                new GsonBuilder().registerTypeAdapter(StructureData.class, new StructureSerializer()).create().toJsonTree(StructureManager.structures.get(0)));
        // The list holds only one group because only the village folder was laid down.
        StructureGroup village = StructureManager.structureGroups.get(0);
        assertEquals("Village", village.getName());
        // Origins are kept apart from the group's other structures, so Hall is not listed again
        // below.
        assertEquals(Arrays.asList("Hall"), names(village.getOrigins()));
        assertEquals(Arrays.asList("Hut", "Dock", "Lamp", "Ghost"), names(village.getStructures()));
        StructureData hut = village.getStructures().get(0);
        // The hut's weight, minimum count and maximum count are compared in that order: 3, 2 and
        // 6.
        assertEquals(Arrays.asList(3, 2, 6), Arrays.asList(hut.getWeight(), hut.getMinCount(), hut.getMaxCount()));

        // Passing no names leaves the folder empty, and Files.delete on the next line needs that
        // because it fails on a directory that still has files in it.
        TestGame.useStructures();
        Files.delete(Paths.get("cubic_structures"));
        Example.start(Side.CLIENT, true);
        // Starting must create the folder again when it is missing, and it loads nothing from it.
        assertTrue(Files.isDirectory(Paths.get("cubic_structures")));
        assertTrue(StructureManager.structures.isEmpty() && StructureManager.structureGroups.isEmpty());

        // surface.json is laid down without planks.nbt, so start must throw and name the file it
        // could not find; fail runs only if no exception is thrown.
        TestGame.useStructures("surface.json");
        try {
            Example.start(Side.CLIENT, true);
            fail("started without planks.nbt");
        } catch (FileNotFoundException e) {
            assertTrue(e.getMessage().contains("planks.nbt"));
        }
    }

    @Test
    public void reloadReplacesTheListsFromDiskForOperatorsOnly() throws Exception {
        // The first start has no raft files, so the list has only Bench until the reload runs.
        TestGame.useStructures("surface.json", "planks.nbt", "village");
        Example.start(Side.CLIENT, true);
        // Changing the files after start does not change the lists; only the reload below reads
        // them again.
        TestGame.useStructures("surface.json", "planks.nbt", "raft.json", "raft.nbt", "village");
        String said = TestGame.printed(() -> Example.type("/csreload"));
        assertTrue(said.contains("Structures reloaded successfully."));
        assertEquals(Arrays.asList("Raft", "Bench"), names(StructureManager.structures));
        // There is still one group after the reload, not two, so the reload replaces the old
        // entries rather than adding to them.
        assertEquals(1, StructureManager.structureGroups.size());

        // raft.json is left without its raft.nbt, so the reload fails, and chat gives the error
        // message instead of the success message.
        Files.delete(Paths.get("cubic_structures/raft.nbt"));
        said = TestGame.printed(() -> Example.type("/csreload"));
        assertTrue(said.contains("An unknown error occurred") && !said.contains("successfully"));

        // A player who is not an operator is refused before any reload runs.
        Example.player.op = false;
        said = TestGame.printed(() -> Example.type("/csreload"));
        assertTrue(said.contains("You do not have permission to use this command"));
        assertFalse(said.contains("successfully"));
    }
}
