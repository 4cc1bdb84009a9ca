// Stand-in: Compose's LayoutCoordinates under its R8 name (h local to window, a size as width shl 32 or height).
package m0;

public interface o_2 {
    long h(long local);

    long a();
}
