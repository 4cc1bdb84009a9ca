// Stand-in: androidx.core's font loader type under its R8 name.
package Z;

public final class h_2 {
}
