// Stands in for Compose's snapshot mutation policy under a made-up name.
package app.util;

public final class SentinelValue {
    public static final SentinelValue UNSET = new SentinelValue();
}
