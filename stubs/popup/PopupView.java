// Stand-in: Compose's PopupLayout under a made-up name: a view composing its content with the renderer.
package popup;

public final class PopupView extends android.widget.FrameLayout {
    public final runtime.StateImpl content = new runtime.StateImpl(null);
    public Object parentRef;
    public boolean shouldCreate;
    G.p_2 composition;

    public PopupView(android.content.Context context) {
        super(context);
    }

    public void setParentCompositionContext(runtime.CompositionContext parent) {
        parentRef = parent;
    }

    public void createComposition() {
        composition = new runtime.ComposeSession(this, content.getValue());
        composition.recompose();
    }

    public void dispose() {
        if (composition != null) composition.dispose();
    }
}
