// Stands in for Compose's Path under its R8 name.
package Z;

public interface k_2 {
}
