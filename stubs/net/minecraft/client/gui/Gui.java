// Stand-in (stubs/) of Minecraft's Gui drawing helpers.
package net.minecraft.client.gui;

public class Gui {
    public void func_73731_b(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, x, y, color);
    }

    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.func_175063_a(text, x - fontRenderer.func_78256_a(text) / 2, y, color);
    }

    /**
     * This draws nothing here; in Minecraft it draws a rectangle from the bound texture.
     */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }
}
