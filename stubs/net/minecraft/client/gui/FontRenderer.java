// Stand-in (stubs/) of Minecraft's FontRenderer: prints each string it draws with its position.
package net.minecraft.client.gui;

public class FontRenderer {
    public int field_78288_b = 9;

    public int func_175063_a(String text, float x, float y, int color) {
        System.out.println("[screen] " + (int) x + "," + (int) y + " " + text);
        return (int) x + func_78256_a(text);
    }

    /**
     * Six per character; Minecraft measures each glyph.
     */
    public int func_78256_a(String text) { return text.length() * 6; }
}
