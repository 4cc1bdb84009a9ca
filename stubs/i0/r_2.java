// Stand-in: Compose's PointerInputChange under its R8 name (d pressed).
package i0;

public final class r_2 {
    public final boolean d;

    public r_2(boolean pressed) {
        this.d = pressed;
    }
}
