// Stand-in (stubs/) of Minecraft's client: its player, font, textures and open screen, whose size
// is 427 by 240. serverPlayer is the integrated server's player, which the example sets.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    public EntityPlayerSP field_71439_g;
    public EntityPlayerMP serverPlayer;
    public GuiScreen field_71462_r;

    public static Minecraft func_71410_x() { return instance; }

    public TextureManager func_110434_K() { return textureManager; }

    public Entity func_175606_aa() { return field_71439_g; }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            // Always 427 by 240, unlike Minecraft, which passes the scaled window size.
            screen.func_146280_a(this, 427, 240);
        }
    }
}
