/*
 * Turns one structure file's JSON object into a StructureData by reading each setting by its key
 * and passing all of them to StructureData's constructor in its parameter order. Dimension ids are
 * copied into an int array. Biome and block names are looked up in Forge's registries, so a file
 * only resolves names that are registered when it is read.
 */
package mod.puradox.cubicstruct.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import mod.puradox.cubicstruct.structure.StructureData;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads a structure file: the flat JSON object that StructureSerializer writes, with the same keys.
 */
public final class StructureDeserializer implements JsonDeserializer<StructureData> {
    @Override
    public StructureData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Every key read below must be present, because get returns null for a missing key and the
        // chained getAs call then fails.
        JsonObject obj = json.getAsJsonObject();
        JsonArray dimensionArray = obj.getAsJsonArray("dimensions");
        JsonArray biomeArray = obj.getAsJsonArray("biomes");

        // The Java arrays take their sizes from the JSON arrays, so an empty "dimensions" list
        // gives a zero-length array and [0, -1] gives {0, -1}.
        int[] dimensions = new int[dimensionArray.size()];
        for (int i = 0; i < dimensions.length; i++)
            dimensions[i] = dimensionArray.get(i).getAsInt();
        // Biomes are stored by registry name.
        Biome[] biomes = new Biome[biomeArray.size()];
        for (int i = 0; i < biomes.length; i++)
            biomes[i] = ForgeRegistries.BIOMES.getValue(new ResourceLocation(biomeArray.get(i).getAsString()));

        // The arguments must follow the constructor's order exactly. Several boolean flags sit
        // side by side, so swapping two of these keys still compiles but fills the wrong setting.
        // "replaced" and "fillBlock" hold block registry names.
        return new StructureData(
                obj.get("file").getAsString(),
                obj.get("name").getAsString(),
                obj.get("description").getAsString(),
                obj.get("spawnChance").getAsDouble(),
                obj.get("surfaceLevel").getAsInt(),
                dimensions,
                obj.get("biomeWhiteList").getAsBoolean(),
                obj.get("biomeBlackList").getAsBoolean(),
                biomes,
                obj.get("minY").getAsInt(),
                obj.get("maxY").getAsInt(),
                obj.get("airSpawn").getAsBoolean(),
                obj.get("liquidSpawn").getAsBoolean(),
                obj.get("rotate").getAsBoolean(),
                obj.get("mirror").getAsBoolean(),
                obj.get("maxDecay").getAsInt(),
                obj.get("placementType").getAsString(),
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation(obj.get("replaced").getAsString())),
                obj.get("floating").getAsBoolean(),
                obj.get("usesFillBlock").getAsBoolean(),
                ForgeRegistries.BLOCKS.getValue(new ResourceLocation(obj.get("fillBlock").getAsString())),
                obj.get("lenient").getAsBoolean(),
                obj.get("enabled").getAsBoolean());
    }
}
