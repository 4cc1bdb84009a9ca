// Stands in for Compose's dark colour tokens under a made-up name; the stand-in draws no theme colours, so they are unspecified (0).
package tokens;

public final class DarkColorTokens {
    public static final long ERROR_CONTAINER = 0, INVERSE_ON_SURFACE = 0, INVERSE_PRIMARY = 0, INVERSE_SURFACE = 0, ON_ERROR_CONTAINER = 0,
            ON_PRIMARY_CONTAINER = 0, ON_SECONDARY_CONTAINER = 0, ON_TERTIARY = 0, ON_TERTIARY_CONTAINER = 0, PRIMARY_CONTAINER = 0, SCRIM = 0,
            SECONDARY_CONTAINER = 0, SURFACE_BRIGHT = 0, SURFACE_CONTAINER = 0, SURFACE_CONTAINER_HIGH = 0, SURFACE_CONTAINER_HIGHEST = 0,
            SURFACE_CONTAINER_LOW = 0, SURFACE_CONTAINER_LOWEST = 0, SURFACE_DIM = 0, TERTIARY = 0, TERTIARY_CONTAINER = 0;
}
