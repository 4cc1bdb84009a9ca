// Stand-in: Compose's Modifier under its R8 name.
package S;

public interface p_2 {
}
