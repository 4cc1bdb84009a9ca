// Stand-in: Compose's AbstractComposeView under a made-up name: a view holding its composition.
package app.ui;

public class ContentView extends android.widget.FrameLayout {
    public DisposableContent content;

    public ContentView(android.content.Context context) {
        super(context);
    }
}
