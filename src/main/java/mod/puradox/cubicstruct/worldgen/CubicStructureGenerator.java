/*
 * Places configured structures into each newly populated cube. generate first tries the structure
 * groups in list order until one places, then gives every single structure its own attempt. A
 * single structure must pass enabled, chance, biome and cube-height checks, and then findPosition
 * searches up to nine random spots in the cube according to its placement type. A group picks an
 * origin and plans a weighted count for each member. Members are placed around nearby cubes
 * through findGroupStructurePosition, while coordList tracks their padded footprints. The origin
 * goes in last, and only if some member landed.
 */
package mod.puradox.cubicstruct.worldgen;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.worldgen.populator.ICubicPopulator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import mod.puradox.cubicstruct.CubicStruct;
import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.structure.StructureGroup;
import mod.puradox.cubicstruct.structure.StructureManager;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.template.PlacementSettings;

import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.checkStructureCollision;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.fillFoundation;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.getStartPos;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.isFloating;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.isSurfaceValid;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.isWaterSurfaceValid;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.randomMirror;
import static mod.puradox.cubicstruct.worldgen.GeneratorUtils.randomRotation;

/**
 * Holds no fields; generate reads the structure lists from StructureManager, and every other
 * method is static and works only on its arguments.
 */
public class CubicStructureGenerator implements ICubicPopulator
{
    @Override
    public void generate(World world, Random random, CubePos pos, Biome biome)
    {
        // The loop stops at the first group that returns true, so at most one group lands per
        // cube; a group that fails lets the next one try.
        for (StructureGroup group : StructureManager.structureGroups)
        {
            if (attemptGroupGenerate(world, random, pos, biome, group))
            {
                break;
            }
        }

        // Single structures are tried whatever the group result was, each with its own draws, so
        // several can land in the same cube.
        StructureManager.structures.forEach((structure) ->
                attemptGenerate(world, random, pos, biome, structure));
    }

