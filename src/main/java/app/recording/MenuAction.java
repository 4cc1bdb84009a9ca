/*
 * Supplies fourteen shared label callbacks, each drawing one fixed Portuguese text through
 * InfoRow.text. All of them are instances of this one class, and the integer index given at
 * construction picks the label inside invoke, so a single switch serves every label. A caller
 * invokes an instance with a Composer and an integer change mask. The callback then either skips
 * its group or emits the text, and returns Unit.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.InfoRow;
import runtime.Composer;

/**
 * Implements the raw two-argument Kotlin function type, so an instance can be passed wherever
 * content taking a composer and a flags integer is expected. It keeps no state besides its index.
 */
public final class MenuAction implements Function2 {
    /**
     * Each constant is built once when the class loads and then reused, so callers that use it
     * share one callback object instead of allocating a new one on each pass.
     */
    public static final MenuAction saveFile = new MenuAction(0);
    public static final MenuAction share = new MenuAction(1);
    public static final MenuAction hexId = new MenuAction(2);
    public static final MenuAction bytesHex = new MenuAction(3);
    public static final MenuAction firstBytes = new MenuAction(4);
    public static final MenuAction exitDemo = new MenuAction(5);
    public static final MenuAction fromByte = new MenuAction(6);
    public static final MenuAction whenActive = new MenuAction(7);
    public static final MenuAction sendMessage = new MenuAction(8);
    public static final MenuAction onlyLimits = new MenuAction(9);
    /**
     * Index 10 renders "Passar uma mensagem", the same text as sendMessage at index 8, so these
     * two constants draw identical labels.
     */
    public static final MenuAction sendMessageAlt = new MenuAction(10);
    public static final MenuAction disconnect = new MenuAction(11);
    public static final MenuAction returnToLogger = new MenuAction(12);
    /**
     * Index 13 has no case of its own in invoke. It reaches the default branch, which draws "Parar
     * a busca".
     */
    public static final MenuAction stopSearch = new MenuAction(13);
    /**
     * Chooses the branch in invoke. Values 0 to 12 have their own cases; any other value,
     * including a negative one, takes the default branch.
     */
    public final int index;

    /**
     * The constructor is public and does not check its argument, so an out-of-range index still
     * builds an instance, and that instance draws the default label.
     */
    public MenuAction(int value) {
        this.index = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same steps and differs only in the string handed to
        // InfoRow.text.
        switch (this.index) {
            case 0:
                {
                    // The first argument must be a Composer and the second a Number; any other
                    // types make these casts throw ClassCastException.
                    Composer composer = (Composer) obj;
                    // Only the low two bits of the mask are tested. A mask of 6 gives 6 & 3 = 2,
                    // so a skipping composer jumps past the group and keeps the text already
                    // drawn. A mask of 7 gives 3, so the text is always re-emitted.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Apart from the text and the composer, every argument here is a fixed
                        // value repeated in all fourteen branches, so changing one means changing
                        // it in each case.
                        InfoRow.text("Salvar arquivo", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    // Unit.INSTANCE is returned so Kotlin callers of the function type receive a
                    // Unit result.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Compartilhar", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Identificador (hexa)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Bytes (hexa, ?? = qualquer)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Nos primeiros … bytes", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Sair da demonstração", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("A partir do byte nº", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Houver atividade", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Passar uma mensagem", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Só pelos limites", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Passar uma mensagem", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Desconectar", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Voltar a placa ao modo Logger", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
            // Reached by index 13 and by any index without a case, so an unexpected value still
            // draws "Parar a busca" rather than failing.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        InfoRow.text("Parar a busca", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
