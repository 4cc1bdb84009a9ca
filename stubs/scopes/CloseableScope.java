// Stand-in: androidx.lifecycle.CloseableCoroutineScope (viewModelScope) under a made-up name: the view model's scope.
package scopes;

public interface CloseableScope extends P1.x_2 {
}
