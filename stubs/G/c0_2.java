// Stands in for Compose's MutableState under its R8 name.
package G;

public interface c0_2 extends runtime.MutableState {
}
