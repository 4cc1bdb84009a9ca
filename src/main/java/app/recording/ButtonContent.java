/*
 * Supplies button labels: each ButtonContent holds a kind code, and its f method takes the button
 * receiver, a composer and boxed changed flags, then passes one fixed Portuguese label and its
 * style arguments to q1_2.b. The static block builds thirty shared instances, kinds 0 to 29, so
 * callers pick a constant rather than construct one. The switch in f maps each kind to a label, a
 * receiver name string and a style. In every case the masked flags and composer.B() choose between
 * the label call and composer.P(), and every path returns n_2.a.
 */
package app.recording;

import C0.m_2;
import D.q1_2;
import F1.f_2;
import G.p_2;
import G1.j_2;
import a.a_2;
import app.render.O_2;
import s1.n_2;

/**
 * Once built, an instance never changes, because its only state is the final kind. The same
 * constants can therefore be handed to any number of callers and invoked repeatedly. f makes only
 * the label call, and nothing in this class reacts to presses.
 */
public final class ButtonContent implements f_2 {
    /**
     * Where labels repeat, the constant names add an order or a style. okFirst, okSecond and
     * okThird all show OK, okColored is the coloured OK, and cancel and allow come in Outlined and
     * Text forms.
     */
    public static final ButtonContent okFirst;
    public static final ButtonContent understoodContinue;
    public static final ButtonContent removeKey;
    public static final ButtonContent stop;
    public static final ButtonContent send;
    public static final ButtonContent newConversation;
    public static final ButtonContent okSecond;
    public static final ButtonContent myRecordingsOnSite;
    public static final ButtonContent agree;
    public static final ButtonContent notNowFirst;
    public static final ButtonContent readPrivacyPolicy;
    public static final ButtonContent exit;
    public static final ButtonContent cancelOutlined;
    public static final ButtonContent sendToSite;
    public static final ButtonContent switchToMonitor;
    public static final ButtonContent allowText;
    public static final ButtonContent notNowSecond;
    public static final ButtonContent okColored;
    public static final ButtonContent okThird;
    public static final ButtonContent disconnect;
    public static final ButtonContent notNowThird;
    public static final ButtonContent stopSearch;
    public static final ButtonContent connect;
    public static final ButtonContent demo;
    public static final ButtonContent allowOutlined;
    public static final ButtonContent backToLoggerMode;
    public static final ButtonContent applyFilter;
    public static final ButtonContent cancelText;
    public static final ButtonContent recordNextPart;
    public static final ButtonContent finish;
    /**
     * Selects the case in f. The constructor accepts any int, and any value outside 0 to 28,
     * including 29 and negatives, lands in the default Terminar branch.
     */
    public final int kind;

    static {
        // Each number here must match its case in f. Renumbering a constant without changing the
        // switch changes the label that constant shows.
        okFirst = new ButtonContent(0);
        understoodContinue = new ButtonContent(1);
        removeKey = new ButtonContent(2);
        stop = new ButtonContent(3);
        send = new ButtonContent(4);
        newConversation = new ButtonContent(5);
        okSecond = new ButtonContent(6);
        myRecordingsOnSite = new ButtonContent(7);
        agree = new ButtonContent(8);
        notNowFirst = new ButtonContent(9);
        readPrivacyPolicy = new ButtonContent(10);
        exit = new ButtonContent(11);
        cancelOutlined = new ButtonContent(12);
        sendToSite = new ButtonContent(13);
        switchToMonitor = new ButtonContent(14);
        allowText = new ButtonContent(15);
        notNowSecond = new ButtonContent(16);
        okColored = new ButtonContent(17);
        okThird = new ButtonContent(18);
        disconnect = new ButtonContent(19);
        notNowThird = new ButtonContent(20);
        stopSearch = new ButtonContent(21);
        connect = new ButtonContent(22);
        demo = new ButtonContent(23);
        allowOutlined = new ButtonContent(24);
        backToLoggerMode = new ButtonContent(25);
        applyFilter = new ButtonContent(26);
        cancelText = new ButtonContent(27);
        recordNextPart = new ButtonContent(28);
        finish = new ButtonContent(29);
    }

    /**
     * No range check is made, and the constructor is public, so extra instances can be built with
     * arbitrary kinds.
     */
    public ButtonContent(int kind) {
        this.kind = kind;
    }

