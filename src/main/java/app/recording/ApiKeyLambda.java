/*
 * The composable body of the key card, called with a composer and change flags. It either skips
 * early or reads the checking and input states, draws a text field bound to input, and then draws
 * a save button that passes the current input to viewModel.salvaChave.
 */
package app.recording;

/** The body of the key card: the key field and the button that checks and saves the key. */
public final class ApiKeyLambda implements F1.e_2 {
    public final G.c0_2 input;
    public final BttCanViewModel viewModel;
    public final G.c0_2 checking;

    public ApiKeyLambda(G.c0_2 input, BttCanViewModel viewModel, G.c0_2 checking) {
        this.input = input;
        this.viewModel = viewModel;
        this.checking = checking;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        // The early return happens only when the low two bits of the flags equal 2 and
        // composer.B() is true; any other case draws the whole body.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
            return s1.n_2.a;
        }
        // The field and the button are locked while the key is being checked.
        boolean idle = !(Boolean) checking.getValue();
        // key is read once per pass, and it decides whether the button below is enabled; the
        // field's callback writes to input for the next pass.
        String key = (String) input.getValue();
        F1.c_2 type = new F1.c_2() {
            @Override
            public Object h(Object text) {
                input.setValue(text);
                return s1.n_2.a;
            }
        };
        D.t0_2.a(key, type, androidx.compose.foundation.layout.c_2.a, idle, null, ComposeLambdas.apiKeyDialogLambda, null, false,
                null, null, null, true, 1, 0, null, null, composer, 1572864, 0, 0);
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(S.m_2.a, 8));
        F1.a_2 save = new F1.a_2() {
            @Override
            public Object b() {
                // Reads input again when clicked instead of using key, so the text sent is the
                // latest one typed.
                viewModel.salvaChave((String) input.getValue());
                return s1.n_2.a;
            }
        };
        // The button is enabled only when no check is running and O1.f_2.q0(key) is false.
        D.G0_2.b(save, null, idle && !O1.f_2.q0(key), null, null, null, null, null, O.f_2.b(-1267699088, new ButtonLabel2("Salvar", 2), composer),
                composer, 805306368, 506);
        return s1.n_2.a;
    }
}
