// Stands in for Compose's Alignment.Vertical under its R8 name.
package S;

public interface g_2 {
}
