/*
 * Starts a dedicated server with no structures and checks that the server command is registered
 * while the client viewer command and box rendering are not.
 */
package mod.puradox.cubicstruct;

import example.Example;

import mod.puradox.cubicstruct.render.RenderHandler;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ServerSideTest {
    @Test
    public void aDedicatedServerRegistersNoRenderHandlerAndNoViewer() throws Exception {
        TestGame.useStructures();
        Example.start(Side.SERVER, true);
        assertTrue(Example.server.commands.containsKey("csreload"));
        assertFalse(ClientCommandHandler.instance.commands.containsKey("csviewer"));

        // Both fields are set so that a box exists to draw. The assertion then looks for any
        // "[render]" text printed while Example.type runs.
        RenderHandler.renderPosition = new BlockPos(0, 64, 0);
        RenderHandler.renderSize = new BlockPos(2, 2, 2);
        assertFalse(TestGame.printed(() -> Example.type("")).contains("[render]"));
    }
}
