// Stand-in (stubs/) of Minecraft's Biome: a registry name.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;

public class Biome {
    private final ResourceLocation name;

    public Biome(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation getRegistryName() { return name; }
}
