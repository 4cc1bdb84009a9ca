// Stands in for Compose's platform composition locals under their R8 name: f LocalDensity.
package p0;

public final class j0_2 {
    public static final runtime.StaticLocal f = new runtime.StaticLocal();
}
