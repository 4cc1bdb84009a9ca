package app.launcher;

import static app.launcher.LauncherSession.find;
import static app.launcher.LauncherSession.screen;
import static app.launcher.LauncherSession.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import app.activity.OwnerActivity;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts the app as the launcher does and drives it as a person would: taps, typing, waiting for a text. */
public abstract class JobTestBase {

    Activity activity;

    @Before
    public void start() throws Exception {
        standin.keystore.AndroidKeyStoreStandin.install();
        activity = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        settle(200);
    }

    void tap(String text) throws Exception {
        assertNotNull("nothing shows " + text + "\n" + screen(activity), find(activity, text, false));
        LauncherSession.click(find(activity, text, false));
        settle(200);
    }

    /** The first button whose label starts with prefix (a running clock follows some labels). */
    android.view.View button(String prefix) {
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        for (android.view.View root : LauncherSession.roots(activity)) LauncherSession.collect(root, all);
        for (android.view.View v : all) if (v instanceof android.widget.Button && LauncherSession.label(v).startsWith(prefix)) return v;
        throw new AssertionError("no button " + prefix + "\n" + screen(activity));
    }

    void tapPrefix(String prefix) throws Exception {
        button(prefix).performClick();
        settle(300);
    }

    /** Taps the n-th control (from 0) that shows text. */
    void tapNth(String text, int n) throws Exception {
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        for (android.view.View root : LauncherSession.roots(activity)) LauncherSession.collect(root, all);
        all.removeIf(v -> !(v instanceof android.widget.Button) || !text.equals(LauncherSession.label(v)));
        all.get(n).performClick();
        settle(300);
    }

    void type(String label, String text) throws Exception {
        ((EditText) find(activity, label, true)).setText(text);
        settle(100);
    }

    void waitFor(String text, long ms) throws Exception {
        for (long t = 0; t < ms && !screen(activity).contains(text); t += 200) settle(200);
        assertTrue("no " + text + " in\n" + screen(activity), screen(activity).contains(text));
    }

}
