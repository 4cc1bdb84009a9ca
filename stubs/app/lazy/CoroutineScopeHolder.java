// Stands in for foundation's holder of the lazy list's coroutine scope under a made-up name.
package app.lazy;

public final class CoroutineScopeHolder {
    public kotlinx.coroutines.CoroutineScope scope;
}
