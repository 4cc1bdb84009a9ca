// Stands in for Compose's Arrangement.Vertical under its R8 name.
package r;

public interface d_2 {
}
