// Stands in for Compose's MutableIntState under a made-up name.
package G;

public interface MutableIntState extends g0_2, runtime.IntState {
}
