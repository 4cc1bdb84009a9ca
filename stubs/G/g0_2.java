// Stands in for Compose's MutableIntState under its R8 name (g = get, h = set).
package G;

public interface g0_2 {
    int g();

    void h(int value);
}
