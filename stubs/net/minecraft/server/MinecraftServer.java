// Stand-in (stubs/) of Minecraft's server: its registered commands, and its console as a sender.
package net.minecraft.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;

public class MinecraftServer implements ICommandSender {
    public final Map<String, CommandBase> commands = new HashMap<>();

    /**
     * Runs "/name args" as the sender, as the server's command handler does.
     */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.substring(1).split(" ");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
        } else if (!command.func_184882_a(this, sender)) {
            sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
        } else {
            try {
                command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
            } catch (RuntimeException e) {
                System.err.println(e);
                sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command"));
            }
        }
    }

    public void func_145747_a(TextComponentString component) { System.out.println("[server] " + component.func_150265_g()); }

    public Entity func_174793_f() { return null; }

    public boolean func_70003_b(int permLevel, String commandName) { return true; }
}
