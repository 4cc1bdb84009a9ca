package app.device.model;

/** Request 32: live streaming on or off; mask bit n = stream channel n. */
public final class LogFlagsRequest {
    public final boolean enabled;
    public final int mask;

    public LogFlagsRequest(boolean enabled, int mask) {
        this.enabled = enabled;
        this.mask = mask;
    }
}
