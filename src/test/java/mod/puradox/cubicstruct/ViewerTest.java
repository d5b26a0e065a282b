/*
 * Drives the structure viewer through the player's typed lines and clicks, then checks what is
 * printed, what RenderHandler draws and what is placed in the world. One start with a non-operator
 * player serves the whole class, so the world, the client and StructureManager's lists are shared
 * by every test. A reset before each test closes the screen, clears the preview fields, empties
 * the world's changes and takes away operator rights. Any test that changes the files on disk puts
 * them back and loads them again, because the reset does not reload.
 */
package mod.puradox.cubicstruct;

import example.Example;

import mod.puradox.cubicstruct.gui.CubicToggleButton;
import mod.puradox.cubicstruct.gui.ViewerScreen;
import mod.puradox.cubicstruct.render.RenderHandler;
import mod.puradox.cubicstruct.structure.StructureManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ViewerTest {
    // The buttons' middles on the 427 by 240 screen
    private static final String NEXT = "click 160 210", PREVIEW = "click 250 210", SPAWN = "click 330 210";
    /**
     * These are the Raft and Bench structures, laid down without any group folder.
     */
    private static final String[] FILES = {"surface.json", "planks.nbt", "raft.json", "raft.nbt"};
    /**
     * This is the single client object, and every screen the tests open is held in it.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    @BeforeClass
    public static void start() throws Exception {
        TestGame.useStructures(FILES);
        Example.start(Side.CLIENT, false);
    }

    @Before
    public void closeEverything() {
        // Closing through the client runs the open screen's close hook, so no screen or page
        // carries over into the next test.
        mc.func_147108_a(null);
        // Clearing both preview fields keeps an earlier test's box from showing up in this test's
        // render output.
        RenderHandler.renderPosition = null;
        RenderHandler.renderSize = null;
        // Only changes made during this test are left, so the spawn test can count its own blocks.
        Example.world.changed.clear();
        // Tests that need operator rights turn them on, so they are turned off again here.
        Example.player.op = false;
    }

    @Test
    public void anyPlayerOpensTheViewerOnItsOwnClientButNotThroughTheServer() throws Exception {
        Example.server.executeCommand(Example.server, "/csviewer");
        // As a LAN guest's line reaches the host's server
        Example.server.executeCommand(Example.player, "/csviewer");
        // Neither line run on the server opens a screen; only typing the line does, because
        // Example.type tries the client's command handler first.
        assertNull(mc.field_71462_r);
        Example.type("/csviewer");
        assertTrue(mc.field_71462_r instanceof ViewerScreen);
    }

    @Test
    public void pagingShowsEachStructuresNamePlaceAndSettings() throws Exception {
        // The frame that type draws after the command is what gets captured, so the screen's
        // labels show up as printed lines.
        String screen = TestGame.printed(() -> Example.type("/csviewer"));
        // The title shows the page as index over count, and the settings appear as lines of JSON
        // text.
        assertTrue(screen.contains(" Raft (1/2)") && screen.contains("\"placementType\": \"liquidsurface\","));
        screen = TestGame.printed(() -> Example.type(NEXT));
        assertTrue(screen.contains(" Bench (2/2)") && screen.contains("\"rotate\": true,"));
        // Paging past the last structure goes back to the first one.
        assertTrue(TestGame.printed(() -> Example.type(NEXT)).contains(" Raft (1/2)"));

        // Operator rights are needed here only for /csreload, which empties the lists from the now
        // empty folder.
        Example.player.op = true;
        TestGame.useStructures();
        Example.type("/csreload");
        try {
            screen = TestGame.printed(() -> Example.type("/csviewer"));
            assertTrue(screen.contains("No structures loaded."));
            // With nothing loaded, every button of the viewer reports state 0.
            for (GuiButton button : mc.field_71462_r.field_146292_n)
                assertEquals(0, ((CubicToggleButton) button).getButtonState());
        } finally {
            // The files are put back and loaded again directly, because JUnit runs the tests in no
            // fixed order and the later tests need both structures.
            TestGame.useStructures(FILES);
            StructureManager.initStructures();
        }
    }

    @Test
    public void previewShowsTheBoxAtThePlayerUntilToggledOffAlsoWhileTheScreenIsClosed() throws Exception {
        // The bounds expected below are the box less the viewer's position: across it is 8 - 8.5 =
        // -0.5 to 8 + 3 - 8.5 = 2.5, and up it is 64 - 64 = 0 to 65 - 64 = 1.
        Example.type("/csviewer");
        // The raft's 3,1,3 box at the player's block 8,64,8, seen from 8.5,64,8.5
        assertTrue(TestGame.printed(() -> Example.type(PREVIEW)).contains("[render] 24 vertices from -0.50,0.00,-0.50 to 2.50,1.00,2.50"));
        // Escape closes the screen, but the render event after it still draws the box.
        assertTrue(TestGame.printed(() -> Example.type("esc")).contains("[render] 24 vertices"));
        Example.type("/csviewer");
        // After the screen is opened again, the third button still shows state 2, so the toggle
        // outlives the screen.
        assertEquals(2, ((CubicToggleButton) mc.field_71462_r.field_146292_n.get(2)).getButtonState());
        // While the preview is on, paging switches the box to Bench: x from -0.5 to 8 + 2 - 8.5 =
        // 1.5, and z to 0.5, so its extent is 2,1,1.
        assertTrue(TestGame.printed(() -> Example.type(NEXT)).contains("[render] 24 vertices from -0.50,0.00,-0.50 to 1.50,1.00,0.50"));
        // A second click turns the preview off, so the frame prints no render line.
        assertFalse(TestGame.printed(() -> Example.type(PREVIEW)).contains("[render]"));
    }

    @Test
    public void spawnPlacesTheStructureAtThePlayerForOperatorsOnly() throws Exception {
        Example.type("/csviewer");
        // Without operator rights the click only prints a refusal, and the world stays unchanged.
        assertTrue(TestGame.printed(() -> Example.type(SPAWN)).contains("You do not have permission to spawn structures."));
        assertTrue(Example.world.changed.isEmpty());
        Example.player.op = true;
        Example.type(SPAWN);
        // Raft's 3 by 1 by 3 extent gives nine blocks, all at y 64 and at x and z from 8 to 10,
        // which is the player's block and the two blocks beyond it.
        assertEquals(9, TestGame.placed(Blocks.field_150346_d).size());
        assertTrue(TestGame.placed(Blocks.field_150346_d).stream().allMatch(pos -> pos.func_177956_o() == 64
                && pos.func_177958_n() >= 8 && pos.func_177958_n() <= 10 && pos.func_177952_p() >= 8 && pos.func_177952_p() <= 10));
    }

    @Test
    public void renderHandlerDrawsNothingOnceEitherFieldIsCleared() throws Exception {
        // An empty line runs no command but still draws a frame, so setting only the position and
        // then only the size must both draw nothing.
        RenderHandler.renderPosition = new BlockPos(0, 64, 0);
        assertFalse(TestGame.printed(() -> Example.type("")).contains("[render]"));
        RenderHandler.renderSize = new BlockPos(1, 1, 1);
        RenderHandler.renderPosition = null;
        assertFalse(TestGame.printed(() -> Example.type("")).contains("[render]"));
    }
}
