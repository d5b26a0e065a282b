/*
 * Carries the settings read from one structure file, together with the template blocks it inherits
 * from Template. The constructor sets each file setting once, and those fields are final. The
 * three group counts are the only fields that can change, and they stay zero until setGroupCounts
 * is called. The settings object belongs to the instance and getSettings hands it out, so anything
 * written into it lasts across calls.
 */
package mod.puradox.cubicstruct.structure;

import net.minecraft.block.Block;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

/**
 * One structure file: its settings and, as the Template it extends, the blocks of its .nbt file.
 */
public class StructureData extends Template {
    /**
     * This is the template's file name, which StructureManager resolves in the structure file's
     * own folder.
     */
    private final String nbtStructure;
    private final String name;
    private final String description;
    private final double spawnChance;
    private final int surfaceLevel;
    /**
     * The array is stored as given, not copied, and getDimensions returns this same array.
     */
    private final int[] dimensions;
    /**
     * These are two separate flags rather than one mode. Nothing here checks them against each
     * other, so a file may set both or neither.
     */
    private final boolean biomeWhiteList;
    private final boolean biomeBlackList;
    private final Biome[] biomes;
    private final int minY;
    private final int maxY;
    private final boolean airSpawn;
    private final boolean liquidSpawn;
    private final boolean rotatable;
    private final boolean mirrorable;
    private final int maxDecay;
    private final String placementType;
    private final Block replaced;
    private final boolean floating;
    private final boolean usesFillBlock;
    private final Block fillBlock;
    private final boolean lenient;
    private final boolean enabled;
    // Only members of a group have these; group.json sets them.
    private int weight;
    private int minCount;
    /**
     * maxCount is not checked against minCount. The tests set 0..1 and 30..30 on shared members.
     */
    private int maxCount;
    // The one settings object the generator changes, so the mirror and rotation chosen stay here.
    private final PlacementSettings settings = new PlacementSettings();

    /**
     * The parameters come in the same order in which StructureDeserializer reads its keys. All
     * twenty-three are stored without checks.
     */
    public StructureData(String nbtStructure, String name, String description, double spawnChance, int surfaceLevel, int[] dimensions,
                         boolean biomeWhiteList, boolean biomeBlackList, Biome[] biomes, int minY, int maxY, boolean airSpawn,
                         boolean liquidSpawn, boolean rotatable, boolean mirrorable, int maxDecay, String placementType, Block replaced,
                         boolean floating, boolean usesFillBlock, Block fillBlock, boolean lenient, boolean enabled) {
        this.nbtStructure = nbtStructure;
        this.name = name;
        this.description = description;
        this.spawnChance = spawnChance;
        this.surfaceLevel = surfaceLevel;
        this.dimensions = dimensions;
        this.biomeWhiteList = biomeWhiteList;
        this.biomeBlackList = biomeBlackList;
        this.biomes = biomes;
        this.minY = minY;
        this.maxY = maxY;
        this.airSpawn = airSpawn;
        this.liquidSpawn = liquidSpawn;
        this.rotatable = rotatable;
        this.mirrorable = mirrorable;
        this.maxDecay = maxDecay;
        this.placementType = placementType;
        this.replaced = replaced;
        this.floating = floating;
        this.usesFillBlock = usesFillBlock;
        this.fillBlock = fillBlock;
        this.lenient = lenient;
        this.enabled = enabled;
    }

    /**
     * Overwrites all three counts together. The instance is shared through StructureManager's
     * lists, so the tests call this again in a finally block to put the loaded values back.
     */
    public void setGroupCounts(int weight, int minCount, int maxCount) {
        this.weight = weight;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public String getNbtStructure() { return nbtStructure; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public double getSpawnChance() { return spawnChance; }
    public int getSurfaceLevel() { return surfaceLevel; }
    /**
     * Returns the stored array itself, so a caller that writes into it changes this structure's
     * setting.
     */
    public int[] getDimensions() { return dimensions; }
    public boolean usesBiomeWhiteList() { return biomeWhiteList; }
    public boolean usesBiomeBlackList() { return biomeBlackList; }
    public Biome[] getBiomes() { return biomes; }
    public int getMinY() { return minY; }
    public int getMaxY() { return maxY; }
    public boolean isAirSpawn() { return airSpawn; }
    public boolean isLiquidSpawn() { return liquidSpawn; }
    public boolean isRotatable() { return rotatable; }
    public boolean isMirrorable() { return mirrorable; }
    public int getMaxDecay() { return maxDecay; }
    public String getPlacementType() { return placementType; }
    public Block getReplaced() { return replaced; }
    public boolean isFloating() { return floating; }
    public boolean usesFillBlock() { return usesFillBlock; }
    public Block getFillBlock() { return fillBlock; }
    public boolean isLenient() { return lenient; }
    public boolean isEnabled() { return enabled; }
    public int getWeight() { return weight; }
    public int getMinCount() { return minCount; }
    public int getMaxCount() { return maxCount; }
    /**
     * Returns the single PlacementSettings held by this instance, not a copy, so a mirror or
     * rotation set on it is seen by every later caller.
     */
    public PlacementSettings getSettings() { return settings; }
}
