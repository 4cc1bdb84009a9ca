/*
 * Holds 30 shared instances, with kinds 0 to 29. invoke switches on the kind to pick the string it
 * passes to D.q1_2.b, with the G.p_2 composer taken from the first argument. Every case starts
 * with the same test on the Number in the second argument and may stop there. Kind 12 builds its
 * text at call time from the Android API level, kinds 16 and 27 pass extra arguments, and kind 25
 * passes nothing. Every kind outside 0 to 28 falls to the default case.
 */
package app.recording;

import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable text slots; {@code kind} selects which label is shown.
 */
public final class PromptContent implements Function2 {
    /**
     * Kind 0 shows "Chave da API" (API key) and is wrapped by ComposeLambdas.apiKeyDialogLambda.
     */
    public static final PromptContent apiKeyPrompt = new PromptContent(0);
    /**
     * Kind 1 shows "Pergunta" (question) and is wrapped by ComposeLambdas.inputPlaceholder.
     */
    public static final PromptContent questionPrompt = new PromptContent(1);
    /**
     * Kinds 2 to 8 cover uploading recordings to the site, the site user, the password, the
     * recording name, the car, notes on what was done and in what condition, and searching for the
     * board.
     */
    public static final PromptContent uploadRecordingsPrompt = new PromptContent(2);
    public static final PromptContent siteUserPrompt = new PromptContent(3);
    /**
     * Kinds 4 and 15 both show "Senha" (password) but are separate instances, so editing one case
     * leaves the other unchanged.
     */
    public static final PromptContent passwordPrompt = new PromptContent(4);
    public static final PromptContent recordingNamePrompt = new PromptContent(5);
    public static final PromptContent carPrompt = new PromptContent(6);
    public static final PromptContent notesPrompt = new PromptContent(7);
    public static final PromptContent searchPlatePrompt = new PromptContent(8);
    /**
     * Kinds 9 to 15 cover demo use without a board, connection setup (Wi-Fi and address), the
     * nearby-networks question, the location-permission text, the board address, the network name
     * and the network password.
     */
    public static final PromptContent demoPrompt = new PromptContent(9);
    public static final PromptContent wifiSetupPrompt = new PromptContent(10);
    public static final PromptContent nearbyNetworksPrompt = new PromptContent(11);
    public static final PromptContent locationPermissionPrompt = new PromptContent(12);
    public static final PromptContent boardAddressPrompt = new PromptContent(13);
    public static final PromptContent networkNamePrompt = new PromptContent(14);
    public static final PromptContent networkPasswordPrompt = new PromptContent(15);
    /**
     * Kind 16 is a long notice that the app only listens and sends no frames over CAN, K-line or
     * Ethernet. Kind 17 is the short "Só escuta" (listen only) label.
     */
    public static final PromptContent listenOnlyInfo = new PromptContent(16);
    public static final PromptContent listenOnly = new PromptContent(17);
    /**
     * Kind 18 asks whether to change the board mode. Kinds 19 to 22 are the choices "Normal
     * (confirma)", "Tudo" (all), "Só a lista" (only the list) and "Tudo menos a lista" (all but
     * the list).
     */
    public static final PromptContent changeBoardModePrompt = new PromptContent(18);
    public static final PromptContent normalConfirm = new PromptContent(19);
    public static final PromptContent allOption = new PromptContent(20);
    public static final PromptContent listOnly = new PromptContent(21);
    public static final PromptContent allButListOption = new PromptContent(22);
    /**
     * Kind 23 labels the identifiers as hexadecimal, and kind 24 shows a fixed sample string of
     * identifiers as a hint.
     */
    public static final PromptContent hexIdentifiers = new PromptContent(23);
    public static final PromptContent canIdsHint = new PromptContent(24);
    /**
     * Kind 25 passes no string at all; the slot only runs the flag test.
     */
    public static final PromptContent emptyContent = new PromptContent(25);
    /**
     * Kinds 26 to 29 are "ID", "por Hz" (per Hz), the Logger-mode explanation and "Nota
     * (opcional)" (optional note).
     */
    public static final PromptContent idPrompt = new PromptContent(26);
    public static final PromptContent hzPrompt = new PromptContent(27);
    public static final PromptContent loggerModeInfo = new PromptContent(28);
    public static final PromptContent optionalNotePrompt = new PromptContent(29);
    /**
     * Set once in the constructor and read on every invoke. Values 0 to 28 have their own cases,
     * and everything else, 29 included, reaches the default.
     */
    public final int kind;

    public PromptContent(int kind) {
        this.kind = kind;
    }

