// Stand-in: Compose's Placeable.PlacementScope under its R8 name.
package m0;

public class L_2 {
    public void place(androidx.compose.ui.layout.Placeable placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }
}
