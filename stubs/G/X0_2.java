// Stands in for Compose's State under its R8 name.
package G;

public interface X0_2 extends runtime.State {
}
