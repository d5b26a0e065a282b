// Stand-in (stubs/) of Forge's server starting event: registers commands on the server.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandBase;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) {
        this.server = server;
    }

    public void registerServerCommand(CommandBase command) {
        server.func_71560_a(command);
    }
}
