// Stand-in: Compose UI's composition locals under their R8 name; here f = LocalDensity.
package p0;

public final class j0_2 {
    public static final Object f = new Object();
}