    /**
     * Returns true only after the structure has been placed. It returns false when any gate fails
     * or findPosition finds no spot. The settings object from getSettings is changed in place
     * before use.
     */
    public static boolean attemptGenerate(World world, Random rand, CubePos chunk, Biome biome, StructureData structure)
    {
        // The gates short-circuit left to right, so the chance draw uses a random number only for
        // enabled structures. Chance is a percentage: a spawn chance of 25 passes when
        // nextDouble*100 < 25. Both biome lists read the same getBiomes array and compare by
        // identity. The whole cube must fit within [minY, maxY]: cube y 3 spans 48 to 63, so a
        // minY of 50 rejects it.
        if (structure.isEnabled() &&
            (rand.nextDouble() * 100) < structure.getSpawnChance() &&
                (!structure.usesBiomeWhiteList() || Arrays.stream(structure.getBiomes()).anyMatch(x -> x == biome)) &&
                (!structure.usesBiomeBlackList() || Arrays.stream(structure.getBiomes()).noneMatch(x -> x == biome)) &&
                    (chunk.getY()*16) >= structure.getMinY() &&
            (chunk.getY()*16+15) <= structure.getMaxY())
        {
            // Mirror and rotation are drawn for each attempt and passed to the settings before
            // findPosition, because the position checks read func_186215_c and func_186212_b from
            // those settings.
            PlacementSettings settings = structure.getSettings();

            if (structure.isMirrorable())
                settings.func_186214_a(randomMirror(rand));
            if (structure.isRotatable())
                settings.func_186220_a(randomRotation(rand));

            BlockPos attemptPos = findPosition(world, rand, chunk, structure, settings);

            if (attemptPos == null)
                return false;

            // The foundation corner is the start corner from getStartPos. It is moved by
            // +surfaceLevel for "ceiling" and by -surfaceLevel for every other type, and the last
            // argument tells fillFoundation which case it is. For example, surface level 2 with a
            // start y of 70 passes y 68 for a non-ceiling structure.
            if (structure.usesFillBlock())
                fillFoundation(world, getStartPos(attemptPos, structure.func_186257_a(settings.func_186215_c()),
                        settings.func_186215_c(), settings.func_186212_b()).func_177982_a(0,
                                (structure.getPlacementType().equals("ceiling") ? structure.getSurfaceLevel() :
                                        -structure.getSurfaceLevel()), 0),
                        structure.func_186257_a(settings.func_186215_c()),
                        structure.getFillBlock().func_176223_P(),
                        structure.getPlacementType().equals("ceiling"));
            // func_186253_b gets attemptPos itself, not the start corner used for the foundation.
            structure.func_186253_b(world, attemptPos, settings);

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns true only when at least one member and then the origin were placed. If no origin
     * qualifies, the origin's chance fails or it finds no position, false is returned before any
     * member is planned or placed.
     */
    public static boolean attemptGroupGenerate(World world, Random rand, CubePos chunk, Biome biome, StructureGroup group)
    {
        StructureData activeOrigin = group.getOrigins().get(rand.nextInt(group.getOrigins().size()));

        // At most four random draws, and fewer when the group has fewer origins (two origins give
        // two draws); draws may repeat. The first origin that passes the enabled, biome and
        // cube-height checks ends the loop. Its spawn chance is tested once, afterwards.
        for (int i = 0; i < group.getOrigins().size() && i != 4; i++)
        {
            activeOrigin = group.getOrigins().get(rand.nextInt(group.getOrigins().size()));

            if (activeOrigin.isEnabled() &&
                    (!activeOrigin.usesBiomeWhiteList() || Arrays.stream(activeOrigin.getBiomes()).anyMatch(x -> x == biome)) &&
                    (!activeOrigin.usesBiomeBlackList() || Arrays.stream(activeOrigin.getBiomes()).noneMatch(x -> x == biome)) &&
                    (chunk.getY()*16) >= activeOrigin.getMinY() &&
                    (chunk.getY()*16+15) <= activeOrigin.getMaxY())
                break;

            // Clearing here means activeOrigin is non-null after the loop only when some draw
            // broke out.
            activeOrigin = null;
        }

        if (activeOrigin == null)
            return false;

        if ((rand.nextDouble() * 100) < activeOrigin.getSpawnChance())
        {
            PlacementSettings settings = activeOrigin.getSettings();

            if (activeOrigin.isMirrorable())
                settings.func_186214_a(randomMirror(rand));
            if (activeOrigin.isRotatable())
                settings.func_186220_a(randomRotation(rand));

            // The origin's spot and settings are fixed now, but the origin is placed only after
            // the members, near the end.
            BlockPos attemptPos = findPosition(world, rand, chunk, activeOrigin, settings);

            if (attemptPos == null)
                return false;

            // The queue size is the larger of minSize and a draw in [0, maxSize]. The loop below
            // then takes each enabled member's minCount out of it. Example: minSize 3, maxSize 6
            // and a draw of 5 give 5; members with minCount 1 and 2 leave 2 extra picks.
            int queueSize =  Math.max(group.getMinSize(), rand.nextInt(group.getMaxSize() + 1));
            int totalWeight = 0;

            // Planned count per enabled member. It starts at minCount and grows with each accepted
            // weighted pick.
            Map<StructureData, Integer> spawnData = new HashMap<>();
            Map<Integer, StructureData> weightData = new HashMap<>();

            // Every unit of weight maps to its structure, so a random index picks by weight
            for (StructureData structure : group.getStructures())
            {
                if (structure.isEnabled())
                {
                    spawnData.put(structure, structure.getMinCount());
                    // Weights 2 and 3 give indexes 0–1 to the first member and 2–4 to the second,
                    // so totalWeight ends at 5 and the second member wins 3 picks in 5. A weight
                    // of 0 adds no index, so that member is never picked here.
                    for (int thres = totalWeight; thres < totalWeight+structure.getWeight(); thres++)
                    {
                        weightData.put(thres, structure);
                    }
                    totalWeight += structure.getWeight();
                    // When the minCounts exceed the drawn size, queueSize ends at zero or below,
                    // and the weighted loop adds nothing.
                    queueSize -= structure.getMinCount();
                }
            }

            int failedPicks = 0;
            // failedPicks counts only picks that hit a structure already at its maxCount. After
            // 1000 such picks the loop stops and leaves the queue short. If totalWeight is 0,
            // rand.nextInt throws.
            while(queueSize > 0 && failedPicks < 1000)
            {
                // nextInt(totalWeight) yields 0 to totalWeight-1, and each of those indexes was
                // filled above.
                StructureData selectedStructure = weightData.get(rand.nextInt(totalWeight));

                // A pick counts only while the planned count is below getMaxCount. Since counts
                // start at minCount, a member whose maxCount is at or below its minCount never
                // grows.
                if (selectedStructure.getMaxCount() > spawnData.get(selectedStructure))
                {
                    spawnData.replace(selectedStructure, spawnData.get(selectedStructure) + 1);
                    queueSize--;
                }
                else
                    failedPicks++;
            }

            // The loop can end with failedPicks at exactly 1000 only when the budget ran out, so
            // this warns just in that case, with the queue left unfilled.
            if (failedPicks > 999)
            {
                CubicStruct.LOGGER.warn("{}{}{}", "Attempting to fill queue for ", group.getName(),
                        " failed 1000 iterations. Consider increasing the maximum count of structures, or lowering maximum group size.");
            }

            int success = 0;

            // Maps each placed member's padded min corner to its padded size.
            // findGroupStructurePosition passes this map to checkStructureCollision so that later
            // members keep clear of earlier ones. It starts empty, and the origin's own area is
            // never added.
            Map<BlockPos, BlockPos> coordList = new HashMap<>();

            // Place the required minimum of each structure first; the rest follows below
            for (StructureData structure : group.getStructures())
            {
                // Disabled structures were never put in spawnData, so they are skipped here and below.
                if (structure.isEnabled() && structure.getMinCount() > 0)
                {
                    // Taking minCount off here leaves spawnData holding only the extra picks,
                    // which the second pass places. A planned 3 with minCount 1 places 1 copy now
                    // and 2 later.
                    spawnData.replace(structure, spawnData.get(structure) - structure.getMinCount());
                    for (int i = 0; i < structure.getMinCount(); i++)
                    {
                        PlacementSettings memberSettings = structure.getSettings();

                        if (structure.isMirrorable())
                            memberSettings.func_186214_a(randomMirror(rand));
                        if (structure.isRotatable())
                            memberSettings.func_186220_a(randomRotation(rand));

                        // A null position skips this copy with no retry, so fewer than minCount
                        // copies may land; success counts only placed copies.
                        BlockPos memberPos = findGroupStructurePosition(world, rand, chunk, structure, memberSettings, group, coordList);

                        if (memberPos != null)
                        {
                            // startPos serves both the foundation and the footprint stored in
                            // coordList, while the structure itself goes to memberPos.
                            BlockPos startPos = getStartPos(memberPos, structure.func_186257_a(memberSettings.func_186215_c()), memberSettings.func_186215_c(), memberSettings.func_186212_b());

                            if (structure.usesFillBlock())
                                fillFoundation(world, startPos.func_177982_a(0, (structure.getPlacementType().equals("ceiling") ? structure.getSurfaceLevel() : -structure.getSurfaceLevel()), 0), structure.func_186257_a(memberSettings.func_186215_c()), structure.getFillBlock().func_176223_P(), structure.getPlacementType().equals("ceiling"));

                            structure.func_186253_b(world, memberPos, memberSettings);

                            // Records the footprint grown by spacing on every side. The key is the
                            // min corner minus spacing and the value is the size plus twice spacing,
                            // so for size 5 and spacing 2 the box covers 9 blocks per axis. Equal
                            // corners overwrite each other.
                            coordList.put(startPos.func_177982_a(-group.getSpacing(),-group.getSpacing(),-group.getSpacing()),
                                    structure.func_186257_a(memberSettings.func_186215_c()).func_177982_a(group.getSpacing()*2, group.getSpacing()*2, group.getSpacing()*2));

                            success++;
                        }
                    }
                }
            }

            // The second pass places the extra copies. getOrDefault gives 0 for members absent
            // from spawnData, such as disabled ones.
            for (StructureData structure : group.getStructures())
            {
                for (int i = 0; i < spawnData.getOrDefault(structure, 0); i++)
                {
                    PlacementSettings memberSettings = structure.getSettings();

                    if (structure.isMirrorable())
                        memberSettings.func_186214_a(randomMirror(rand));
                    if (structure.isRotatable())
                        memberSettings.func_186220_a(randomRotation(rand));

                    BlockPos memberPos = findGroupStructurePosition(world, rand,  chunk, structure, memberSettings, group, coordList);

                    if (memberPos != null)
                    {
                        BlockPos startPos = getStartPos(memberPos, structure.func_186257_a(memberSettings.func_186215_c()), memberSettings.func_186215_c(), memberSettings.func_186212_b());

                        if (structure.usesFillBlock())
                            fillFoundation(world, startPos.func_177982_a(0, (structure.getPlacementType().equals("ceiling") ? structure.getSurfaceLevel() : -structure.getSurfaceLevel()), 0), structure.func_186257_a(memberSettings.func_186215_c()), structure.getFillBlock().func_176223_P(), structure.getPlacementType().equals("ceiling"));

                        structure.func_186253_b(world, memberPos, memberSettings);

                        coordList.put(startPos.func_177982_a(-group.getSpacing(),-group.getSpacing(),-group.getSpacing()),
                                structure.func_186257_a(memberSettings.func_186215_c()).func_177982_a(group.getSpacing()*2, group.getSpacing()*2, group.getSpacing()*2));

                        success++;
                    }
                }
            }

            // With success at 0, no member was placed, so the origin is skipped as well and false
            // is returned.
            if (success > 0)
            {
                if (activeOrigin.usesFillBlock())
                    fillFoundation(world, getStartPos(attemptPos, activeOrigin.func_186257_a(settings.func_186215_c()),
                                    settings.func_186215_c(), settings.func_186212_b()).func_177982_a(0,
                                    (activeOrigin.getPlacementType().equals("ceiling") ? activeOrigin.getSurfaceLevel() :
                                            -activeOrigin.getSurfaceLevel()), 0),
                            activeOrigin.func_186257_a(settings.func_186215_c()),
                            activeOrigin.getFillBlock().func_176223_P(),
                            activeOrigin.getPlacementType().equals("ceiling"));
                // The origin uses the settings and attemptPos found before the members, and it is
                // not checked against coordList.
                activeOrigin.func_186253_b(world, attemptPos, settings);

                return true;
            }
        }

        return false;
    }

    /**
     * Makes up to nine tries, each at a random spot in a nearby cube chosen by the group's spread.
     * It returns the anchor from the first try that passes the checks for its placement type, or
     * null. The force, block, surface and liquidsurface branches test the start corner with
     * checkStructureCollision against coordList. An unknown placement type matches no branch, so
     * null follows after nine tries.
     */
    public static BlockPos findGroupStructurePosition(World world, Random rand, CubePos chunk, StructureData structure, PlacementSettings settings, StructureGroup group, Map<BlockPos, BlockPos> coordList)
    {
        BlockPos pos;

        // Lower bound for the downward walks, maxSpreadY cubes below the current cube: cube y 4
        // with maxSpreadY 2 gives 32.
        int rangeY = (chunk.getY() - group.getMaxSpreadY())*16;
        int rangeTop;

        for(int attempts = 0; attempts < 9; attempts++)
        {
            // Random cube offset with random sign; the Y offset may be zero, X and Z never are
            int[] chunkPlacement = new int[3];
            for (int n = 0; n < 3; n++)
            {
                // The Y offset is 0 to maxSpreadY times a random sign; a maxSpreadY of 2 gives -2
                // to 2, and 0 can come from either sign.
                if (n == 1)
                    chunkPlacement[n] = ((rand.nextInt(group.getMaxSpreadY() + 1)) * ((rand.nextInt(2) * 2) - 1));
                else
                chunkPlacement[n] = ((rand.nextInt(group.getMaxSpreadXZ()) + 1) * ((rand.nextInt(2) * 2) - 1));
            }

            // The random y is clamped into [minY, maxY]. Outside that range the position sticks to
            // a bound instead of being rejected. A maxSpreadY of 0 draws within one cube.
            pos = new BlockPos((chunk.getX()+chunkPlacement[0])*16 + rand.nextInt(16),
                    Math.min(Math.max((chunk.getY()+chunkPlacement[1])*16 - rand.nextInt(Math.max(group.getMaxSpreadY(), 1)*16), structure.getMinY()), structure.getMaxY()),
                    (chunk.getZ()+chunkPlacement[2])*16 + rand.nextInt(16));

            // The collision check must pass first. The spot is then taken if air spawn holds and
            // the block at pos equals Blocks.field_150350_a, if liquid spawn holds and its
            // material passes func_76224_d, or if neither flag is set. With both flags set, either
            // test is enough.
            if (Objects.equals(structure.getPlacementType(), "force") &&
                    checkStructureCollision(
                            getStartPos(pos, structure.func_186257_a(settings.func_186215_c()),
                                    settings.func_186215_c(),
                                    settings.func_186212_b()),
                            structure.func_186257_a(settings.func_186215_c()), coordList, structure.isLenient(), false, 0))
            {
                if (structure.isAirSpawn() && world.func_180495_p(pos).func_177230_c().equals(Blocks.field_150350_a))
                    return pos;
                else if (structure.isLiquidSpawn() && world.func_180495_p(pos).func_185904_a().func_76224_d())
                    return pos;
                else if (!structure.isAirSpawn() && !structure.isLiquidSpawn())
                    return pos;
            }
            else if (Objects.equals(structure.getPlacementType(), "block"))
            {
                // Both the block at pos and the block offset from it by the y of func_186259_a
                // must equal getReplaced. With isFloating set, isFloating must also agree, and the
                // collision check comes last.
                if (world.func_180495_p(pos).func_177230_c().equals(structure.getReplaced()) &&
                        world.func_180495_p(pos.func_177982_a(0, structure.func_186259_a().func_177956_o(), 0)).func_177230_c().equals(structure.getReplaced()) &&
                        (!structure.isFloating() || isFloating(world, pos, structure.getReplaced())) &&
                            checkStructureCollision(
                                    getStartPos(pos, structure.func_186257_a(settings.func_186215_c()),
                                            settings.func_186215_c(),
                                            settings.func_186212_b()),
                                    structure.func_186257_a(settings.func_186215_c()), coordList, structure.isLenient(), false, 0))
                    return pos;

            }
            else if (Objects.equals(structure.getPlacementType(), "surface"))
            {
                // Steps pos with func_177977_b while above rangeY, until pos's material passes
                // func_76230_c and the block at func_177984_a does not. Unlike findPosition there
                // is no step count; only rangeY bounds the walk.
                while (pos.func_177956_o() > rangeY && (!world.func_180495_p(pos).func_185904_a().func_76230_c()
                        || world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c()))
                    pos = pos.func_177977_b();

                // The walk may stop at rangeY without a match, so the material test and pos >
                // rangeY are checked again. The liquid and air flags test the block at
                // func_177984_a. The collision check gets false for its ceiling argument and
                // surfaceLevel as its last argument.
                if (world.func_180495_p(pos).func_185904_a().func_76230_c() &&
                        pos.func_177956_o() > rangeY &&
                        (!structure.isLiquidSpawn() || world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76224_d()) &&
                        (!structure.isAirSpawn() || world.func_180495_p(pos.func_177984_a()).func_177230_c().equals(Blocks.field_150350_a)) &&
                        isSurfaceValid(world, structure, pos, settings.func_186215_c(), settings.func_186212_b(), false)
                            && checkStructureCollision(
                                    getStartPos(pos, structure.func_186257_a(settings.func_186215_c()),
                                            settings.func_186215_c(),
                                            settings.func_186212_b()),
                                    structure.func_186257_a(settings.func_186215_c()), coordList, structure.isLenient(), false, structure.getSurfaceLevel()))
                {
                    // The anchor y is the y of pos.func_177984_a() plus getSurfaceLevel; a surface
                    // level of -1 gives one less than that y.
                    return new BlockPos(pos.func_177958_n(), pos.func_177984_a().func_177956_o() + structure.getSurfaceLevel(), pos.func_177952_p());
                }

            }
            else if (Objects.equals(structure.getPlacementType(), "liquidsurface"))
            {
                // Steps down until a liquid block with air above it, or down to rangeY. Nothing is
                // counted here, so pos never steps back up.
                while(pos.func_177956_o() > rangeY)
                {
                    if (world.func_180495_p(pos).func_185904_a().func_76224_d())
                    {
                        if (world.func_180495_p(pos.func_177984_a()).func_177230_c().equals(Blocks.field_150350_a))
                            break;
                    }
                    pos = pos.func_177977_b();
                }

                // The walk ends either at rangeY or at a func_76224_d block with
                // Blocks.field_150350_a at func_177984_a. The tests repeat because reaching rangeY
                // is not a match. isWaterSurfaceValid and the collision check follow.
                if (pos.func_177956_o() > rangeY &&
                        world.func_180495_p(pos).func_185904_a().func_76224_d() &&
                        world.func_180495_p(pos.func_177984_a()).func_177230_c().equals(Blocks.field_150350_a) &&
                        isWaterSurfaceValid(world, structure, pos, settings.func_186215_c(), settings.func_186212_b())
                            && checkStructureCollision(
                                getStartPos(pos, structure.func_186257_a(settings.func_186215_c()),
                                        settings.func_186215_c(),
                                        settings.func_186212_b()),
                                structure.func_186257_a(settings.func_186215_c()), coordList, structure.isLenient(), false, structure.getSurfaceLevel()))
                {
                    return new BlockPos(pos.func_177958_n(), pos.func_177984_a().func_177956_o() + structure.getSurfaceLevel(), pos.func_177952_p());
                }

            }
            else if (Objects.equals(structure.getPlacementType(), "ceiling"))
            {
                // Upper limit for the ceiling search: maxSpreadY cubes above rangeY.
                rangeTop = rangeY + group.getMaxSpreadY()*16;

                // rangeTop always equals chunk.getY()*16: cube y 4 with maxSpreadY 2 gives rangeY
                // 32 and rangeTop 64. A spot drawn with a positive Y offset can already be at or
                // above rangeTop, so the walk never runs and the check below fails. The walk steps
                // with func_177984_a until pos's material passes func_76230_c and the block at
                // func_177977_b does not.
                while (pos.func_177956_o() < rangeTop && (!world.func_180495_p(pos).func_185904_a().func_76230_c()
                        || world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()))
                    pos = pos.func_177984_a();

                // Here the liquid and air flags test the block at func_177977_b. isSurfaceValid
                // runs with its ceiling flag true, and the collision check also gets true.
                if (world.func_180495_p(pos).func_185904_a().func_76230_c() &&
                        pos.func_177956_o() < rangeTop &&
                        (!structure.isLiquidSpawn() || world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76224_d()) &&
                        (!structure.isAirSpawn() || world.func_180495_p(pos.func_177977_b()).func_177230_c().equals(Blocks.field_150350_a)) &&
                        isSurfaceValid(world, structure, pos, settings.func_186215_c(), settings.func_186212_b(), true)
                            && checkStructureCollision(
                                    getStartPos(pos, structure.func_186257_a(settings.func_186215_c()),
                                            settings.func_186215_c(),
                                            settings.func_186212_b()),
                                    structure.func_186257_a(settings.func_186215_c()), coordList, structure.isLenient(), true, structure.getSurfaceLevel()))
                {
                    // The anchor is moved from pos by surfaceLevel plus the y of func_186259_a:
                    // pos y 60, surface level 1 and a y of 5 give 54.
                    return new BlockPos(pos.func_177958_n(), pos.func_177956_o() - structure.getSurfaceLevel()
                            - structure.func_186259_a().func_177956_o(), pos.func_177952_p());
                }
            }
        }
        // Reached when all nine tries fail; both callers treat null as no placement.
        return null;
    }

    /**
     * Works like the group finder but stays in the current cube's X and Z, runs no collision
     * checks, and ties its walk budgets to the spot's remainder within 16 rather than to rangeY.
     */
    public static BlockPos findPosition(World world, Random rand, CubePos chunk, StructureData structure, PlacementSettings settings)
    {
        BlockPos pos;
        for(int attempts = 0; attempts < 9; attempts++)
        {
            // y is chunk.getY()*16 minus 0 to 15, clamped into [minY, maxY]. Cube y 4 gives 49 to
            // 64, and only 64 lies inside the 64 to 79 span that attemptGenerate checks.
            pos = new BlockPos(chunk.getX()*16 + rand.nextInt(16),
                    Math.min(Math.max((chunk.getY()*16 - rand.nextInt(16)), structure.getMinY()), structure.getMaxY()),
                    chunk.getZ()*16 + rand.nextInt(16));

            // No collision check here; the same three spawn-flag rules as in the group finder
            // decide.
            if (Objects.equals(structure.getPlacementType(), "force"))
            {
                if (structure.isAirSpawn() && world.func_180495_p(pos).func_177230_c().equals(Blocks.field_150350_a))
                    return pos;
                else if (structure.isLiquidSpawn() && world.func_180495_p(pos).func_185904_a().func_76224_d())
                    return pos;
                else if (!structure.isAirSpawn() && !structure.isLiquidSpawn())
                    return pos;
            }
            else if (Objects.equals(structure.getPlacementType(), "block"))
            {
                if (world.func_180495_p(pos).func_177230_c().equals(structure.getReplaced()) &&
                        world.func_180495_p(pos.func_177982_a(0, structure.func_186259_a().func_177956_o(), 0)).func_177230_c().equals(structure.getReplaced()) &&
                        (!structure.isFloating() || isFloating(world, pos, structure.getReplaced())))
                    return pos;
            }
            else if (Objects.equals(structure.getPlacementType(), "surface"))
            {
                // The budget is 16 minus the absolute value of Java's signed remainder: y 50 gives
                // 50 % 16 = 2 and a budget of 14, y 64 gives 16, and y -3 gives remainder -3 and a
                // budget of 13.
                int chunkYOffset = 16 - Math.abs(pos.func_177956_o() % 16);
                int shiftAttempts = 0;

                // Every step with func_177977_b counts. If the budget runs out, the shiftAttempts
                // test below fails this try even when the last step reached a match.
                while (shiftAttempts < chunkYOffset && (!world.func_180495_p(pos).func_185904_a().func_76230_c()
                        || world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c()))
                {
                    pos = pos.func_177977_b();
                    shiftAttempts++;
                }

                // The liquid and air flags test the block at func_177984_a, and isSurfaceValid
                // runs with its ceiling flag false.
                if (world.func_180495_p(pos).func_185904_a().func_76230_c() &&
                        shiftAttempts < chunkYOffset &&
                        (!structure.isLiquidSpawn() || world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76224_d()) &&
                        (!structure.isAirSpawn() || world.func_180495_p(pos.func_177984_a()).func_177230_c().equals(Blocks.field_150350_a)) &&
                        isSurfaceValid(world, structure, pos, settings.func_186215_c(), settings.func_186212_b(), false))
                {
                    return new BlockPos(pos.func_177958_n(), pos.func_177984_a().func_177956_o() + structure.getSurfaceLevel(), pos.func_177952_p());
                }

            }
            else if (Objects.equals(structure.getPlacementType(), "liquidsurface"))
            {
                // Same budget rule as the surface branch: y 50 gives 14 steps.
                int chunkYOffset = 16 - Math.abs(pos.func_177956_o() % 16);
                int shiftAttempts = 0;

                // On a liquid block with no air above, pos goes up one; elsewhere it goes down one.
                // Every step counts, so the loop ends once the budget is spent.
                while(shiftAttempts < chunkYOffset)
                {
                    if (world.func_180495_p(pos).func_185904_a().func_76224_d())
                    {
                        if (world.func_180495_p(pos.func_177984_a()).func_177230_c().equals(Blocks.field_150350_a))
                            break;
                        else
                            pos = pos.func_177984_a();
                    }
                    else
                        pos = pos.func_177977_b();
                    shiftAttempts++;
                }

                // A break leaves shiftAttempts below the budget, so this passes only when the loop
                // stopped on a match. The match tests are repeated, and isWaterSurfaceValid runs
                // last.
                if (shiftAttempts < chunkYOffset &&
                        world.func_180495_p(pos).func_185904_a().func_76224_d() &&
                        world.func_180495_p(pos.func_177984_a()).func_177230_c().equals(Blocks.field_150350_a) &&
                        isWaterSurfaceValid(world, structure, pos, settings.func_186215_c(), settings.func_186212_b()))
                {
                    return new BlockPos(pos.func_177958_n(), pos.func_177984_a().func_177956_o() + structure.getSurfaceLevel(), pos.func_177952_p());
                }

            }
            else if (Objects.equals(structure.getPlacementType(), "ceiling"))
            {
                // The ceiling budget is the absolute remainder itself: y 50 gives 2, while y 64
                // gives 0. With 0 the loop never runs and shiftAttempts < chunkYOffset fails, so
                // no ceiling spot comes from a y on a multiple of 16.
                int chunkYOffset = Math.abs(pos.func_177956_o() % 16);
                int shiftAttempts = 0;

                while (shiftAttempts < chunkYOffset && (!world.func_180495_p(pos).func_185904_a().func_76230_c()
                        || world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()))
                {
                    pos = pos.func_177984_a();
                    shiftAttempts++;
                }

                // The liquid and air flags test the block at func_177977_b, and isSurfaceValid
                // runs with its ceiling flag true.
                if (world.func_180495_p(pos).func_185904_a().func_76230_c() &&
                        shiftAttempts < chunkYOffset &&
                        (!structure.isLiquidSpawn() || world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76224_d()) &&
                        (!structure.isAirSpawn() || world.func_180495_p(pos.func_177977_b()).func_177230_c().equals(Blocks.field_150350_a)) &&
                        isSurfaceValid(world, structure, pos, settings.func_186215_c(), settings.func_186212_b(), true))
                {
                    // Same anchor rule as the group ceiling case: pos y minus surfaceLevel minus
                    // the y of func_186259_a.
                    return new BlockPos(pos.func_177958_n(), pos.func_177956_o() - structure.getSurfaceLevel()
                            - structure.func_186259_a().func_177956_o(), pos.func_177952_p());
                }
            }
        }
        // All nine tries failed, and attemptGenerate and attemptGroupGenerate both treat null as
        // no spot.
        return null;
    }


}
