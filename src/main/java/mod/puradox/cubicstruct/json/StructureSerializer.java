/*
 * Turns a StructureData into one flat JSON object with one property per setting, for Gson to write
 * whenever it meets that type. Dimension ids and biomes become JSON arrays. Biomes and blocks are
 * stored by registry name.
 */
package mod.puradox.cubicstruct.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;
import java.util.function.IntConsumer;

import mod.puradox.cubicstruct.structure.StructureData;

public final class StructureSerializer implements JsonSerializer<StructureData> {
    @Override
    public JsonElement serialize(StructureData src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray dimensions = new JsonArray();
        JsonArray biomes = new JsonArray();

        // The cast picks the int overload of forEachRemaining, so each dimension id is added as a
        // JSON number; dimensions {0, -1} become [0,-1].
        Arrays.stream(src.getDimensions()).iterator().forEachRemaining((IntConsumer) (dim) -> dimensions.add(dim));
        // requireNonNull throws NullPointerException for a biome with no registry name, which ends
        // the whole serialization instead of writing a null entry.
        Arrays.stream(src.getBiomes()).iterator().forEachRemaining((biome) -> biomes.add(Objects.requireNonNull(biome.getRegistryName()).toString()));

        JsonObject obj = new JsonObject();
        obj.addProperty("file", String.valueOf(src.getNbtStructure()));
        obj.addProperty("name", src.getName());
        obj.addProperty("description", src.getDescription());
        obj.addProperty("spawnChance", src.getSpawnChance());
        obj.addProperty("surfaceLevel", src.getSurfaceLevel());
        obj.add("dimensions", dimensions);
        obj.addProperty("biomeWhiteList", src.usesBiomeWhiteList());
        obj.addProperty("biomeBlackList", src.usesBiomeBlackList());
        obj.add("biomes", biomes);
        obj.addProperty("minY", src.getMinY());
        obj.addProperty("maxY", src.getMaxY());
        obj.addProperty("airSpawn", src.isAirSpawn());
        obj.addProperty("liquidSpawn", src.isLiquidSpawn());
        obj.addProperty("rotate", src.isRotatable());
        obj.addProperty("mirror", src.isMirrorable());
        obj.addProperty("maxDecay", src.getMaxDecay());
        obj.addProperty("placementType", src.getPlacementType());
        obj.addProperty("replaced", Objects.requireNonNull(src.getReplaced().getRegistryName()).toString());
        obj.addProperty("floating", src.isFloating());
        obj.addProperty("usesFillBlock", src.usesFillBlock());
        // The fill block is written even when usesFillBlock is false, so getFillBlock must still
        // return a block with a registry name or this line throws, just as the replaced block line
        // does.
        obj.addProperty("fillBlock", Objects.requireNonNull(src.getFillBlock().getRegistryName()).toString());
        obj.addProperty("lenient", src.isLenient());
        obj.addProperty("enabled", src.isEnabled());
        return obj;
    }
}
