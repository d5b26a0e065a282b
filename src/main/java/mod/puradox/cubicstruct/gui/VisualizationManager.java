/*
 * Empty class with no fields or methods.
 */
package mod.puradox.cubicstruct.gui;

public class VisualizationManager {
}
