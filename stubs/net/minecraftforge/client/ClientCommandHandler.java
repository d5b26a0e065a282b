// Stand-in (stubs/) of Forge's client command handler: the commands a client runs itself, as its
// player, before a chat line would go to the server.
package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;
import net.minecraft.server.MinecraftServer;

public class ClientCommandHandler extends CommandHandler {
    public static final ClientCommandHandler instance = new ClientCommandHandler();

    protected MinecraftServer getServer() { return null; }
}
