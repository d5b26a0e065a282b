// Stand-in (stubs/) of Minecraft's server: its registered commands, and its console as a sender.
package net.minecraft.server;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;

public class MinecraftServer extends CommandHandler implements ICommandSender {
    protected MinecraftServer getServer() { return this; }

    /**
     * Runs "/name args" as the sender, as the server's command handler does.
     */
    public void executeCommand(ICommandSender sender, String line) {
        if (func_71556_a(sender, line) == 0) {
            sender.func_145747_a(new TextComponentString("Unknown command. Try /help for a list of commands"));
        }
    }

    public void func_145747_a(TextComponentString component) { System.out.println("[server] " + component.func_150265_g()); }

    public Entity func_174793_f() { return null; }

    public boolean func_70003_b(int permLevel, String commandName) { return true; }
}
