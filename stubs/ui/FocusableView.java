// Stand-in: a focusable Compose host view under a made-up name: its focus and a snapshot of its state.
package ui;

public abstract class FocusableView extends android.view.View {
    public FocusableView(android.content.Context context) {
        super(context);
    }

    public abstract Object snapshot();
}
