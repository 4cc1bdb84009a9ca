// Stands in for Compose's materializeModifier under a made-up name: the modifier as given.
package ui;

public final class ModifierMaterializer {
    public static ModifierChain materialize(runtime.Composer c, S.p_2 modifier) {
        return ModifierChain.of(modifier);
    }
}
