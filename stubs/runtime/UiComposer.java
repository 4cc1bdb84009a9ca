// Stands in for Compose's composer under a made-up name (same object as runtime.Composer and G.p_2).
package runtime;

public class UiComposer extends Composer {
    protected UiComposer(android.view.ViewGroup root, Object content) {
        super(root, content);
    }

    public LocalsMap currentLocals() {
        return G.n0_2.a;
    }
}
