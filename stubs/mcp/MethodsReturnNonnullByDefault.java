// Stand-in (stubs/) of the annotation that Forge's build tooling ships: it only marks the class.
package mcp;

public @interface MethodsReturnNonnullByDefault {
}
