// Stands in for Compose's Modifier under its R8 name (d = then).
package S;

public interface p_2 {
    p_2 d(p_2 other);
}
