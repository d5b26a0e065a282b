// Stand-in (stubs/) of Minecraft's ResourceLocation: "namespace:path", minecraft when none is given.
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace, path;

    /**
     * Keeps the case of namespace and path, whereas Minecraft's lower-cases both.
     */
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String name) {
        this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.substring(name.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }

    @Override
    public boolean equals(Object other) { return other instanceof ResourceLocation && other.toString().equals(toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
