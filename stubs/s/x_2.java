// Stand-in: Compose's rememberLazyListState under its R8 name (a).
package s;

public final class x_2 {
    private x_2() {
    }

    public static u_2 a(G.p_2 composer) {
        Object state = composer.K();
        if (state == G.l_2.a) {
            state = new u_2();
            composer.e0(state);
        }
        return (u_2) state;
    }
}
