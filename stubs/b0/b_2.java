// Stand-in: androidx.core's font request cache type under its R8 name.
package b0;

public final class b_2 {
}
