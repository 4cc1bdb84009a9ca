// Stands in for Compose's KeyboardOptions under its R8 name: the keyboard type (6 email, 7 password).
package x;

public final class V_2 {
    public final int type;

    public V_2(int keyboardType, int defaults) {
        this.type = keyboardType;
    }
}
