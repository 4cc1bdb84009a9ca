/*
 * Maps text roles to fixed palette entries, read as packed long color values when the class loads.
 */
package app.recording;

/** As cores da tela pelo papel de cada texto, tiradas da paleta do app. */
public final class Colors {
    public static final long primary = AppColors.colorBlue;
    public static final long onSurface = AppColors.colorWhite;
    public static final long surface = AppColors.colorSlate;
    public static final long muted = AppColors.colorSilver;
    /**
     * Muted, detail, help, textSecondary and border all resolve to the same silver, and highlight
     * and statusOffline share amber. Keeping them as separate fields lets one role be recolored
     * without touching the others.
     */
    public static final long detail = AppColors.colorSilver;
    public static final long help = AppColors.colorSilver;
    public static final long textSecondary = AppColors.colorSilver;
    public static final long border = AppColors.colorSilver;
    public static final long highlight = AppColors.colorAmber;
    public static final long error = AppColors.colorRed;
    public static final long statusOnline = AppColors.colorTeal;
    public static final long statusOffline = AppColors.colorAmber;
    public static final long okTextColor = AppColors.colorTeal;
}
