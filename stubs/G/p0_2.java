// Stands in for Compose's ProduceStateScope under its R8 name.
package G;

public interface p0_2<T> extends androidx.compose.runtime.ProduceStateScope<T> {
}
