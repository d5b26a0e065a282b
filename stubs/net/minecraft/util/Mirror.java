// Stand-in (stubs/) of Minecraft's Mirror, constants in the game's order.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK
}
