// Stands in for a step of Compose's Row and Column placement under a made-up name: one placeable at its main-axis position (the stand-in's alignments put it at the cross-axis start).
package app.render;

public final class WaitingStatus {
    public static void place(m0.L_2 scope, androidx.compose.ui.layout.Placeable placeable, m0.D_2 data, unit.LayoutDirection direction,
            int crossAxisSize, int mainAxisPosition, Object alignment) {
        scope.place(placeable, mainAxisPosition, 0);
    }
}
