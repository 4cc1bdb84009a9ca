/*
 * Supplies composable content for two buttons tied to one state holder: each remembers a
 * StateAction built over $state and shows fixed content from ComposableSingletons2, and the
 * variant picks which action code and content are used.
 */
package app.recording;

// Botões ligados a um estado: cada variante lembra a sua ação e mostra o conteúdo correspondente.
public final class StateButtons implements F1.e_2 {
    public final int $recording;
    public final G.c0_2 $state;

    public StateButtons(G.c0_2 state, int i) {
        this.$recording = i;
        this.$state = state;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Variant 0 uses StateAction code 7 with stateButtonContent; any other value uses code 11
        // with secondStateButtonContent.
        switch ($recording) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // The button is emitted unless the flag bits under mask 3 equal 2 and B() is true,
                // in which case P() is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    composer.U(-258598435);
                    Object rememberedValue = composer.K();
                    // No input is compared: the action is created only when nothing is stored yet,
                    // so a later instance with a different $state in the same slot keeps the first
                    // action.
                    if (rememberedValue == G.l_2.a) {
                        rememberedValue = new StateAction(this.$state, 7);
                        composer.e0(rememberedValue);
                    }
                    F1.a_2 onClick = (F1.a_2) rememberedValue;
                    composer.p(false);
                    D.G0_2.e(onClick, null, false, null, null, null, ComposableSingletons2.stateButtonContent, composer, 805306374, 510);
                    break;
                } else {
                    composer.P();
                    break;
                }
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    // The second branch repeats the pattern under its own group key.
                    composer2.U(1551765420);
                    Object rememberedValue2 = composer2.K();
                    if (rememberedValue2 == G.l_2.a) {
                        rememberedValue2 = new StateAction(this.$state, 11);
                        composer2.e0(rememberedValue2);
                    }
                    F1.a_2 onClick2 = (F1.a_2) rememberedValue2;
                    composer2.p(false);
                    D.G0_2.e(onClick2, null, false, null, null, null, ComposableSingletons2.secondStateButtonContent, composer2, 805306374, 510);
                    break;
                } else {
                    composer2.P();
                    break;
                }
        }
        return s1.n_2.a;
    }
}
