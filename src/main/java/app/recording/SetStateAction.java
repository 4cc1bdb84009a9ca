/*
 * Single-argument callbacks that all write into one state holder. invoke casts the argument for
 * its kind, may reshape it, then calls state.setValue. Kind 0 instead adds lazy items counted from
 * the List held in state, and kind 6 reads a pending Function1 from state, clears it and calls it
 * with the picked Uri. Some string kinds uppercase the input or keep only its digits before
 * passing it through O1.f_2.z0 with a number.
 */
package app.recording;

import android.net.Uri;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks that store their input in {@code state}; {@code kind} selects how the input is filtered first.
 */
public final class SetStateAction implements F1.c_2 {
    public final int kind;
    public final G.c0_2 state;

    public SetStateAction(G.c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        G.c0_2 $state = this.state;
        switch (kind) {

            case 0: {
                s.g_2 lazy = (s.g_2) p1;
                // checkNotNullParameter throws if the receiver is null, before any items are
                // added.
                Intrinsics.checkNotNullParameter(lazy, "$this$LazyColumn");
                // The item count is the size of the state's List at the moment this runs; for
                // example, 3 entries give 3 items. Each item is rendered by an ItemRenderer
                // holding the same state holder.
                s.g_2.b(lazy, ((List) $state.getValue()).size(), null, new O.a_2(new ItemRenderer($state), true, 1971312860), 6);
                return unit;
            }

            case 5: {
                ((Boolean) p1).booleanValue();
                // Kinds 5, 8 and 11 store the Boolean unchanged; the unboxing above throws if p1
                // is null.
                $state.setValue((Boolean) p1);
                return unit;
            }

            case 11: {
                ((Boolean) p1).booleanValue();
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue((Boolean) p1);
                return unit;
            }

            case 6: {
                Uri it = (Uri) p1;
                // The pending callback is taken out and state is set to null before it is called,
                // so it fires at most once per stored value.
                Function1 result = (Function1) $state.getValue();
                $state.setValue(null);
                // A null Uri or a missing callback still leaves state cleared and calls nothing.
                if (it != null && result != null) {
                    result.invoke(new UriSource(it));
                }
                return unit;
            }

            case 8: {
                ((Boolean) p1).booleanValue();
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue((Boolean) p1);
                return unit;
            }

            case 10: {
                String raw = (String) p1;
                Intrinsics.checkNotNullParameter(raw, "it");
                // Locale.ROOT keeps uppercasing the same on every device locale; for example,
                // "7e8" becomes "7E8" even under a Turkish locale.
                String upper = raw.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue(upper);
                return unit;
            }

            case 7: {
                String raw = (String) p1;
                Intrinsics.checkNotNullParameter(raw, "it");
                // Kind 7 keeps the text's case and passes it with 40.
                String upper = O1.f_2.z0(raw, 40);
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue(upper);
                return unit;
            }

            case 9: {
                String raw = (String) p1;
                Intrinsics.checkNotNullParameter(raw, "it");
                String upper = raw.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                // Kind 9 uppercases first and then passes the result with 8, so "18daf110" reaches
                // z0 as "18DAF110".
                String upper2 = O1.f_2.z0(upper, 8);
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue(upper2);
                return unit;
            }

            case 12: {
                String raw = (String) p1;
                Intrinsics.checkNotNullParameter(raw, "it");
                StringBuilder sb = new StringBuilder();
                // Keeps only characters for which Character.isDigit is true, which includes digits
                // from non-Latin scripts; for example, "1a2b" becomes "12" before z0 with 3.
                for (int i = 0; i < raw.length(); i++) {
                    char c = raw.charAt(i);
                    if (Character.isDigit(c)) sb.append(c);
                }
                String upper3 = O1.f_2.z0(sb.toString(), 3);
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue(upper3);
                return unit;
            }

            case 13: {
                String raw = (String) p1;
                Intrinsics.checkNotNullParameter(raw, "it");
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < raw.length(); i++) {
                    char ch = raw.charAt(i);
                    if (Character.isDigit(ch)) sb2.append(ch);
                }
                // Same digit filter as kind 12, but passed with 4.
                String upper3 = O1.f_2.z0(sb2.toString(), 4);
                List tabLabels = app.recording.LoggerScreensKt.getTabLabels();
                $state.setValue(upper3);
                return unit;
            }

            // Kinds 1, 2, 3 and 4 store the string unchanged after the null check.
            case 1: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                $state.setValue(it);
                return unit;
            }

            case 3: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                $state.setValue(it);
                return unit;
            }

            case 2: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                List suggestions = ChatScreens.suggestions;
                $state.setValue(it);
                return unit;
            }

            case 4: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                $state.setValue(it);
                return unit;
            }

            // Covers every kind not listed above, such as 14 or a negative value, and stores the
            // string unchanged.
            default: {
                String it = (String) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                List tabLabels = LoggerScreensKt.getTabLabels();
                $state.setValue(it);
                return unit;
            }
        }
    }
}
