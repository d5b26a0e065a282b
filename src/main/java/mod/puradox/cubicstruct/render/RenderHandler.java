/*
 * Draws the six faces of an axis-aligned box over the world once the world has rendered, placed by
 * two static BlockPos fields that other code sets; if either is null nothing is drawn. Each frame
 * it interpolates the camera entity's position by the partial tick, shifts the vertex buffer by
 * the negative of that position so the world coordinates below end up relative to the camera, and
 * emits 24 vertices as six four-corner faces. It then draws them and resets the buffer offset and
 * the GL states it changed.
 */
package mod.puradox.cubicstruct.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The handler method is not static, so events reach it through the instance that CubicStruct.Init
 * registers on the event bus when running on a client.
 */
@Mod.EventBusSubscriber(Side.CLIENT)
public class RenderHandler {
    /**
     * Box extent added to renderPosition on each axis. With position (10, 64, -5) and size (3, 4,
     * 2), the box spans x 10 to 13, y 64 to 68 and z -5 to -3.
     */
    public static BlockPos renderSize = null;
    /**
     * Minimum corner of the box, in world block coordinates.
     */
    public static BlockPos renderPosition = null;

    @SubscribeEvent
    public void renderWorldLastEvent(RenderWorldLastEvent event) {
        // Both fields must be set; clearing either one is enough to stop the box being drawn on
        // the next frame.
        if (renderSize == null || renderPosition == null)
            return;

        // Setup Render Variables
        float partialTicks = event.getPartialTicks();
        Minecraft minecraft = Minecraft.func_71410_x();
        Entity renderViewEntity = minecraft.func_175606_aa();
        assert renderViewEntity != null;

        // Blends the previous and current position by partialTicks so the box does not jitter
        // between ticks. With a previous x of 10, a current x of 12 and partialTicks 0.25, viewX
        // is 10 + 2 * 0.25 = 10.5.
        double viewX = renderViewEntity.field_70142_S + (renderViewEntity.field_70165_t - renderViewEntity.field_70142_S) * partialTicks;
        double viewY = renderViewEntity.field_70137_T + (renderViewEntity.field_70163_u - renderViewEntity.field_70137_T) * partialTicks;
        double viewZ = renderViewEntity.field_70136_U + (renderViewEntity.field_70161_v - renderViewEntity.field_70136_U) * partialTicks;

        // The translation set on this builder stays in place until it is set back to zero after
        // drawing.
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();

        // Set Translation From View
        bufferBuilder.func_178969_c(-viewX, -viewY, -viewZ);

        // Set GL States
        GlStateManager.func_179129_p();
        // Each state changed here has a matching call after drawing. Keep both groups together so
        // that no return can come between them and leave the state changed for later rendering.
        GlStateManager.func_179090_x();
        GlStateManager.func_179147_l();
        GlStateManager.func_179118_c();

        // Begin Vertex Drawing (quads)
        bufferBuilder.func_181668_a(7, DefaultVertexFormats.field_181706_f);

        // Bottom Face
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        // The bottom vertices walk (x0,z0), (x1,z0), (x1,z1), (x0,z1) around the rectangle, so
        // each vertex is next to the one before it. Listing corners across a diagonal would twist
        // the face. With position x 10 and size x 3, this vertex sits at x 13.
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();

        // West Face
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        // The west face keeps x at the minimum and loops (y1,z1), (y1,z0), (y0,z0), (y0,z1). Each
        // face follows the same rule of listing adjacent corners in order.
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();

        // Top Face
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        // The top face repeats the bottom face's corner loop at y plus renderSize y.
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();

        // East Face
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        // The east face mirrors the west face at x plus renderSize x.
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();

        // North Face
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        // The north face lies at the minimum z, and the south face below lies at z plus renderSize
        // z.
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();

        // South Face
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o() + renderSize.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();
        bufferBuilder.func_181662_b(renderPosition.func_177958_n() + renderSize.func_177958_n(), renderPosition.func_177956_o(), renderPosition.func_177952_p() + renderSize.func_177952_p()).func_181669_b(250, 250, 250, 100).func_181675_d();

        // Draw
        tessellator.func_78381_a();

        // Reset Translation
        bufferBuilder.func_178969_c(0, 0, 0);

        // Reset GL_States
        GlStateManager.func_179089_o();
        // Restores the states changed before drawing, in the same order in which they were set.
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
        GlStateManager.func_179141_d();
    }
}
