// Stand-in (stubs/) of Forge's registries of blocks and biomes, by registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = registry(Block::getRegistryName, Blocks.field_150350_a, Blocks.field_150348_b,
            Blocks.field_150355_j, Blocks.field_150344_f, Blocks.field_150347_e, Blocks.field_150359_w, Blocks.field_150346_d,
            Blocks.field_150349_c, Blocks.field_150426_aN);
    public static final IForgeRegistry<Biome> BIOMES = registry(Biome::getRegistryName, Biomes.field_76771_b, Biomes.field_76772_c);

    @SafeVarargs
    private static <V> IForgeRegistry<V> registry(Function<V, ResourceLocation> name, V... entries) {
        Map<ResourceLocation, V> byName = new HashMap<>();
        for (V entry : entries) {
            byName.put(name.apply(entry), entry);
        }
        // An unknown name gives null here, whereas Forge's block registry gives air.
        return byName::get;
    }
}
