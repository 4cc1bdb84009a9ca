// Stands in for Compose's FocusManager under its R8 name.
package e0;

public interface a_2 {
}
