/*
 * Loads every structure and group from the cubic_structures folder, found relative to the working
 * directory, into two static lists that other code reads directly. initStructures empties and
 * refills both lists, so StructureData objects from an earlier load drop out of them. readGroup
 * and readStructure do the work for each file. Each structure's JSON goes through
 * StructureDeserializer, and its template then comes from the NBT file that the JSON names.
 */
package mod.puradox.cubicstruct.structure;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mod.puradox.cubicstruct.json.StructureDeserializer;

import net.minecraft.nbt.CompressedStreamTools;

/**
 * Holds the structures and groups read from the cubic_structures folder in the game directory.
 */
public class StructureManager {
    public static final List<StructureData> structures = new ArrayList<>();
    public static final List<StructureGroup> structureGroups = new ArrayList<>();
    /**
     * Gson is only used to parse StructureData. group.json is read with a plain JsonParser
     * instead.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(StructureData.class, new StructureDeserializer()).create();

    /**
     * Clears both lists and reads the folder again, in name order: each NAME.json is one structure,
     * each sub-folder with a group.json one group. A missing or unreadable file throws.
     */
    public static void initStructures() throws IOException {
        structures.clear();
        structureGroups.clear();

        // createDirectories makes the folder if it is absent and leaves an existing one alone, so
        // an empty folder gives two empty lists.
        File folder = Files.createDirectories(new File("cubic_structures").toPath()).toFile();
        File[] entries = folder.listFiles();
        // Sorting fixes the order of both lists, so index lookups such as structureGroups.get(0)
        // in the tests stay stable.
        Arrays.sort(entries);
        for (File entry : entries) {
            // A folder that holds group.json is a group. Other entries count only if they are
            // regular .json files, so top-level .nbt templates and folders without group.json are
            // skipped.
            if (new File(entry, "group.json").isFile())
                structureGroups.add(readGroup(entry));
            else if (entry.isFile() && entry.getName().endsWith(".json"))
                structures.add(readStructure(entry));
        }
    }

    private static StructureGroup readGroup(File folder) throws IOException {
        JsonObject group;
        try (Reader reader = Files.newBufferedReader(new File(folder, "group.json").toPath())) {
            group = new JsonParser().parse(reader).getAsJsonObject();
        }

        // Origins are bare file names inside the group folder, and they get no group counts.
        List<StructureData> origins = new ArrayList<>();
        for (JsonElement origin : group.getAsJsonArray("origins"))
            origins.add(readStructure(new File(folder, origin.getAsString())));

        List<StructureData> members = new ArrayList<>();
        // Each member is an object that names its file along with the three counts. The counts are
        // stored on the StructureData just read.
        for (JsonElement element : group.getAsJsonArray("structures")) {
            JsonObject member = element.getAsJsonObject();
            StructureData structure = readStructure(new File(folder, member.get("file").getAsString()));
            structure.setGroupCounts(member.get("weight").getAsInt(), member.get("minCount").getAsInt(), member.get("maxCount").getAsInt());
            members.add(structure);
        }

        return new StructureGroup(group.get("name").getAsString(), origins, members, group.get("minSize").getAsInt(),
                group.get("maxSize").getAsInt(), group.get("spacing").getAsInt(), group.get("maxSpreadXZ").getAsInt(),
                group.get("maxSpreadY").getAsInt());
    }

    // The template is the .nbt file that the structure file names, beside it.
    private static StructureData readStructure(File file) throws IOException {
        StructureData structure;
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            structure = GSON.fromJson(reader, StructureData.class);
        }
        // The NBT file is found in the JSON file's folder, so a group's templates must sit in the
        // group folder.
        try (InputStream stream = new FileInputStream(new File(file.getParentFile(), structure.getNbtStructure()))) {
            structure.func_186256_b(CompressedStreamTools.func_74796_a(stream));
        }
        return structure;
    }
}
