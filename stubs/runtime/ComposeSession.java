// Stands in for Compose's composer under a made-up name: the last link of the one composer class chain, the class the host makes.
package runtime;

public class ComposeSession extends G.p_2 {
    public ComposeSession(android.view.ViewGroup root, Object content) {
        super(root, content);
    }

    public boolean changedInt(int v) {
        return changed(v);
    }

    public boolean changedObject(Object v) {
        return changed(v);
    }
}
