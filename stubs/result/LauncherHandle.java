// Stand-in: activity-compose's ManagedActivityResultLauncher under a made-up name: the holder it launches through.
package result;

public final class LauncherHandle {
    public final LauncherRef ref;

    public LauncherHandle(LauncherRef ref) {
        this.ref = ref;
    }
}
