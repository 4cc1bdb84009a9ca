// Stand-in: Compose's MeasureScope under its R8 name: its layout direction.
package m0;

public interface G_2 {
    unit.LayoutDirection getLayoutDirection();
}
