// Stands in for Compose's Placeable: its size and where it was placed.
package androidx.compose.ui.layout;

public class Placeable {
    public int width, height, x, y;
}
