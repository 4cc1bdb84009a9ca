// Stands in for Compose's ComposableLambdaImpl under a made-up name: composable content under a group key, whatever its arity.
package lambdas;

public class ThemeColors implements F1.e_2, F1.f_2, F1.g_2, LambdaContent {
    public final Object block;
    public final int key;

    /**
     * The tracked flag is ignored here; Compose's ComposableLambdaImpl uses it to decide whether
     * reads are tracked.
     */
    public ThemeColors(Object block, boolean tracked, int key) {
        this.block = block;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        runtime.Composer.call(this, null, null, (runtime.Composer) composer);
        return s1.n_2.a;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        runtime.Composer.call(this, scope, null, (runtime.Composer) composer);
        return s1.n_2.a;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        runtime.Composer.call(this, scope, index, (runtime.Composer) composer);
        return s1.n_2.a;
    }
}
