// Stands in for Compose's ColumnMeasurePolicy under its R8 name.
package r;

public interface u_2 {
}
