// Stand-in: Compose's font weight adjustment helper (API 31+) under its R8 name.
package C0;

import android.content.Context;

public final class n_2 {
    public static final n_2 a = new n_2();

    public int a(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
