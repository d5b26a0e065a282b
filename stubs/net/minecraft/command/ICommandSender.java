// Stand-in (stubs/) of Minecraft's ICommandSender.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.TextComponentString;

/**
 * Has fewer methods than Minecraft's ICommandSender.
 */
public interface ICommandSender {
    void func_145747_a(TextComponentString component);

    Entity func_174793_f();

    boolean func_70003_b(int permLevel, String commandName);
}
