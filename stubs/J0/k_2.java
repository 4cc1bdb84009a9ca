// Stand-in: Compose's LayoutDirection under its R8 name.
package J0;

public enum k_2 {
    Ltr,
    Rtl
}
