// Stands in for Compose's ProvidableCompositionLocal under a made-up name; the stand-in composer provides none of these.
package runtime;

public final class StateMachine {
}
