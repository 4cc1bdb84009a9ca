package app.recording;

import app.device.model.GatilhoConfig;

/** Small readers shared by the trigger section. */
public final class TriggerUi {
    /** The trigger filters are shown in the monospace font. */
    public static final C0.o_2 filterFontWeight = AppConstants.monospaceFont;

    public static GatilhoConfig currentConfig(G.c0_2 state) {
        return (GatilhoConfig) state.getValue();
    }

    /** Why the last triggered recording stopped, as the board reports it (parouPor). */
    public static String stopReasonText(int reason) {
        switch (reason) {
            case 1: return "a mensagem de parada";
            case 2: return "silêncio";
            case 3: return "tempo máximo";
            case 4: return "tamanho máximo";
            case 8: return "desarme";
            default: return "motivo " + reason;
        }
    }
}
