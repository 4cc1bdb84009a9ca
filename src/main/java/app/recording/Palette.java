/*
 * Holds status colors as AppColors values; teal, amber, red and silver each serve two roles, white
 * one.
 */
package app.recording;

/** As cores de estado (fontes da placa, envio ao site). */
public final class Palette {
    public static final long OK = AppColors.colorTeal;
    public static final long WARNING = AppColors.colorAmber;
    public static final long ERROR = AppColors.colorRed;
    public static final long MUTED = AppColors.colorSilver;
    /**
     * Text roles copy AppColors directly rather than the status fields, so recoloring OK leaves
     * infoText teal.
     */
    public static final long primaryText = AppColors.colorWhite;
    public static final long secondaryText = AppColors.colorSilver;
    public static final long infoText = AppColors.colorTeal;
    public static final long highlight = AppColors.colorAmber;
    public static final long errorText = AppColors.colorRed;
}
