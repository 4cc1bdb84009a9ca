// Stands in for Compose's runtime functions under a made-up name: collectAsState, mutableStateOf, LaunchedEffect, Updater.set, rememberUpdatedState, rememberCompositionContext, DisposableEffect, SideEffect.
package runtime;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static G.MutableState collectState(Object stateFlow, Composer c) {
        return c.collect(0xc012, stateFlow);
    }

    public static G.MutableState stateOf(Object value, SentinelValue policy) {
        return new StateImpl(value);
    }

    public static void launchEffect(Object block, Composer c, Object key) {
        c.launch(0x1e3, block, key);
    }

    public static void setNodeValue(Object setter, Composer c, Object value) {
        c.set(value);
    }

    public static G.MutableState rememberUpdated(Object value, Composer c) {
        return (G.MutableState) RuntimeFunctions.rememberUpdated(value, c);
    }

    public static CompositionContext rememberContext(Composer c) {
        return new CompositionContext(c);
    }

    /** The effect gets no scope and may return what runs on disposal (a Runnable). */
    public static void disposableEffect(Object key, functions.FontCallback effect, Composer c) {
        c.disposable(0xd15, () -> {
            Object onDispose = effect.invoke(null);
            return onDispose instanceof Runnable ? (Runnable) onDispose : null;
        }, key);
    }

    public static void sideEffect(functions.Clock effect, Composer c) {
        c.later(effect::invoke);
    }
}
