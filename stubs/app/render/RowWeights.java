// Stands in for Compose's RowScope.weight under a made-up name.
package app.render;

public final class RowWeights {
    public static ui.ModifierChain weight(float weight) {
        return O_2.a(weight);
    }
}
