// Stand-in: the content of Compose's selection handle under a made-up name: the handle as a spacer with its modifier.
package app.garrito;

public final class HandleContent implements F1.e_2 {
    final S.p_2 modifier;

    public HandleContent(app.ui.ReadJsonFile viewConfig, long size, boolean pointsRight, S.p_2 modifier, ItemState position) {
        this.modifier = modifier;
    }

    @Override
    public Object g(Object composer, Object changed) {
        runtime.Widgets.spacer(composer, modifier);
        return s1.n_2.a;
    }
}
