package mod.puradox.cubicstruct.gui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import mod.puradox.cubicstruct.CubicStruct;
import mod.puradox.cubicstruct.json.StructureSerializer;
import mod.puradox.cubicstruct.packet.ViewerStructureSpawnPacket;
import mod.puradox.cubicstruct.render.RenderHandler;
import mod.puradox.cubicstruct.structure.StructureData;
import mod.puradox.cubicstruct.structure.StructureManager;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * Pages through the loaded structures and shows the selected one's settings as its structure file;
 * previews its box at the player and asks the server to spawn it there.
 */
public class ViewerScreen extends GuiScreen {
    /**
     * Pretty printing puts each setting on its own line, which the draw step splits into rows.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(StructureData.class, new StructureSerializer()).setPrettyPrinting().create();
    /**
     * This is StructureManager's own list, so the screen pages through whatever was loaded last.
     */
    private final List<StructureData> structures = StructureManager.structures;
    private int index = 0;
    private CubicToggleButton previousButton, nextButton, previewButton, spawnButton;

    public void func_73866_w_() {
        // Four buttons 85 pixels apart, starting 170 left of the centre and ending 255 right of
        // that start.
        int x = field_146294_l / 2 - 170;
        int y = field_146295_m - 40;
        field_146292_n.add(previousButton = new CubicToggleButton(0, x, y, "Previous"));
        field_146292_n.add(nextButton = new CubicToggleButton(1, x + 85, y, "Next"));
        field_146292_n.add(previewButton = new CubicToggleButton(2, x + 170, y, "Preview"));
        field_146292_n.add(spawnButton = new CubicToggleButton(3, x + 255, y, "Spawn"));

        // With nothing loaded there is nothing to page, preview or spawn.
        for (GuiButton button : field_146292_n)
            button.field_146124_l = !structures.isEmpty();
        // RenderHandler keeps drawing the box while the screen is closed, so the button shows it.
        previewButton.toggle = RenderHandler.renderPosition != null;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();

        if (structures.isEmpty()) {
            func_73732_a(field_146289_q, "No structures loaded.", field_146294_l / 2, 10, 16777215);
        } else {
            StructureData structure = structures.get(index);
            func_73732_a(field_146289_q, structure.getName() + " (" + (index + 1) + "/" + structures.size() + ")", field_146294_l / 2, 10, 16777215);

            // One string a line, in two columns so every setting stays above the buttons.
            String[] lines = GSON.toJson(structure).split("\n");
            int half = (lines.length + 1) / 2;
            for (int i = 0; i < lines.length; i++)
                func_73731_b(field_146289_q, lines[i], i < half ? 10 : field_146294_l / 2, 25 + (i % half) * field_146289_q.field_78288_b, 14737632);
        }

        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    protected void func_146284_a(GuiButton button) {
        if (button == previousButton) {
            // Adding the size before subtracting keeps the result non-negative: from index 0 of 5
            // this gives 4. The buttons are disabled when the list is empty, so the modulo never
            // divides by zero.
            index = (index + structures.size() - 1) % structures.size();
        } else if (button == nextButton) {
            index = (index + 1) % structures.size();
        } else if (button == previewButton) {
            previewButton.toggle = !previewButton.toggle;
            // The box is anchored at the player's block position when it is switched on, and
            // turning it off clears it.
            RenderHandler.renderPosition = previewButton.toggle ? field_146297_k.field_71439_g.func_180425_c() : null;
        } else if (button == spawnButton) {
            // The server finds the structure by name and spawns it at the player's position, the
            // same corner the preview uses.
            CubicStruct.dispatcher.sendToServer(new ViewerStructureSpawnPacket(structures.get(index).getName(), field_146297_k.field_71439_g.func_180425_c()));
        }

        // The box takes the selected structure's size, also after paging while it is shown.
        RenderHandler.renderSize = previewButton.toggle ? structures.get(index).func_186259_a() : null;
    }
}
