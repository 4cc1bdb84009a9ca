// Stands in for Compose's MutableFloatState under its R8 name (g = the value).
package G;

public class f0_2 extends runtime.StateImpl {
    public f0_2(float value) {
        super(value);
    }

    public float g() {
        return (Float) getValue();
    }
}
