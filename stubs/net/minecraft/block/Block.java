// Stand-in (stubs/) of Minecraft's Block; a block here has one state, itself.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;

public class Block implements IBlockState {
    private final Material material;
    private final ResourceLocation name;

    public Block(Material material, String name) {
        this.material = material;
        this.name = new ResourceLocation(name);
    }

    /**
     * Here the name is set in the constructor; in Forge it is null until setRegistryName is
     * called.
     */
    public ResourceLocation getRegistryName() { return name; }

    public IBlockState func_176223_P() { return this; }

    public Block func_177230_c() { return this; }

    public Material func_185904_a() { return material; }
}
