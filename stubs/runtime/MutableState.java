// Stands in for Compose's MutableState under a made-up name.
package runtime;

public interface MutableState extends G.X0_2 {
    void setValue(Object value);
}
