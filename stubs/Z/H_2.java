// Stands in for Compose's Outline under its R8 name.
package Z;

public abstract class H_2 {
}
