package mod.puradox.cubicstruct.packet;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Sent by the viewer to ask the server to spawn the named structure at a position.
 */
public class ViewerStructureSpawnPacket implements IMessage {
    private String name;
    private BlockPos pos;

    // Forge builds the message with this constructor before fromBytes fills it.
    public ViewerStructureSpawnPacket() {
    }

    public ViewerStructureSpawnPacket(String name, BlockPos pos) {
        this.name = name;
        this.pos = pos;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the same order toBytes writes: the byte length, the name bytes, then x, y and
        // z.
        name = buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The name's length in bytes goes first, so fromBytes knows how much to read.
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        // The length prefix counts UTF-8 bytes, not characters, so names with multi-byte
        // characters still read back whole.
        buf.writeInt(nameBytes.length);
        buf.writeBytes(nameBytes);
        // Each coordinate is sent as a full int.
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
    }

    public String getName() { return name; }

    public BlockPos getPos() { return pos; }
}
