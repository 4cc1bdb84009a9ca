// Stands in for Compose's RowScope.weight under a made-up name.
package layout;

public final class Weights {
    public static ui.ModifierChain weight(float weight) {
        return app.render.O_2.a(weight);
    }
}
