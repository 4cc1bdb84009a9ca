// Stands in for Compose's Composer.Empty marker type under its R8 name.
package G;

public final class W_2 extends runtime.EmptyValue {
    W_2() {
    }
}
