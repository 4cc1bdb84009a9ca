// Stand-in: Compose's AwaitPointerEventScope under its R8 name: a answers with the node's current event.
package i0;

public final class z_2 {
    public final B_2 h;

    public z_2(B_2 h) {
        this.h = h;
    }

    public Object a(j_2 pass) {
        return h.u;
    }
}
