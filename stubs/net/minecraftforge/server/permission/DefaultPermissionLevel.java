// Stand-in (stubs/) of Forge's default permission levels.
package net.minecraftforge.server.permission;

public enum DefaultPermissionLevel {
    ALL, OP, NONE
}
