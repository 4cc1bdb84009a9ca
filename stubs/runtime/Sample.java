// Stands in for Compose's DisposableEffectImpl under a made-up name: the effect block it runs.
package runtime;

public final class Sample {
    public final functions.FontCallback effect;

    public Sample(functions.FontCallback effect) {
        this.effect = effect;
    }
}
