// Stand-in (stubs/) of Minecraft's server player: prints what it is told, and may use commands
// above level 0 only as an operator.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends Entity implements ICommandSender {
    public boolean op;

    public EntityPlayerMP(WorldServer world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }

    public void func_145747_a(TextComponentString component) { System.out.println("[chat] " + component.func_150265_g()); }

    public Entity func_174793_f() { return this; }

    /**
     * Ignores commandName; any operator passes every level.
     */
    public boolean func_70003_b(int permLevel, String commandName) { return permLevel == 0 || op; }
}
