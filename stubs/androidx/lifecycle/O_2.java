// Stand-in: androidx.lifecycle.ViewModelProvider.Factory under its R8 name (i = APPLICATION_KEY).
package androidx.lifecycle;

import android.app.Application;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface O_2 extends ViewModelProvider.Factory {
    CreationExtras.Key<Application> i = ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;
}
