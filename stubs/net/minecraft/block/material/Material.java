// Stand-in (stubs/) of Minecraft's Material: whether it blocks movement and whether it is liquid.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false, false);
    public static final Material field_151577_b = new Material(true, false);
    public static final Material field_151578_c = new Material(true, false);
    public static final Material field_151575_d = new Material(true, false);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151586_h = new Material(false, true);
    public static final Material field_151592_s = new Material(true, false);

    /**
     * Only these two flags exist here; Minecraft's Material also holds map colour, opacity and
     * more.
     */
    private final boolean solid, liquid;

    private Material(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean func_76230_c() { return solid; }

    public boolean func_76224_d() { return liquid; }
}
