// Stand-in (stubs/) of Minecraft's GlStateManager; there is no GL context, so each call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) {}

    public static void func_179147_l() {}

    public static void func_179084_k() {}

    public static void func_179129_p() {}

    public static void func_179089_o() {}

    public static void func_179090_x() {}

    public static void func_179098_w() {}

    public static void func_179118_c() {}

    public static void func_179141_d() {}

    public static void func_187428_a(SourceFactor srcFactor, DestFactor dstFactor, SourceFactor srcFactorAlpha, DestFactor dstFactorAlpha) {}

    public static void func_187401_a(SourceFactor srcFactor, DestFactor dstFactor) {}

    /**
     * Only these factors exist here; Minecraft's enums list every GL blend factor.
     */
    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }
}
