// Stand-in (stubs/) of Minecraft's GuiButton.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_146127_k, field_146128_h, field_146129_i, field_146120_f, field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;
    public int packedFGColour;

    public GuiButton(int buttonId, int x, int y, int width, int height, String buttonText) {
        field_146127_k = buttonId;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = buttonText;
    }

    /**
     * This draws nothing here, unlike Minecraft, which draws the button's texture and its label.
     */
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
