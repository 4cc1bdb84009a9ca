// Stand-in: androidx.core's typeface cache type under its R8 name.
package Z;

public final class d_2 {
}
