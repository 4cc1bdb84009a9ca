/*
 * Builds one dark colour palette from the app's colours and the dark token set, and wraps content
 * in the material theme using that palette. withTheme runs inside a restart group and registers a
 * callback holding its own arguments, so the composer can call it again.
 */
package app.recording;

import app.callbacks.RestartCallback;
import lambdas.LambdaFactory;
import lambdas.ThemeColors;
import material.ColorPalette;
import material.ThemeLocals;
import material.Themes;
import runtime.Composer;
import runtime.RecomposeScope;
import runtime.StaticLocal;
import tokens.DarkColorTokens;

public abstract class ThemedContainer {
    /**
     * Built once in the static initializer. White, blue, slate and navy each fill several slots,
     * so changing one AppColors value changes several colour roles at once.
     */
    public static final ColorPalette palette;

    static {
        long blue = AppColors.colorBlue;
        long white = AppColors.colorWhite;
        long lavender = AppColors.colorLavender;
        long black = AppColors.colorBlack;
        long slate = AppColors.colorSlate;
        long silver = AppColors.colorSilver;
        long navy = AppColors.colorNavy;
        long red = AppColors.colorRed;
        StaticLocal constants = ThemeLocals.LOCAL;
        palette = new ColorPalette(blue, white, DarkColorTokens.PRIMARY_CONTAINER, DarkColorTokens.ON_PRIMARY_CONTAINER, DarkColorTokens.INVERSE_PRIMARY, lavender, white, DarkColorTokens.SECONDARY_CONTAINER, DarkColorTokens.ON_SECONDARY_CONTAINER, DarkColorTokens.TERTIARY, DarkColorTokens.ON_TERTIARY, DarkColorTokens.TERTIARY_CONTAINER, DarkColorTokens.ON_TERTIARY_CONTAINER, black, white, slate, white, slate, silver, blue, DarkColorTokens.INVERSE_SURFACE, DarkColorTokens.INVERSE_ON_SURFACE, red, white, DarkColorTokens.ERROR_CONTAINER, DarkColorTokens.ON_ERROR_CONTAINER, navy, navy, DarkColorTokens.SCRIM, DarkColorTokens.SURFACE_BRIGHT, DarkColorTokens.SURFACE_DIM, DarkColorTokens.SURFACE_CONTAINER, DarkColorTokens.SURFACE_CONTAINER_HIGH, DarkColorTokens.SURFACE_CONTAINER_HIGHEST, DarkColorTokens.SURFACE_CONTAINER_LOW, DarkColorTokens.SURFACE_CONTAINER_LOWEST);
    }

    /**
     * The given colours are wrapped by LambdaFactory.create under a fixed key before being handed
     * to Themes.theme.
     */
    public static final void withTheme(ThemeColors themeColors, Composer composer, int changed) {
        composer.startRestartGroup(-950249804);
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ThemeColors themeColors1 = LambdaFactory.create(-1402965152, new AssistantLambda(8, themeColors), composer);
            Themes.theme(palette, null, null, themeColors1, composer, 3078);
        }
        RecomposeScope scope = composer.endRestartGroup();
        // endRestartGroup may return null, so the restart callback is attached only when a scope
        // exists.
        if (scope != null) {
            scope.updateBlock = new RestartCallback(changed, 8, themeColors);
        }
    }
}