    /**
     * p1 must be a G.p_2 and p2 a Number; any other type throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                G.p_2 $composer = (G.p_2) p1;
                // This test repeats in every case. It masks the low two bits of p2: with p2 = 2
                // the result is 2, so if $composer.B() is also true, only $composer.P() runs and
                // the case returns before D.q1_2.b. With p2 = 0, 1 or 3 the label is always passed
                // on.
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Plain labels pass the string, nulls and zeros for the unused slots, the
                // composer, then 6, 0 and 131070. The cases that differ keep the same argument
                // order.
                D.q1_2.b("Chave da API", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 1: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Pergunta", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 2: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Label for sending recordings to the site.
                D.q1_2.b("Enviar gravações ao site", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 3: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Usuário do site", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 4: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Senha", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 5: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Nome da gravação", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 6: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Carro", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 7: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Notes hint asking what the user did and under which condition.
                D.q1_2.b("Notas (o que você fez, em que condição)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 8: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Procurar a placa", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 9: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Demo mode, used without a board.
                D.q1_2.b("Demonstração (sem placa)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 10: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Entry point for adjusting the Wi-Fi and board address.
                D.q1_2.b("Ajustar a conexão (Wi-Fi e endereço)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 11: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Asks whether to look at nearby networks.
                D.q1_2.b("Ver as redes por perto?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 12: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // The middle phrase follows the API level. SDK_INT 33 or higher inserts
                // "dispositivos Wi-Fi por perto" (nearby Wi-Fi devices); 32 or lower inserts
                // "Localização" (location). The three pieces go to B.m_2.g. This is the only case
                // that passes 0 rather than 6 after the composer.
                D.q1_2.b(B.m_2.g("Com esta permissão o app sabe quando a placa está ao alcance e entra no Wi-Fi dela sozinho ao abrir, sem janela nenhuma na tela. O Android chama a permissão de ", (Build.VERSION.SDK_INT >= 33) ? "dispositivos Wi-Fi por perto" : "Localização", "; o BTT Can não usa o GPS e não guarda a sua posição. Sem ela o app não procura sozinho: você toca em \"sem conexão\", no topo, para procurar."), null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 13: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Endereço da placa", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 14: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Nome da rede", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 15: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Senha", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 16: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // The only case that passes AppColors.colorSilver and a.a_2.B(12) in the third and
                // fourth slots, with 3078 and 131058 in place of 6 and 131070.
                D.q1_2.b("Esta versão só escuta: o BTT Can não manda nenhum quadro ao carro, nem pelo CAN, nem pela K-line, nem pelo Ethernet. A transmissão (quadros, comandos de diagnóstico) é de uma fase seguinte e vai vir desligada, com confirmação, por canal.", null, AppColors.colorSilver, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131058);
                return Unit.INSTANCE;
            }
            case 17: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Só escuta", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 18: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Question shown before switching the board's mode.
                D.q1_2.b("Trocar o modo da placa?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 19: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // First of the option labels for kinds 19 to 22.
                D.q1_2.b("Normal (confirma)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 20: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Tudo", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 21: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Só a lista", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 22: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Tudo menos a lista", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 23: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Identificadores em hexa", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 24: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // The sample identifiers are shown exactly as written.
                D.q1_2.b("7E8 18DAF110 7E0/7F0", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 25: {
                G.p_2 $composer = (G.p_2) p1;
                // The check has no early return here, but both paths reach the same return, so
                // nothing is passed in either case.
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("ID", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            case 27: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Reads $composer.k(p0.j0_2.f) and casts it to J0.b_2, which throws if the value
                // is of another type. It passes G(13) in the fourth slot and 1 in the eleventh,
                // with flags 6, 3456 and 118774.
                D.q1_2.b("por Hz", null, 0L, ((J0.b_2) $composer.k(p0.j0_2.f)).G(13), null, null, 0L, 0L, 0, false, 1, 0, null, $composer, 6, 3456, 118774);
                return Unit.INSTANCE;
            }
            case 28: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                // Explains that the board is in Logger mode and must switch to Monitor mode and
                // restart to use the CAN monitor. Wi-Fi drops for a few seconds and the app
                // reconnects on its own.
                D.q1_2.b("A placa está no modo Logger (a leitura de canais do carro). Para usar o Monitor CAN ela precisa mudar para o modo Monitor e reiniciar; o Wi-Fi some por alguns segundos e o app reconecta sozinho. Para devolver a placa ao modo Logger, use o botão da aba Placa. A troca automática, sem esta pergunta, fica na aba Placa.", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
            // Reached by kind 29 and by any other value outside 0 to 28, such as 30 or -1, so an
            // unknown kind still shows "Nota (opcional)".
            default: {
                G.p_2 $composer = (G.p_2) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                D.q1_2.b("Nota (opcional)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                return Unit.INSTANCE;
            }
        }
    }

}
