// Stand-in (stubs/) of Minecraft's Tessellator: draw prints how many vertices it drew and their bounds.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() { return instance; }

    public BufferBuilder func_178180_c() { return buffer; }

    /**
     * This prints instead of drawing; Minecraft also throws here if drawing was never begun.
     */
    public void func_78381_a() {
        double[] min = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        double[] max = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] vertex : buffer.vertices) {
            for (int i = 0; i < 3; i++) {
                min[i] = Math.min(min[i], vertex[i]);
                max[i] = Math.max(max[i], vertex[i]);
            }
        }
        System.out.printf("[render] %d vertices from %.2f,%.2f,%.2f to %.2f,%.2f,%.2f%n", buffer.vertices.size(), min[0], min[1], min[2], max[0], max[1], max[2]);
        buffer.vertices.clear();
    }
}
