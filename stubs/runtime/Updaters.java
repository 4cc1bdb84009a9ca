// Stands in for Compose's Updater.set under a made-up name.
package runtime;

public final class Updaters {
    public static void set(Object setter, runtime.Composer c, Object value) {
        ((Composer) c).set(value);
    }
}
