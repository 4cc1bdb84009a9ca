/*
 * Picks one of several bodies by kind. Every body starts with the same skip check on the composer
 * and then hands the payload to a UI call. Most kinds turn the payload into one string for
 * D.q1_2.b. Kind 3 builds one selectable entry per label in AppConstants.tabLabels. Kind 0 lays
 * out the assistant notice and its consent action. Any other kind gives an O.a_2 payload to
 * D.U0_2.a. Every path returns s1.n_2.a.
 */
package app.recording;

import app.agent.ModelInfo;
import app.canlog.NamedChannel;
import app.focus.FocusActionRunner;
import app.recorder.Recording;

/**
 * Each kind selects a different body, and the payload must match it: 7 Destination, 6 ChannelMode, 5
 * Recording, 4 NamedChannel, 3 G.g0_2, 2 CloudViewModel, 1 ModelInfo, 0 BttCanViewModel, and
 * anything else O.a_2. A mismatched pair fails with ClassCastException when invoked, not when
 * constructed.
 */
public final class AssistantLambda implements F1.e_2 {
    /**
     * Chooses the branch in g. Values 0 to 7 have their own branch, and every other value reaches
     * the final O.a_2 body.
     */
    public final int kind;
    public final Object payload;

    public AssistantLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // The skip test uses only the low two bits of changedArg. For 6, 6 & 3 is 2, so
        // composer.B() decides. For 7, 7 & 3 is 3, so the body always runs.
        switch (kind) {
            case 7: {
                G.p_2 composer = (G.p_2)composerArg;
                // Nothing changed and the composer may skip: skip this group.
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                // The Destination's label is the only argument that varies. Cases 6, 4, 2 and 1
                // pass this same fixed argument list with their own string.
                D.q1_2.b(((Destination)this.payload).label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 6: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(((ChannelMode)this.payload).label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 5: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                // The prefix is joined with String.concat. A Recording named "trip" yields
                // "Exportar trip", and a null name throws NullPointerException.
                D.q1_2.b("Exportar ".concat(((Recording)this.payload).name), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 4: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(((NamedChannel)this.payload).name, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 3: {
                G.g0_2 tabState;
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                int index = 0;
                // Makes one entry per label, in list order. index counts from 0, so it lines up
                // with the position that tabState.g() is compared to.
                for (Object item : AppConstants.tabLabels) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        t1.l_2.o();
                    }
                    String label = (String)item;
                    tabState = (G.g0_2)this.payload;
                    // Only the entry whose position equals tabState.g() is selected. With g()
                    // returning 1 and labels A, B, C, only B gets true.
                    boolean selected = tabState.g() == index;
                    composer.U(946455568);
                    // The non-short-circuit | runs both composer.f(tabState) and composer.d(index)
                    // on every pass. With ||, the index check would be skipped whenever f returned
                    // true.
                    boolean changed = composer.f(tabState) | composer.d(index);
                    Object onClick = composer.K();
                    if (changed || onClick == G.l_2.a) {
                        // The ItemSelectAction captures this iteration's index, so each entry's
                        // action refers to its own position and not to the last one.
                        onClick = new ItemSelectAction(index, tabState, 0);
                        composer.e0(onClick);
                    }
                    F1.a_2 select = (F1.a_2)onClick;
                    composer.p(false);
                    // The label is wrapped in ButtonLabel2 with kind 1 and passed through O.f_2.b
                    // under a fixed key, together with the selected flag and this entry's action.
                    D.b1_2.a(selected, select, null, false, 0L, 0L, O.f_2.b(1446108034, new ButtonLabel2(label, 1), composer), composer, 12582912);
                    index = nextIndex;
                }
                return s1.n_2.a;
            }
            case 2: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                ((CloudViewModel)this.payload).getClass();
                // The cast and getClass() just above fail at once on a payload that is not a
                // non-null CloudViewModel, even though recordingTitle() is static and does not use
                // the instance.
                D.q1_2.b(CloudViewModel.recordingTitle(), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 1: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(((ModelInfo)this.payload).displayName, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 0: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                // The notice is built top to bottom: an intro paragraph, a heading, and a bulleted
                // list of conditions. The conditions are the user's own API key and its billing,
                // what leaves the phone, where the key is kept, and that answers must be checked.
                // The consent control comes last, and the r.c_2.a calls pass 10, 4 and 12 between
                // the parts.
                D.q1_2.b("Aqui você pode conversar com o Claude, da Anthropic, sobre o que o app capturou: ele lê resumos da tabela, dos quadros e das gravações, propõe como decifrar os sinais e confere as hipóteses com os números. Ele só lê: não manda nada ao carro.", null, 0L, a.a_2.B(13), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                S.m_2 spacing = S.m_2.a;
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(spacing, 10));
                D.q1_2.b("Antes de usar, saiba:", null, 0L, a.a_2.B(13), C0.m_2.i, null, 0L, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(spacing, 4));
                long bulletSize = a.a_2.B(12);
                D.q1_2.b("• Você usa a SUA chave da API da Anthropic: o uso é cobrado na sua conta de lá, por token, e o MOTORLAB não paga nem vê nada.\n• O que você pergunta e os resumos que o Claude pede (identificadores, bytes, estatísticas) vão do seu celular direto para a Anthropic. Não passam pelo site do MOTORLAB. Nada é enviado sem você escrever uma pergunta.\n• A chave fica só neste celular, cifrada no cofre do Android.\n• O Claude erra: trate o que ele diz como hipótese e confira.", null, Colors.textSecondary, bulletSize, null, null, 0L, a.a_2.B(17), 0, false, 0, 0, null, composer, 3462, 6, 130034);
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(spacing, 12));
                composer.U(1347128741);
                // The consent action is recreated only when the BttCanViewModel instance
                // changes.
                boolean changed = composer.h((BttCanViewModel)this.payload);
                Object consentAction = composer.K();
                if (changed || consentAction == G.l_2.a) {
                    BttCanViewModel assistantTextMessage = (BttCanViewModel)this.payload;
                    // The name and descriptor strings describe consente() on BttCanViewModel
                    // and must be kept in step if that method changes.
                    consentAction = new FocusActionRunner(0, assistantTextMessage, BttCanViewModel.class, "consente", "consente()V", 0, 7);
                    composer.e0(consentAction);
                }
                G1.h_2 consentFunction = (G1.h_2)consentAction;
                composer.p(false);
                D.G0_2.b((F1.a_2)((Object)consentFunction), null, false, null, null, null, null, null, ComposeLambdas.confirmButtonLambda, composer, 805306368, 510);
                return s1.n_2.a;
            }
        }
        // Reached for any kind outside 0 to 7, for example 8 or -1. The payload must then be an
        // O.a_2, such as one of the ComposableSingletons2 fields.
        G.p_2 composer = (G.p_2)composerArg;
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
            return s1.n_2.a;
        }
        D.U0_2.a(null, null, Colors.surface, Colors.onSurface, 0.0f, 0.0f, (O.a_2)this.payload, composer, 3456, 115);
        return s1.n_2.a;
    }
}
