// Stands in for Compose's FontFamily companion under its R8 name: c = Monospace.
package C0;

public final class s_2 {
    public static final o_2 c = new o_2();
}
