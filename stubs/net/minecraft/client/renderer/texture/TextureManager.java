// Stand-in (stubs/) of Minecraft's TextureManager: binding loads the image assets/<namespace>/<path>
// from the classpath and fails when it is absent.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation resource) {
        try {
            // Reads the image only; binds nothing.
            ImageIO.read(TextureManager.class.getResource("/assets/" + resource.toString().replace(':', '/')));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
