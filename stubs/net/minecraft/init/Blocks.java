// Stand-in (stubs/) of Minecraft's Blocks: the blocks the mod, its example and tests use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Holds only nine blocks, while Minecraft's Blocks holds every vanilla block.
 */
public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a, "air");
    public static final Block field_150348_b = new Block(Material.field_151576_e, "stone");
    public static final Block field_150355_j = new Block(Material.field_151586_h, "water");
    public static final Block field_150344_f = new Block(Material.field_151575_d, "planks");
    public static final Block field_150347_e = new Block(Material.field_151576_e, "cobblestone");
    public static final Block field_150359_w = new Block(Material.field_151592_s, "glass");
    public static final Block field_150346_d = new Block(Material.field_151578_c, "dirt");
    public static final Block field_150349_c = new Block(Material.field_151577_b, "grass");
    public static final Block field_150426_aN = new Block(Material.field_151592_s, "glowstone");
}
