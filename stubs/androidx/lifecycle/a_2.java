// Stand-in: androidx.lifecycle.AndroidViewModel under its R8 name; the view models extend it.
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }
}
