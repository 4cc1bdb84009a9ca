/*
 * Supplies composable content for the two buttons of the mode-change dialog: each remembers a
 * FocusActionRunner bound to one LoggerViewModel method and passes it as the click handler to
 * D.G0_2.e with fixed content from ComposableSingletons2.
 */
package app.recording;

import app.focus.FocusActionRunner;

// Botões do diálogo de troca de modo: a variante 0 confirma a troca, a outra recusa.
public final class ModeChangeDialog implements F1.e_2 {
    public final int mode;
    public final LoggerViewModel viewModel;

    public ModeChangeDialog(LoggerViewModel loggerViewModel, int i) {
        this.mode = i;
        this.viewModel = loggerViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Mode 0 wires confirmaTrocaModo; every other value wires recusaTrocaModo.
        switch (mode) {
            case 0: {
                G.p_2 composer = (G.p_2) obj;
                // Flag bits under mask 3 equal to 2 with B() true mean P() is called and no button
                // is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Each branch opens its own keyed group, which p(false) closes before the
                    // button is emitted.
                    composer.U(587401756);
                    LoggerViewModel loggerViewModel = this.viewModel;
                    boolean changed = composer.h(loggerViewModel);
                    Object rememberedValue = composer.K();
                    // The method reference is rebuilt only when h reports a changed view model or
                    // nothing is stored yet; otherwise the stored object is reused, so the click
                    // handler keeps the same identity across redraws.
                    if (changed || rememberedValue == G.l_2.a) {
                        FocusActionRunner methodRef = new FocusActionRunner(0, loggerViewModel, LoggerViewModel.class, "confirmaTrocaModo", "confirmaTrocaModo()V", 0, 18);
                        composer.e0(methodRef);
                        rememberedValue = methodRef;
                    }
                    // The remembered value is cast to G1.h_2 and then to F1.a_2, so whatever is
                    // stored in this slot must implement both.
                    G1.h_2 reference = (G1.h_2) rememberedValue;
                    composer.p(false);
                    // The confirm content comes from ComposableSingletons2, so only the click
                    // handler depends on this instance.
                    D.G0_2.e((F1.a_2) reference, null, false, null, null, null, ComposableSingletons2.confirmModeChangeContent, composer, 805306368, 510);
                }
                return s1.n_2.a;
            }
            default: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    composer.U(587405242);
                    LoggerViewModel loggerViewModel = this.viewModel;
                    boolean changed = composer.h(loggerViewModel);
                    Object rememberedValue = composer.K();
                    if (changed || rememberedValue == G.l_2.a) {
                        // Same remembering rule, bound to recusaTrocaModo on the view model given
                        // at construction.
                        FocusActionRunner methodRef = new FocusActionRunner(0, loggerViewModel, LoggerViewModel.class, "recusaTrocaModo", "recusaTrocaModo()V", 0, 19);
                        composer.e0(methodRef);
                        rememberedValue = methodRef;
                    }
                    G1.h_2 reference = (G1.h_2) rememberedValue;
                    composer.p(false);
                    // The refuse button shows the refuse content from ComposableSingletons2.
                    D.G0_2.e((F1.a_2) reference, null, false, null, null, null, ComposableSingletons2.refuseModeChangeContent, composer, 805306368, 510);
                }
                return s1.n_2.a;
            }
        }
    }
}
