/*
 * Holds one group's settings as read from its group.json: the origin list, the member list, sizes,
 * spacing and spread limits, all final and stored as given.
 */
package mod.puradox.cubicstruct.structure;

import java.util.List;

/**
 * A group folder: origins, one of which is placed in the populated cube, and member structures
 * placed in cubes around it.
 */
public class StructureGroup {
    private final String name;
    /**
     * The lists are kept as they are passed in, not copied. The tests build new groups on the
     * village group's lists, so a count change on a member shows up in both groups.
     */
    private final List<StructureData> origins;
    private final List<StructureData> structures;
    /**
     * minSize and maxSize are not checked against each other.
     */
    private final int minSize;
    private final int maxSize;
    private final int spacing;
    private final int maxSpreadXZ;
    private final int maxSpreadY;

    public StructureGroup(String name, List<StructureData> origins, List<StructureData> structures, int minSize, int maxSize, int spacing,
                          int maxSpreadXZ, int maxSpreadY) {
        this.name = name;
        this.origins = origins;
        this.structures = structures;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.spacing = spacing;
        this.maxSpreadXZ = maxSpreadXZ;
        this.maxSpreadY = maxSpreadY;
    }

    public String getName() { return name; }
    public List<StructureData> getOrigins() { return origins; }
    public List<StructureData> getStructures() { return structures; }
    public int getMinSize() { return minSize; }
    public int getMaxSize() { return maxSize; }
    public int getSpacing() { return spacing; }
    public int getMaxSpreadXZ() { return maxSpreadXZ; }
    public int getMaxSpreadY() { return maxSpreadY; }
}
