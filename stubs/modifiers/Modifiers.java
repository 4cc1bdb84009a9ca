// Stand-in: Compose's materializeModifier, Modifier.then and the TopStart/TopEnd alignments under a made-up name; modifiers the renderer does not show are accepted and left out.
package modifiers;

public final class Modifiers {
    public static final Placement topStart = ui.Alignments.topStart, topEnd = new ui.Alignment();

    public static Settings materialize(runtime.Composer c, S.p_2 modifier) {
        return ui.ModifierMaterializer.materialize(c, modifier);
    }

    public static Settings attach(S.p_2 modifier, Object element) {
        return ui.ModifierChain.of(modifier);
    }
}
