package app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import app.activity.OwnerActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The program's start: runs the app under Robolectric and reads commands on standard input:
 * screen, tap TEXT [#N], type LABEL TEXT, wait MS, quit. After each command it prints the activities the app
 * started (a document request is answered by saving into target/documentos) and the screen.
 * SITE=URL points the app's site setting ("site_endereco") at a cloud site before the Activity starts.
 * The phone's active network is a Wi-Fi with internet (the host's part, as the site stand-in is reached through it).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherSession {

    public static void main(String[] args) {
        JUnitCore.main(LauncherSession.class.getName());
    }

    @Test
    public void run() throws Exception {
        PrintStream out = System.out;
        standin.keystore.AndroidKeyStoreStandin.install();
        String site = System.getenv("SITE");
        if (site != null) RuntimeEnvironment.getApplication().getSharedPreferences("garrito", 0).edit().putString("site_endereco", site).commit();
        wifiWithInternet(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
        Activity activity = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        settle(300);
        out.println(screen(activity));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "quit":
                    return;
                case "tap":
                    int n = 1;
                    if (rest.matches(".* #[0-9]+")) {
                        n = Integer.parseInt(rest.substring(rest.lastIndexOf('#') + 1));
                        rest = rest.substring(0, rest.lastIndexOf('#')).trim();
                    }
                    View target = nth(activity, rest, n);
                    if (target == null) out.println("(nada mostra \"" + rest + "\")");
                    else click(target);
                    break;
                case "type":
                    EditText field = (EditText) find(activity, rest, true);
                    if (field == null) out.println("(nenhum campo em \"" + rest + "\")");
                    else field.setText(rest.substring(label(field).length()).trim());
                    break;
                case "wait":
                    settle(Long.parseLong(rest));
                    break;
                case "screen":
                    break;
                default:
                    out.println("(comandos: screen, tap TEXTO [#N], type RÓTULO TEXTO, wait MS, quit)");
            }
            settle(100);
            started(activity, out);
            out.println(screen(activity));
        }
    }

    /** Prints each activity the app started; a document request is answered with a file in target/documentos. */
    static void started(Activity activity, PrintStream out) throws Exception {
        for (IntentForResult asked; (asked = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            Intent intent = asked.intent;
            String title = intent.getStringExtra(Intent.EXTRA_TITLE);
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                out.println("(atividade: " + intent.getAction() + " " + inner.getAction() + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM) + ")");
            } else if (Intent.ACTION_CREATE_DOCUMENT.equals(intent.getAction())) {
                File file = new File("target/documentos", title);
                file.getParentFile().mkdirs();
                Uri doc = Uri.parse("content://documentos/" + Uri.encode(title));
                shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(doc, () -> {
                    try {
                        return new FileOutputStream(file);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                });
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(doc));
                settle(300);
                out.println("(atividade: " + intent.getAction() + " \"" + title + "\": salvo em " + file.getAbsolutePath() + ")");
            } else {
                out.println("(atividade: " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : title) + ")");
            }
        }
        while (shadowOf(activity).getNextStartedActivity() != null) { }
    }

    /** Lets the main looper and the background work run for about ms milliseconds. */
    /** Makes the phone's active network a Wi-Fi with internet; returns its capabilities. */
    static NetworkCapabilities wifiWithInternet(ConnectivityManager net) {
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(net).setNetworkCapabilities(net.getActiveNetwork(), wifi);
        return wifi;
    }

    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    public static String label(View view) {
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            return hint == null ? "" : hint.toString();
        }
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** The control showing text (a field whose label starts the text, when field is true). */
    public static View find(Activity activity, String text, boolean field) {
        List<View> all = new ArrayList<>();
        for (View root : roots(activity)) collect(root, all);
        for (View view : all) {
            String shown = label(view);
            if (shown.isEmpty()) continue;
            if (field ? view instanceof EditText && text.startsWith(shown) : !(view instanceof EditText) && shown.equals(text)) return view;
        }
        return null;
    }

    /** The n-th control (from 1) showing text, the screen's first, then the dialog's; else the n-th whose label begins with text. */
    public static View nth(Activity activity, String text, int n) {
        List<View> all = new ArrayList<>(), exact = new ArrayList<>(), begins = new ArrayList<>();
        for (View root : roots(activity)) collect(root, all);
        for (View view : all) {
            String shown = label(view);
            if (view instanceof EditText || shown.isEmpty() || !view.isClickable() && switchOf(view) == null) continue;
            if (shown.equals(text)) exact.add(view);
            else if (shown.startsWith(text)) begins.add(view);
        }
        List<View> found = exact.isEmpty() ? begins : exact;
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    /** Clicks the control; a switch row's label clicks the row's switch. */
    public static void click(View target) {
        if (!target.isClickable() && switchOf(target) != null) target = switchOf(target);
        target.performClick();
    }

    /** The switch in the row that holds view, if any. */
    static View switchOf(View view) {
        View found = null;
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) view.getParent();
            for (int i = 0; i < row.getChildCount(); i++) if (row.getChildAt(i) instanceof CompoundButton) found = row.getChildAt(i);
        }
        return found;
    }

    public static void collect(View view, List<View> all) {
        if (view.getVisibility() != View.VISIBLE) return;
        all.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), all);
        }
    }

    /** Texts as text; buttons as [label]; fields as {label: value}; switches and chips with their state. */
    public static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder("----\n");
        for (View root : roots(activity)) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View view : all) {
                String line;
                if (view instanceof EditText) line = "{" + label(view) + ": " + ((EditText) view).getText() + "}";
                else if (view instanceof CompoundButton) line = (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + label(view);
                else if (view instanceof Button) line = "[" + label(view) + "]" + (view.isEnabled() ? "" : " (desligado)");
                else if (view instanceof TextView && !label(view).isEmpty()) line = label(view);
                else continue;
                sb.append(line).append('\n');
            }
        }
        return sb.append("----").toString();
    }
}
