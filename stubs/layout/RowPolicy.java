// Stands in for Compose's RowMeasurePolicy under a made-up name.
package layout;

public interface RowPolicy {
}
