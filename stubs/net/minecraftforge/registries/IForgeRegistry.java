// Stand-in (stubs/) of Forge's registry: looks an entry up by its registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    V getValue(ResourceLocation key);
}
