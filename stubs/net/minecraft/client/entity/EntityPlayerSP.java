// Stand-in (stubs/) of Minecraft's client player: prints what it is told, and may use only the
// client's level-0 commands.
package net.minecraft.client.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayerSP extends Entity implements ICommandSender {
    public EntityPlayerSP(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void func_145747_a(TextComponentString component) { System.out.println("[chat] " + component.func_150265_g()); }

    public Entity func_174793_f() { return this; }

    public boolean func_70003_b(int permLevel, String commandName) { return permLevel <= 0; }
}
