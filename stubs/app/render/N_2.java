// Stands in for Compose's RowMeasurePolicy under its R8 name.
package app.render;

public interface N_2 {
}
