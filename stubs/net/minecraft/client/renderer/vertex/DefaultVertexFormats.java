// Stand-in (stubs/) of Minecraft's vertex formats; only the position-and-colour one is used.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final DefaultVertexFormats field_181706_f = new DefaultVertexFormats();
}
