// Stands in for a composable lambda under a made-up name: composes the content a state holds now.
package widgets;

public final class StateContent implements F1.e_2 {
    final runtime.State content;

    public StateContent(runtime.State content, int kind) {
        this.content = content;
    }

    @Override
    public Object g(Object composer, Object changed) {
        runtime.Composer.call(content.getValue(), null, null, (runtime.Composer) composer);
        return s1.n_2.a;
    }
}