    /**
     * The three untyped arguments are cast below. A wrong type throws ClassCastException, and a
     * null third argument throws NullPointerException at intValue.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        String label;
        int kind = this.kind;
        O_2 TextButton = (O_2) obj;
        p_2 composer = (p_2) obj2;
        // Only bits 0 and 4 of this value, mask 17, are read below.
        int changed = ((Number) obj3).intValue();
        // Each case skips drawing when the inputs are unchanged and the composer allows skipping.
        switch (kind) {
            case 0:
                j_2.e(TextButton, "$this$TextButton");
                // For example, changed 16 or 18 masks to 16, so the label is skipped only when
                // composer.B() also returns true. Changed 0, 1 or 17 masks to 0, 1 or 17, and the
                // label call runs without composer.B() being called at all.
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "OK";
                    // Every slot between the label and composer holds a placeholder (null, 0L, 0,
                    // false), and the values 6 and 131070 go with that all-placeholder form.
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // This branch makes no label call, so any added label work belongs in the
                    // first branch, and the same holds in every case.
                    composer.P();
                }
                // Both branches return the same n_2.a, so the result does not reveal which branch
                // ran.
                return n_2.a;
            // Uses the receiver name $this$Button. Apart from that string and the label, the call
            // matches kind 0.
            case 1:
                j_2.e(TextButton, "$this$Button");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Entendi, continuar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // With a_2.B(12) in the fourth slot, the flag 6 becomes 3078 and 131070 becomes
            // 131062, differences of 3072 and 8. Kind 5 uses the same three values.
            case 2:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Remover a chave deste celular";
                    q1_2.b(label, null, 0L, a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.P();
                }
                return n_2.a;
            // First OutlinedButton case with placeholder style, the same shape as kinds 7, 12, 19,
            // 21 and 23 to 26.
            case 3:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Parar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // The Button receiver name is shared only with kinds 1, 13, 22 and 28.
            case 4:
                j_2.e(TextButton, "$this$Button");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Enviar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Same a_2.B(12), 3078 and 131062 as kind 2, under the TextButton receiver name.
            case 5:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Nova conversa";
                    q1_2.b(label, null, 0L, a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Makes the same calls as kinds 0 and 18, so which of these constants a caller uses
            // makes no difference to the call.
            case 6:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "OK";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 7:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Minhas gravações no site";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Kinds 8 through 11 all use the TextButton name and placeholder style and differ only
            // in label.
            case 8:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Concordo";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Agora não appears again at kinds 16 and 20 with identical arguments.
            case 9:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Agora não";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 10:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Ler a política de privacidade";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 11:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Sair";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Draws Cancelar under the OutlinedButton name, while kind 27 draws the same label
            // under the TextButton name.
            case 12:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Cancelar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Button receiver name with placeholder style, like kinds 4 and 22.
            case 13:
                j_2.e(TextButton, "$this$Button");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Enviar para o site";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 14:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Trocar para Monitor";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Permitir appears again at kind 24 under the OutlinedButton name.
            case 15:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Permitir";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 16:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Agora não";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // The only case that fills the third slot, with Colors.okTextColor. The fourth slot
            // stays 0L, so the flag stays 6 while the last value drops by 4 to 131066.
            case 17:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "OK";
                    q1_2.b(label, null, Colors.okTextColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Same as kinds 0 and 6, and kind 17 is the coloured OK.
            case 18:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "OK";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 19:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Desconectar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // The third Agora não, identical to kinds 9 and 16.
            case 20:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Agora não";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 21:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Parar a busca";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 22:
                j_2.e(TextButton, "$this$Button");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Conectar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Kinds 23 to 26 all use the OutlinedButton name and placeholder style.
            case 23:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Demonstração";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 24:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Permitir";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 25:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Voltar a placa ao modo Logger";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            case 26:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Aplicar filtro";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // TextButton counterpart of kind 12.
            case 27:
                j_2.e(TextButton, "$this$TextButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Cancelar";
                    q1_2.b(label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Fills the fourth slot with a_2.B(16) and the fifth with m_2.i. The flag becomes
            // 199686 (6 plus 199680) and the last value 131030, which is 40 below 131070. In each
            // case shown, these two numbers change together with the filled slots.
            case 28:
                j_2.e(TextButton, "$this$Button");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Gravar a próxima parte";
                    q1_2.b(label, null, 0L, a_2.B(16), m_2.i, null, 0L, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                } else {
                    composer.P();
                }
                return n_2.a;
            // Reached for kind 29 and for any unlisted kind. It uses a_2.B(16) like kind 28 but
            // has no fifth argument, so the values are 3078 and 131062, as in kinds 2 and 5.
            default:
                j_2.e(TextButton, "$this$OutlinedButton");
                if ((changed & 17) != 16 || !composer.B()) {
                    label = "Terminar";
                    q1_2.b(label, null, 0L, a_2.B(16), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.P();
                }
                return n_2.a;
        }
    }
}
