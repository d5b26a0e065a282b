// Stand-in (stubs/) of Forge's SimpleNetworkWrapper for singleplayer: a message sent to the server
// is written to a ByteBuf, read back into a new message and handed to the server side's handler
// with the integrated server's player.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final Map<Side, IMessageHandler<IMessage, ? extends IMessage>> handlers = new EnumMap<>(Side.class);
    private final Map<Side, Class<? extends IMessage>> messages = new EnumMap<>(Side.class);

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side) {
        try {
            handlers.put(side, (IMessageHandler<IMessage, ? extends IMessage>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // One message per side, id ignored; a second registration replaces the first, unlike
        // Forge.
        messages.put(side, message);
    }

    public void sendToServer(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = messages.get(Side.SERVER).getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            handlers.get(Side.SERVER).onMessage(received, new MessageContext(new NetHandlerPlayServer(Minecraft.func_71410_x().serverPlayer)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
