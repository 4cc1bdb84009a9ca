// Stands in for Compose's updateChangedFlags under a made-up name.
package runtime;

public final class Flags {
    public static int updateChanged(int flags) {
        return flags;
    }
}
