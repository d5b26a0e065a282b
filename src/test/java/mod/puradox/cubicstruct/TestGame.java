package mod.puradox.cubicstruct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import example.Example;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

import static org.junit.Assert.assertFalse;

/**
 * Lays test data in cubic_structures (in target/run, where the tests run) and reads what the
 * stand-in game prints.
 */
final class TestGame {
    /**
     * Like Runnable, but may throw checked exceptions, so test lines calling Example.type need no
     * wrapping.
     */
    interface Action {
        void run() throws Exception;
    }

    // Copies the named files and folders of the test data, and nothing else.
    static void useStructures(String... names) throws IOException, URISyntaxException {
        // The test data must be a folder on disk; a resource inside a jar gives a URI that
        // Paths.get cannot open.
        Path source = Paths.get(TestGame.class.getResource("/cubic_structures").toURI());
        Path target = Paths.get("cubic_structures");
        if (Files.exists(target)) {
            try (Stream<Path> old = Files.walk(target)) {
                // Deepest paths go first, since a folder is deleted only once empty; the folder
                // itself goes too and is made again below.
                old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        Files.createDirectories(target);
        for (String name : names) {
            // The walk starts with the named path itself, parents before children, so folders are
            // made before their files; a name given twice fails, since Files.copy will not
            // overwrite.
            try (Stream<Path> files = Files.walk(source.resolve(name))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, target.resolve(source.relativize(file).toString()));
                }
            }
        }
    }

    static String printed(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush, so everything printed is in the buffer when it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            // Restored even when the action throws, so later output is not swallowed.
            System.setOut(out);
        }
        return buffer.toString();
    }

    // Where the example's world now holds that block, apart from its terrain; somewhere at least.
    static List<BlockPos> placed(Block block) {
        // Compared by identity; in the stubs a block is its own state.
        List<BlockPos> positions = Example.world.changed.entrySet().stream().filter(entry -> entry.getValue() == block)
                .map(Map.Entry::getKey).collect(Collectors.toList());
        assertFalse(block.getRegistryName() + " is placed", positions.isEmpty());
        return positions;
    }
}
