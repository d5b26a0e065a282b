package mod.puradox.cubicstruct.command;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import mod.puradox.cubicstruct.gui.ViewerScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;

/**
 * Opens the viewer screen; a client command, so it reaches the client Minecraft instance of the
 * player who runs it, on that client's thread.
 */
@MethodsReturnNonnullByDefault
public class ViewerCommand extends CommandBase {
    @ParametersAreNonnullByDefault
    public String func_71517_b() { return "csviewer"; }

    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) { return "/csviewer Open the CubicStruct viewer UI."; }

    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Only runs the command when the sender has a command sender entity, so console or
        // command-block senders without one do nothing.
        if (sender.func_174793_f() != null) {
            Minecraft.func_71410_x().func_147108_a(new ViewerScreen());
        }
    }

    /**
     * Permission level 0 lets any player run this command.
     */
    public int func_82362_a() {
        return 0;
    }
}
