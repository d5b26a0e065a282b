// Stand-in (stubs/) of Minecraft's Biomes.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
    public static final Biome field_76771_b = new Biome("ocean");
    public static final Biome field_76772_c = new Biome("plains");
}
