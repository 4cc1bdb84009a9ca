// Stand-in: Compose's Arrangement.Vertical under its R8 name.
package r;

public interface h_2 {
}
