// Stands in for Compose's Composer under a made-up name: a link of the one composer class chain (runtime.Composer, runtime.UiComposer, G.Composer, G.p_2).
package G;

public abstract class Composer extends runtime.UiComposer {
    protected Composer(android.view.ViewGroup root, Object content) {
        super(root, content);
    }
}
