// Stand-in: Compose's Modifier.semantics under a made-up name; the renderer accepts it and leaves it out.
package semantics;

public final class SemanticsModifiers {
    public static modifiers.Settings semantics(S.p_2 modifier, boolean mergeDescendants, Object properties) {
        return ui.ModifierChain.of(modifier);
    }
}
