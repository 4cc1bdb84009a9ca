// Stands in for Compose's MutableIntState under a made-up name.
package runtime;

public interface IntState {
    void setIntValue(int value);
}
