// Stand-in: androidx.activity.result.ActivityResultLauncher under its R8 name (r0 = launch); the real launcher does the work.
package c;

import androidx.activity.result.ActivityResultLauncher;

public final class e_2 {
    private final ActivityResultLauncher<Object> launcher;

    @SuppressWarnings("unchecked")
    public e_2(ActivityResultLauncher<?> launcher) {
        this.launcher = (ActivityResultLauncher<Object>) launcher;
    }

    public void r0(Object input) {
        launcher.launch(input);
    }
}
