// Stand-in (stubs/) of Minecraft's NBTTagCompound: holds the compound that adventure-nbt read.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class NBTTagCompound {
    public final CompoundBinaryTag tag;

    public NBTTagCompound(CompoundBinaryTag tag) {
        this.tag = tag;
    }
}
