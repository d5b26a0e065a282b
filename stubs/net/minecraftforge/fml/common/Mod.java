// Stand-in (stubs/) of Forge's @Mod and its nested annotations; they only mark the mod's parts.
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public @interface Mod {
    String modid();

    String name();

    String version();

    String dependencies();

    @interface Instance {
    }

    @interface EventHandler {
    }

    @interface EventBusSubscriber {
        Side[] value();
    }
}
