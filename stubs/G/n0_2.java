// Stands in for Compose's composition-local map under its R8 name; the stand-in keeps no locals in it.
package G;

public final class n0_2 extends runtime.LocalsMap {
    public static final n0_2 a = new n0_2();
}
