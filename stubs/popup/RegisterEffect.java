// Stand-in: activity-compose's registration effect under a made-up name: registers the result callback under the key, unregisters on disposal.
package popup;

public final class RegisterEffect implements functions.FontCallback {
    final result.LauncherRef ref;
    final activity.Registry registry;
    final String key;
    final Object contract, onResult;

    public RegisterEffect(result.LauncherRef ref, activity.Registry registry, String key, Object contract, Object onResult) {
        this.ref = ref;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object scope) {
        registry.callbacks.put(key, onResult);
        ref.key = key;
        return (Runnable) () -> registry.callbacks.remove(key);
    }
}
