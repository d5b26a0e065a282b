// Stand-in (stubs/) of Cubic Chunks' registry: keeps the populators and calls each of them when a
// cube is populated.
package io.github.opencubicchunks.cubicchunks.api.worldgen;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.worldgen.populator.ICubicPopulator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public class CubeGeneratorsRegistry {
    private static final List<ICubicPopulator> populators = new ArrayList<>();

    /**
     * Weight is ignored here; Cubic Chunks orders populators by it.
     */
    public static void register(ICubicPopulator populator, int weight) {
        populators.add(populator);
    }

    public static void generateWorld(World world, Random random, CubePos pos, Biome biome) {
        for (ICubicPopulator populator : populators) {
            populator.generate(world, random, pos, biome);
        }
    }
}
