// Stand-in (stubs/) of Minecraft's BufferBuilder: keeps the vertices begun, each moved by the
// translation set.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<>();
    private double xOffset, yOffset, zOffset;

    public void func_178969_c(double x, double y, double z) {
        xOffset = x;
        yOffset = y;
        zOffset = z;
    }

    /**
     * Mode and format are ignored here; Minecraft also throws if drawing has already begun.
     */
    public void func_181668_a(int glMode, DefaultVertexFormats format) {
        vertices.clear();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertices.add(new double[] {x + xOffset, y + yOffset, z + zOffset});
        return this;
    }

    public BufferBuilder func_181669_b(int red, int green, int blue, int alpha) { return this; }

    public void func_181675_d() {}
}
