// Stand-in: androidx.lifecycle viewModelScope and creation-extras keys under the R8 name I_2; the real ones do the work.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class I_2 {
    public static final CreationExtras.Key a = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final CreationExtras.Key b = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final CreationExtras.Key c = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    private I_2() {
    }

    public static scopes.CloseableScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel)::getCoroutineContext;
    }

    public static scopes.CloseableScope getViewModelScope(ViewModel viewModel) {
        return g(viewModel);
    }
}
