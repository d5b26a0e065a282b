// Stand-in (stubs/) of Forge's PermissionAPI with its default handler: a node grants what its
// default level says; an unregistered node grants nothing.
package net.minecraftforge.server.permission;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

public class PermissionAPI {
    private static final Map<String, DefaultPermissionLevel> nodes = new HashMap<>();

    public static void registerNode(String node, DefaultPermissionLevel level, String description) {
        nodes.put(node, level);
    }

    public static boolean hasPermission(EntityPlayerMP player, String node) {
        DefaultPermissionLevel level = nodes.get(node);
        return level == DefaultPermissionLevel.ALL || level == DefaultPermissionLevel.OP && player.op;
    }
}
