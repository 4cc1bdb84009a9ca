// Stands in for Compose's Int.sp under an R8 name in this package.
package app.core;

public final class a_2 {
    public static long B(int value) {
        return a.a_2.B(value);
    }
}
