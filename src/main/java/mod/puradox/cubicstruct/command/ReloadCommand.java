/*
 * Server command "csreload" that reruns StructureManager.initStructures, the same loading step
 * CubicStruct.preInit runs at startup, and then tells the sender the reload worked. An IOException
 * from the reload is rethrown unchecked, so the command fails without sending the success message.
 */
package mod.puradox.cubicstruct.command;

import java.io.IOException;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import mod.puradox.cubicstruct.structure.StructureManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

@MethodsReturnNonnullByDefault
public class ReloadCommand extends CommandBase {
    /**
     * Returned by the name method, so players type it as /csreload.
     */
    private final String COMMAND_NAME = "csreload";
    private final String COMMAND_HELP = "Reload all structures within the cubic_structures directory.";

    @ParametersAreNonnullByDefault
    public String func_71517_b() {
        return COMMAND_NAME;
    }

    @ParametersAreNonnullByDefault
    public String func_71518_a(ICommandSender sender) {
        return COMMAND_HELP;
    }

    @ParametersAreNonnullByDefault
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Reset stored structures
        try {
            StructureManager.initStructures();
            // Reached only when initStructures returns normally, so the success text never follows
            // a failed reload.
            sender.func_145747_a(new TextComponentString("Structures reloaded successfully."));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
