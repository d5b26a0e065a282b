// Stand-in (stubs/) of Minecraft's CompressedStreamTools: reads gzip NBT through adventure-nbt.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.InputStream;

import net.kyori.adventure.nbt.BinaryTagIO;

public class CompressedStreamTools {
    public static NBTTagCompound func_74796_a(InputStream stream) throws IOException {
        return new NBTTagCompound(BinaryTagIO.reader().read(stream, BinaryTagIO.Compression.GZIP));
    }
}
