package mod.puradox.cubicstruct.packet;

import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.structure.StructureManager;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.server.permission.PermissionAPI;

/**
 * Spawns the structure a viewer asked for, on the server, when the player holds the
 * cubicstruct.spawnStructure permission.
 */
public class PacketHandler implements IMessageHandler<ViewerStructureSpawnPacket, IMessage> {
    @Override
    public IMessage onMessage(ViewerStructureSpawnPacket message, MessageContext ctx) {
        // This is the player who sent the message; the permission check and the spawn both apply
        // to them.
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;

        // Messages arrive on the network thread; the world is only changed on the server thread.
        player.func_71121_q().func_152344_a(() -> {
            // Checked on every request, so a client cannot spawn by sending the packet directly.
            if (!PermissionAPI.hasPermission(player, "cubicstruct.spawnStructure")) {
                player.func_145747_a(new TextComponentString("You do not have permission to spawn structures."));
                return;
            }

            // The first structure with a matching name is spawned. If no name matches, nothing is
            // placed and no chat message is sent.
            for (StructureData structure : StructureManager.structures) {
                if (structure.getName().equals(message.getName())) {
                    // New, unrotated settings, so the structure fills the box the viewer previewed.
                    structure.func_186253_b(player.func_71121_q(), message.getPos(), new PlacementSettings());
                    player.func_145747_a(new TextComponentString("Spawned " + structure.getName() + "."));
                    return;
                }
            }
        });

        // No reply message goes back to the client.
        return null;
    }
}
