// Stand-in: activity-compose's ActivityResultLauncherHolder under a made-up name: the registered key.
package result;

public final class LauncherRef {
    public String key;
}
