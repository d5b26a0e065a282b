// Stand-in (stubs/) of Minecraft's PlacementSettings: a mirror and a rotation.
package net.minecraft.world.gen.structure.template;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

/**
 * Keeps only the mirror and the rotation, out of Minecraft's many placement settings.
 */
public class PlacementSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;

    public PlacementSettings func_186214_a(Mirror mirror) {
        this.mirror = mirror;
        return this;
    }

    public PlacementSettings func_186220_a(Rotation rotation) {
        this.rotation = rotation;
        return this;
    }

    public Rotation func_186215_c() { return rotation; }

    public Mirror func_186212_b() { return mirror; }
}
