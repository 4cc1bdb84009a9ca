/*
 * Supplies the label text for two text buttons: kind picks the button and isExport picks between
 * its two wordings. f casts its three arguments, checks the scope with G1.j_2.e, then either calls
 * composer.P() or draws the text through D.q1_2.b, and returns s1.n_2.a in both cases.
 */
package app.recording;

import app.core.FontSupport;

public final class ButtonLabelContent implements F1.f_2 {
    public final boolean isExport;
    public final int kind;

    public ButtonLabelContent(int kind, boolean isExport) {
        this.kind = kind;
        this.isExport = isExport;
    }

    @Override
    public final Object f(Object scopeArg, Object composerArg, Object changedArg) {
        // Kind 0 is the confirm-button label that DiscardConfirmContent uses. Any other value
        // gives the label of the advanced-settings toggle.
        switch (kind) {
            case 0: {
                app.render.O_2 buttonScope = (app.render.O_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                G1.j_2.e(buttonScope, "$this$TextButton");
                // When the changed flags masked with 17 equal 16 and composer.B() is true, no text
                // is drawn on this call and composer.P() runs instead.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    D.q1_2.b(this.isExport ? "Apagar e gravar" : "Descartar", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return s1.n_2.a;
            }
            default: {
                app.render.O_2 buttonScope = (app.render.O_2) scopeArg;
                G.p_2 composer = (G.p_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                G1.j_2.e(buttonScope, "$this$TextButton");
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Unlike kind 0, this call passes FontSupport.packInt(12) as the fourth
                    // argument and 3072 as the first flag value.
                    D.q1_2.b(this.isExport ? "Avançado ▴" : "Avançado ▾ (Wi-Fi e endereço da placa)", null, 0L, FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                }
                return s1.n_2.a;
            }
        }
    }
}
