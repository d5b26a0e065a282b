// Stand-in (stubs/) of Minecraft's Rotation, constants in the game's order.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90
}
