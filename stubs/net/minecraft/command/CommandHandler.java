// Stand-in (stubs/) of Minecraft's CommandHandler: registered commands by name, run as a sender.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public abstract class CommandHandler {
    public final Map<String, CommandBase> commands = new HashMap<>();

    // The server the commands run on; none for the client's own commands.
    protected abstract MinecraftServer getServer();

    public void func_71560_a(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /**
     * Runs "/name args" as the sender; 0 when no command has that name.
     */
    public int func_71556_a(ICommandSender sender, String line) {
        // Always drops the first character; the game drops only a leading slash.
        String[] words = line.substring(1).split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            return 0;
        } else if (!command.func_184882_a(getServer(), sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
        } else {
            try {
                command.func_184881_a(getServer(), sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (RuntimeException e) {
                System.err.println(e);
                sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
            }
        }
        return 1;
    }
}
