// Stand-in (stubs/) of Minecraft's client player.
package net.minecraft.client.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityPlayerSP extends Entity {
    public EntityPlayerSP(World world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
