package mod.puradox.cubicstruct.gui;

import mod.puradox.cubicstruct.CubicStruct;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

// Custom toggle button for the mod
public class CubicToggleButton extends GuiButton {
    /**
     * Each texture state is one HEIGHT-tall row in the sheet: row 0 disabled, row 1 normal, row 2
     * toggled.
     */
    protected static final int WIDTH = 79;
    protected static final int HEIGHT = 31;
    protected static final ResourceLocation BUTTON_TEXTURES = new ResourceLocation(CubicStruct.MOD_ID, "gui/gui_elements.png");
    protected boolean toggle = false;

    public CubicToggleButton(int buttonId, int x, int y, String buttonText) {
        super(buttonId, x, y, WIDTH, HEIGHT, buttonText);
    }

    /**
     * Draws this button to the screen.
     */
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (field_146125_m) {
            FontRenderer fontrenderer = mc.field_71466_p;
            mc.func_110434_K().func_110577_a(BUTTON_TEXTURES);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);

            // Determine if button is hovered for highlighting
            field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

            // Get the index of the button texture based off of if the button is disabled or toggled.
            int state = getButtonState();

            // Draw the appropriate button texture
            GlStateManager.func_179147_l();
            // Standard alpha blending for the button texture; alpha writes into the framebuffer
            // are replaced by the source alpha.
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            // The texture v offset is HEIGHT times state, for example 31 times 2 gives 62 for a
            // toggled button.
            this.func_73729_b(field_146128_h, field_146129_i, 0, HEIGHT * state, field_146120_f, field_146121_g);

            // Handle any actions triggered by mouse dragging & button press
            func_146119_b(mc, mouseX, mouseY);

            // Get the color of the button text
            int textColor = 14737632;
            // A custom foreground colour wins over the disabled and hover colours.
            if (packedFGColour != 0) {
                textColor = packedFGColour;
            } else if (!field_146124_l) {
                textColor = 10526880;
            } else if (field_146123_n) {
                textColor = 16777120;
            }

            // Draw button text
            func_73732_a(fontrenderer, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, textColor);
        }
    }

    /**
     * Returns the texture row: 0 when disabled, whatever toggle is, then 2 when toggled and 1
     * otherwise.
     */
    public int getButtonState() {
        int state;

        if (!field_146124_l) {
            state = 0;
        } else if (toggle) {
            state = 2;
        } else {
            state = 1;
        }

        return state;
    }
}
