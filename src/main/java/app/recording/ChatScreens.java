/*
 * Builds the chat screens from the state of a BttCanViewModel. chatRoot reads the started, hasKey
 * and notice values, shows a notice row when notice holds a message, then picks one of
 * startScreen, apiKeyScreen or chatScreen. chatScreen reads messages, busy, model, usage, key
 * label and pending input, and from them draws model chips, a cost line, either suggestion buttons
 * or the message list, and an input row with send, stop and new-chat buttons. renderMessage draws
 * one ChatItem by its runtime type and formats assistant text with a small Markdown subset.
 * sectionTitle puts content in a card under an upper-cased title, and every method ends by storing
 * an object built from its own arguments in the scope returned by composer.t().
 */
package app.recording;

import androidx.compose.foundation.layout.FillElement;

import app.agent.CallbackAction;
import app.agent.ChatItem;
import app.agent.ModelInfo;
import app.agent.TextMessage;
import app.agent.ToolOutcome;
import app.agent.Usage;
import app.agent.UserText;
import app.agent.Warning;
import app.canlog.DefaultValueSupplier;
import app.focus.FocusActionRunner;
import app.recordings.DeferredAction;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Has only static members and is declared abstract, so callers use its methods without creating an
 * instance.
 */
public abstract class ChatScreens {
    /**
     * Four fixed prompt texts in Portuguese, shown as buttons by chatScreen only while the message
     * list is empty; a click passes the chosen string to a DeferredAction with code 6.
     */
    public static final List suggestions = t1.l_2.l(new String[]{"Resuma o que est\u00e1 passando no barramento",
            "Quais identificadores parecem rota\u00e7\u00e3o ou velocidade?", "Procure contadores e checksums",
            "Vou pisar no freio: ache os sinais dele"});

    /**
     * Draws message beside a dismiss button. It builds its own dirty mask because, unlike
     * sectionTitle, it checks both parameters itself.
     */
    public static final void showNotice(String message, F1.a_2 onDismiss, G.p_2 composer, int changed) {
        composer.W(1951724991);
        // message adds 4 when composer.f reports it as changed and 2 otherwise; onDismiss adds 32
        // or 16 the same way. With changed 0 and neither changed, dirty is 2 | 16 = 18.
        int dirty = changed | (composer.f(message) ? 4 : 2) | (composer.h(onDismiss) ? 32 : 16);
        // 0x13 keeps the two "unchanged" bits (2 and 16) and bit 1. Only dirty 18 with bit 1 clear
        // passes the mask and reaches composer.B(). A changed message gives 4 | 16 = 20, and 20 &
        // 0x13 = 16, so the content is drawn again.
        if ((dirty & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            S.p_2 padded = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 16, 4);
            // This one color feeds both the modifier chain below and the message text, so both
            // always use the same highlight value.
            long color = Colors.highlight;
            S.p_2 modifier = androidx.compose.foundation.layout.b_2.k(p1.o_2.m(padded, 1, color), 10, 0.0F, 0.0F, 0.0F, 14);
            S.g_2 centerVertically = S.b_2.n;
            app.render.N_2 measurePolicy = app.render.M_2.a(r.j_2.a, centerVertically, composer, 48);
            // The hash is read before composer.Y() opens the node. The later check compares it
            // with the stored value and passes it to B.m_2.l only when composer.O_3 is set or the
            // two differ.
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 materialized = S.a_2.c(composer, modifier);
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            // composer.O_3 picks between building the node with factory and the h0() path. Either
            // way, the same four G.d_2.Q/B.m_2.l steps follow in the order policy, locals, hash,
            // modifier.
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicy);
            G.d_2.Q(o0.i_2.d, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            G.d_2.Q(o0.i_2.c, composer, materialized);
            long fontSize = a.a_2.B(12);
            // dirty & 0xe passes on only message's bits (2, 4 or 8) as the first-parameter bits of
            // the text call, and 0xd80 is ORed in as fixed flags.
            D.q1_2.b(message, androidx.compose.foundation.layout.b_2.i(app.render.O_2.a(1.0F), 0.0F, 6, 1), color, fontSize, null, null, 0L, 0L,
                    0, false, 0, 0, null, composer, dirty & 0xe | 0xd80, 0, 131056);
            // dirty >> 3 & 0xe moves onDismiss's bits into the first-parameter slot: 32 becomes 4
            // and 16 becomes 2.
            D.G0_2.e(onDismiss, null, false, null, null, null, ComposeLambdas.closeLabel, composer, dirty >> 3 & 0xe | 0x30000000, 510);
            // Closes the node opened by composer.Y() above; the skip branch opens none, so it has
            // nothing to close.
            composer.p(true);
        }
        // The stored IndexedAction gets the caller's original changed, not dirty, so it keeps the
        // caller's flags rather than the ones computed here.
        G.t0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new IndexedAction(message, onDismiss, changed, 0);
        }
    }

    /**
     * Draws one ChatItem chosen by runtime type: UserText, TextMessage, ToolOutcome, then Warning.
     * Each branch sits between composer.U with its own key and composer.p(false). Any other
     * subtype closes its group and throws P1.q_2.
     */
    public static final void renderMessage(ChatItem item, G.p_2 composer, int changed) {
        composer.W(-1357423993);
        // Only item's bits count here. With changed 0, an unchanged item gives 2 and may skip, and
        // a changed one gives 4 & 3 = 0 and draws. If the caller sets bit 1 (changed = 1), the
        // result is 3, so it draws.
        if (((changed | (composer.f(item) ? 4 : 2)) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            boolean isUser = item instanceof UserText;
            // The same shape value is used by both the user bubble and the assistant bubble below.
            C0.a_2 rectangle = Z.J_2.a_3;
            if (isUser) {
                composer.U(-282340280);
                String text = ((UserText) item).text;
                long fontSize = a.a_2.B(13);
                // User text is shown as a plain string, with no Markdown handling, on
                // Colors.primary at 0.25F.
                D.q1_2.b(text,
                        androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a,
                        48, 6, 16, 2), Z.u_2.b(0.25F, Colors.primary), rectangle), 10), 0L, fontSize, null, null, 0L, 0L, 0, false, 0, 0,
                        null, composer, 3072, 0, 131060);
                composer.p(false);
            } else {
                // index is the heading scan position. It sits outside the line loop, so it must be
                // reset to 0 after every line (see the end of the loop) or the next heading would
                // start scanning mid-string.
                int index = 0;
                boolean isText = item instanceof TextMessage;
                // The monospace font family is shared by code fences, inline code and tool outcome
                // labels.
                C0.o_2 monospace = C0.s_2.c;
                if (isText) {
                    composer.U(-282079601);
                    String raw = ((TextMessage) item).text;
                    // An empty message is drawn as a single ellipsis character, so the bubble is
                    // never empty.
                    String source = raw.length() == 0 ? "\u2026" : raw;
                    // Renders a small Markdown subset: code fences, headings, bullets, bold and inline code.
                    x0.c_2 builder = new x0.c_2();
                    // lines is both iterated and passed to t1.l_2.k at the end of each pass, so
                    // the same list decides the line content and where newline separators go.
                    List lines = O1.f_2.w0(source, new String[]{"\n"});
                    Iterator iterator = lines.iterator();
                    int lineIndex = 0;
                    // 0 outside a code fence and 1 inside; XOR with 1 flips it on each fence line.
                    int inCode = 0;
                    while (iterator.hasNext()) {
                        int nextIndex = lineIndex + 1;
                        String line = (String) iterator.next();
                        // A fence line only flips inCode. Because of the continue, no text and no
                        // trailing newline are added for it, so fences vanish from the output. An
                        // unclosed fence styles the rest of the message as code.
                        if (O1.m_2.g0(O1.f_2.C0(line).toString(), "```")) {
                            inCode ^= 1;
                            lineIndex = nextIndex;
                            continue;
                        }
                        // Inside a fence the raw line is added in muted monospace, with no
                        // heading, bullet, bold or backtick handling.
                        if (inCode != 0) {
                            long codeColor = Colors.muted;
                            // The value from builder.e is handed back to builder.d in finally, so
                            // the style is closed even if adding the text throws. Every styled
                            // span in this method follows this pair.
                            int style = builder.e(new x0.B_2(codeColor, 0L, null, null, null, monospace, null, 0L, null, null, null, 0L, null,
                                    null, 65502));
                            try {
                                builder.b(line);
                            } finally {
                                builder.d(style);
                            }
                        } else {
                            // heading is set before the '#' marks are stripped. It stays in use
                            // later to bold each plain character of the line.
                            boolean heading = O1.m_2.g0(O1.f_2.C0(line).toString(), "#");
                            if (heading) {
                                // Scans trimmed from index and skips every character found in
                                // marks. The inner loop's bound of 1 equals marks.length, and
                                // markIndex becomes -1 when charAt is not '#'.
                                String trimmed = O1.f_2.C0(line).toString();
                                char[] marks = {'#'};
                                int length = trimmed.length();
                                // Strips the leading '#' characters of the heading.
                                while (true) {
                                    CharSequence rest;
                                    if (index < length) {
                                        char charAt = trimmed.charAt(index);
                                        int markIndex = 0;
                                        while (true) {
                                            if (markIndex >= 1) {
                                                markIndex = -1;
                                                break;
                                            }
                                            if (charAt == marks[markIndex]) {
                                                break;
                                            }
                                            markIndex++;
                                        }
                                        // A '#' moves index on; the first other character ends the
                                        // skip. For "## Title", index stops at 2, rest is "
                                        // Title", and line becomes the result of O1.f_2.A0 on it.
                                        if ((markIndex >= 0 ? 1 : 0) != 0) {
                                            index++;
                                            continue;
                                        }
                                        rest = trimmed.subSequence(index, trimmed.length());
                                    } else {
                                        // A line made only of '#' leaves rest empty, so the
                                        // heading draws no text.
                                        rest = "";
                                    }
                                    line = O1.f_2.A0(rest.toString()).toString();
                                    break;
                                }
                            }
                            // The pattern matches optional leading whitespace, then '-' or '*',
                            // then at least one whitespace. "**bold" does not match because
                            // whitespace must follow the first '*'. This runs after heading
                            // stripping, so "# - x" becomes a bulleted heading.
                            D0.n_2 bullet = O1.e_2.a(new O1.e_2("^\\s*[-*]\\s+"), line);
                            if (bullet != null) {
                                String prefix = ((Matcher) bullet.a_3).group();
                                // The whole matched prefix, indentation included, is replaced by
                                // "• ". For example, "  - item" becomes "• item".
                                String body = line.substring(prefix.length());
                                line = "\u2022 ".concat(body);
                            }
                            int pos = 0;
                            // Scans line one position at a time. Each pass either takes a whole
                            // bold or code span and jumps past its closing marker, or adds one
                            // character and moves pos by 1.
                            while (pos < line.length()) {
                                if (line.startsWith("**", pos)) {
                                    int start = pos + 2;
                                    // The closing "**" is searched from start, after the opening
                                    // pair. For "a **b** c": pos 2, start 4, end 5, so "b" is
                                    // bolded and pos becomes 7.
                                    int end = O1.f_2.n0(start, 4, line, "**", false);
                                    // When no positive end comes back, control falls through and
                                    // the '*' is added as a plain character, so an unmatched "**"
                                    // stays visible.
                                    if (end > 0) {
                                        int style = builder.e(new x0.B_2(0L, 0L, C0.m_2.i, null, null, null, null, 0L, null,
                                                null, null, 0L, null, null, 65531));
                                        try {
                                            String part = line.substring(start, end);
                                            builder.b(part);
                                        } finally {
                                            builder.d(style);
                                        }
                                        // Skips the two closing asterisks. An empty pair "****"
                                        // gives start 2 and end 2, adds an empty bold span, and
                                        // moves pos to 4.
                                        pos = end + 2;
                                        continue;
                                    }
                                }
                                if (line.charAt(pos) == '`') {
                                    int start = pos + 1;
                                    // The closing backtick is searched from the character after
                                    // the opening one. For "`x`": start 1, end 2, part "x", then
                                    // pos becomes 3.
                                    int end = O1.f_2.o0(line, '`', start, 4);
                                    if (end > 0) {
                                        long codeColor = Colors.highlight;
                                        int style = builder.e(new x0.B_2(codeColor, 0L, null, null, null, monospace, null, 0L, null, null,
                                                null, 0L, null, null, 65502));
                                        try {
                                            String part = line.substring(start, end);
                                            builder.b(part);
                                        } finally {
                                            builder.d(style);
                                        }
                                        // An unmatched backtick falls through like an unmatched
                                        // "**" and is shown as is.
                                        pos = end + 1;
                                        continue;
                                    }
                                }
                                // Plain characters go straight into builder.a, one at a time,
                                // rather than through builder.b.
                                StringBuilder buffer = builder.a;
                                // In a heading, each plain character gets its own bold span. Bold
                                // spans are bold anyway, but code spans inside headings are not
                                // made bold.
                                if (heading) {
                                    int style = builder.e(new x0.B_2(0L, 0L, C0.m_2.i, null, null, null, null, 0L, null, null,
                                            null, 0L, null, null, 65531));
                                    try {
                                        buffer.append(line.charAt(pos));
                                    } finally {
                                        builder.d(style);
                                    }
                                } else {
                                    buffer.append(line.charAt(pos));
                                }
                                pos++;
                            }
                        }
                        // The newline is added only while lineIndex is below t1.l_2.k(lines).
                        // Fence lines skip this step through their continue.
                        if (lineIndex < t1.l_2.k(lines)) {
                            builder.b("\n");
                        }
                        lineIndex = nextIndex;
                        // Resets the heading scan position for the next line, as noted where index
                        // is declared.
                        index = 0;
                    }
                    x0.f_2 annotated = builder.f();
                    long fontSize = a.a_2.B(13);
                    long lineHeight = a.a_2.B(18);
                    // The assistant bubble uses the built annotated text with a 13 sp size and an
                    // 18 sp line height, on Colors.surface with a 1-wide Colors.border edge.
                    D.q1_2.c(annotated,
                            androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(p1.o_2.m(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a,
                            16, 6, 32, 2), 1, Colors.border), Colors.surface, rectangle), 10), 0L, fontSize, null, 0L, null, lineHeight, 0, false, 0, 0, null,
                            null, null, composer, 3072, 6, 261108);
                    composer.p(false);
                } else {
                    boolean isTool = item instanceof ToolOutcome;
                    S.m_2 modifierCompanion = S.m_2.a;
                    if (isTool) {
                        composer.U(-281761107);
                        ToolOutcome outcome = (ToolOutcome) item;
                        // Failed outcomes get a "✕ " prefix and Colors.error; others get "▸ " and
                        // Colors.muted.
                        String label = (outcome.error ? "\u2715 " : "\u25b8 ") + outcome.label;
                        long fontSize = a.a_2.B(12);
                        long color = outcome.error ? Colors.error : Colors.muted;
                        D.q1_2.b(label, androidx.compose.foundation.layout.b_2.h(modifierCompanion, 24, 2), color, fontSize, null, monospace, 0L, 0L, 0,
                                false, 0, 0, null, composer, 3120, 0, 130992);
                        composer.p(false);
                    } else {
                        // Any type other than the four handled ones still closes the group opened
                        // by composer.U before throwing, so the open and close calls stay
                        // balanced.
                        if (!(item instanceof Warning)) {
                            composer.U(1099270278);
                            composer.p(false);
                            throw new P1.q_2();
                        }
                        composer.U(-281480619);
                        String text = ((Warning) item).text;
                        long fontSize = a.a_2.B(12);
                        long color = Colors.highlight;
                        D.q1_2.b(text, androidx.compose.foundation.layout.b_2.h(modifierCompanion, 16, 4), color, fontSize, null, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 3504, 0, 131056);
                        composer.p(false);
                    }
                }
            }
        }
        // The handler calls renderMessage again with the same item and with changed | 1 passed
        // through G.d_2.T. Bit 1 makes the skip test in this method fail on that call.
        G.t0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new F1.e_2() {
                @Override
                public Object g(Object c, Object ignored) {
                    renderMessage(item, (G.p_2) c, G.d_2.T(changed | 1));
                    return s1.n_2.a;
                }
            };
        }
    }

    /**
     * Draws a column holding a sectionTitle card whose body is an ApiKeyLambda. The lambda gets a
     * text state, the view model and the observed keyStatus value.
     */
    public static final void apiKeyScreen(BttCanViewModel viewModel, G.p_2 composer, int changed) {
        composer.W(-1743179907);
        // When changed & 6 is 0, the caller did not report viewModel's state, so composer.h
        // decides between 4 and 2. With changed 0 and h false the value is 2, so the skip test
        // runs. A caller passing 4 gives 4 & 3 = 0, so it draws.
        if ((((changed & 6) == 0 ? (composer.h(viewModel) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // keyStatus is read through G.d_2.u here and handed to the card body, so the body
            // reads the observed value and not the field directly.
            G.c0_2 keyField = G.d_2.u(viewModel.keyStatus, composer);
            Object[] inputs = new Object[0];
            composer.U(585100932);
            Object remembered = composer.K();
            // DefaultValueSupplier(4) is built only when composer.K() gives the G.l_2.a marker;
            // otherwise the stored one is reused.
            if (remembered == G.l_2.a) {
                remembered = new DefaultValueSupplier(4);
                composer.e0(remembered);
            }
            F1.a_2 init = (F1.a_2) remembered;
            composer.p(false);
            // With empty inputs, the state from g0.c_2.g0 depends only on init. The 3072 and 6
            // values are flags passed through unchanged.
            G.c0_2 instance = (G.c0_2) g0.c_2.g0(inputs, null, init, composer, 3072, 6);
            S.p_2 modifier = androidx.compose.foundation.layout.b_2.i(g0.c_2.q0(androidx.compose.foundation.layout.c_2.b,
                    g0.c_2.h0(composer)), 0.0F, 6, 1);
            r.u_2 measurePolicy = r.s_2.a(r.j_2.c, S.b_2.p, composer, 0);
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 materialized = S.a_2.c(composer, modifier);
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicy);
            G.d_2.Q(o0.i_2.d, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            G.d_2.Q(o0.i_2.c, composer, materialized);
            // 54 is 32 + 16 + 4 + 2. Inside sectionTitle, 54 & 0x13 = 18, so that call can take
            // its skip path.
            sectionTitle("Sua chave da Anthropic", O.f_2.b(-1267699087, new ApiKeyLambda(instance, viewModel, keyField), composer), composer, 54);
            composer.p(true);
        }
        G.t0_2 scope = composer.t();
        if (scope != null) {
            // Each screen stores an ActionWrapper with its own last argument: 0 for chatRoot, 1
            // here, 2 for chatScreen and 3 for startScreen.
            scope.d = new ActionWrapper(viewModel, changed, 1);
        }
    }

    /**
     * Same column-and-card structure as apiKeyScreen, but it reads no state of its own; the card
     * body is AssistantLambda with mode 0 and the view model.
     */
    public static final void startScreen(BttCanViewModel viewModel, G.p_2 composer, int changed) {
        composer.W(1211071050);
        if ((((changed & 6) == 0 ? (composer.h(viewModel) ? 4 : 2) | changed : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            S.p_2 modifier = androidx.compose.foundation.layout.b_2.i(g0.c_2.q0(androidx.compose.foundation.layout.c_2.b,
                    g0.c_2.h0(composer)), 0.0F, 6, 1);
            r.u_2 measurePolicy = r.s_2.a(r.j_2.c, S.b_2.p, composer, 0);
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 materialized = S.a_2.c(composer, modifier);
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicy);
            G.d_2.Q(o0.i_2.d, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            G.d_2.Q(o0.i_2.c, composer, materialized);
            sectionTitle("Conversar com o Claude", O.f_2.b(1940056638, new AssistantLambda(0, viewModel), composer), composer, 54);
            composer.p(true);
        }
        G.t0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionWrapper(viewModel, changed, 3);
        }
    }

    /**
     * Lays out a full-size column: model chips, cost line, an intro or the message list, the input
     * row, and a new-chat button when it applies. The six values read at the start drive every
     * part below.
     */
    public static final void chatScreen(BttCanViewModel viewModel, G.p_2 composer, int changed) {
        composer.W(896271411);
        if ((((changed & 6) == 0 ? changed | (composer.h(viewModel) ? 4 : 2) : changed) & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Six view model values are read through G.d_2.u before any layout, so all later
            // decisions in this call use the same snapshot of them.
            G.c0_2 messages = G.d_2.u(viewModel.messages, composer);
            G.X0_2 busy = G.d_2.u(viewModel.busy, composer);
            G.X0_2 model = G.d_2.u(viewModel.model, composer);
            G.X0_2 usage = G.d_2.u(viewModel.usage, composer);
            G.X0_2 keyLabel = G.d_2.u(viewModel.keyLabel, composer);
            G.c0_2 pendingInput = G.d_2.u(viewModel.pendingInput, composer);
            Object[] inputs = new Object[0];
            composer.U(-744453492);
            Object remembered = composer.K();
            G.W_2 emptyMarker = G.l_2.a;
            if (remembered == emptyMarker) {
                // Code 3 selects this supplier for the input text state, the same way apiKeyScreen
                // uses code 4 for its own field.
                remembered = new DefaultValueSupplier(3);
                composer.e0(remembered);
            }
            F1.a_2 init = (F1.a_2) remembered;
            composer.p(false);
            G.c0_2 input = (G.c0_2) g0.c_2.g0(inputs, null, init, composer, 3072, 6);
            s.u_2 listState = s.x_2.a(composer);
            String pending = (String) pendingInput.getValue();
            composer.U(-744450450);
            // SubmitKeyAction is rebuilt when any of pendingInput, input or viewModel is reported
            // changed, or when no value is stored yet. It is then passed to G.d_2.e together with
            // the current pending string.
            boolean changedPending = composer.f(pendingInput) | composer.f(input) | composer.h(viewModel);
            Object effect = composer.K();
            if (changedPending || effect == emptyMarker) {
                effect = new SubmitKeyAction(viewModel, pendingInput, input, null);
                composer.e0(effect);
            }
            F1.e_2 prefill = (F1.e_2) effect;
            composer.p(false);
            G.d_2.e(prefill, composer, pending);
            // The count and the value t1.k_2.D returns for the list are the two keys for the
            // effect below. Adding an item changes the count, and replacing the last item changes
            // the second key.
            Integer count = ((List) messages.getValue()).size();
            Object last = t1.k_2.D((List) messages.getValue());
            composer.U(-744445976);
            boolean changedScroll = composer.f(messages) | composer.f(listState);
            Object scrollEffect = composer.K();
            if (changedScroll || scrollEffect == emptyMarker) {
                // LoadTracksCoroutine gets the same listState that is later handed to the message
                // list, so the effect and the list share one state.
                scrollEffect = new LoadTracksCoroutine(listState, messages, null);
                composer.e0(scrollEffect);
            }
            F1.e_2 scroll = (F1.e_2) scrollEffect;
            composer.p(false);
            G.d_2.f(count, last, scroll, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            r.d_2 arrangementTop = r.j_2.c;
            S.f_2 alignStart = S.b_2.p;
            r.u_2 columnPolicy = r.s_2.a(arrangementTop, alignStart, composer, 0);
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 materialized = S.a_2.c(composer, fillMaxSize);
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            G.d_2.Q(setPolicy, composer, columnPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            G.d_2.Q(setLocals, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            G.d_2.Q(setModifier, composer, materialized);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            float padding = 16;
            S.p_2 chipsModifier = g0.c_2.O(androidx.compose.foundation.layout.b_2.h(fillMaxWidth, padding, 4), g0.c_2.h0(composer));
            float gap = 6;
            // The chip row spaces its children 6 apart and reuses factory from the outer column
            // when composer.O_3 is set.
            app.render.N_2 chipsPolicy = app.render.M_2.a(new r.g_2(gap), S.b_2.m, composer, 6);
            int chipsHash = composer.P;
            G.n0_2 chipsLocals = composer.m();
            S.p_2 chipsMaterialized = S.a_2.c(composer, chipsModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.Q(setPolicy, composer, chipsPolicy);
            G.d_2.Q(setLocals, composer, chipsLocals);
            if (composer.O_3 || !G1.j_2.a(composer.K(), chipsHash)) {
                B.m_2.l(chipsHash, composer, chipsHash, setHash);
            }
            G.d_2.Q(setModifier, composer, chipsMaterialized);
            composer.U(-1366341092);
            z1.a_2 models = ModelInfo.ENTRIES;
            G1.a_2 modelIterator = new G1.a_2(1, models);
            while (modelIterator.hasNext()) {
                ModelInfo option = (ModelInfo) modelIterator.next();
                // Selection uses reference equality against the observed model value, which works
                // because each option comes from ModelInfo.ENTRIES.
                boolean selected = (ModelInfo) model.getValue() == option;
                composer.U(-1366339509);
                boolean changedOption = composer.h(viewModel) | composer.f(option);
                Object select = composer.K();
                if (changedOption || select == emptyMarker) {
                    // Code 5 ties each chip's click to its own option. The stored action is
                    // rebuilt only when viewModel or that option is reported changed.
                    select = new DeferredAction(viewModel, 5, option);
                    composer.e0(select);
                }
                F1.a_2 onSelect = (F1.a_2) select;
                composer.p(false);
                D.H_2.a(selected, onSelect, O.f_2.b(1927795940, new AssistantLambda(1, option), composer), null, false, null, null, null, null, composer, 384,
                        4088);
            }
            // The first call closes the loop group opened with key -1366341092; the second closes
            // the chip row node.
            composer.p(false);
            composer.p(true);
            FillElement rowWidth = androidx.compose.foundation.layout.c_2.a;
            S.p_2 costModifier = androidx.compose.foundation.layout.b_2.i(rowWidth, padding, 0.0F, 2);
            S.g_2 centerVertically = S.b_2.n;
            app.render.N_2 costPolicy = app.render.M_2.a(r.j_2.a, centerVertically, composer, 48);
            int costHash = composer.P;
            G.n0_2 costLocals = composer.m();
            S.p_2 costMaterialized = S.a_2.c(composer, costModifier);
            o0.n_2 rowFactory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(rowFactory);
            } else {
                composer.h0();
            }
            o0.h_2 rowSetPolicy = o0.i_2.e;
            G.d_2.Q(rowSetPolicy, composer, costPolicy);
            o0.h_2 rowSetLocals = o0.i_2.d;
            G.d_2.Q(rowSetLocals, composer, costLocals);
            o0.h_2 rowSetHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), costHash)) {
                B.m_2.l(costHash, composer, costHash, rowSetHash);
            }
            o0.h_2 rowSetModifier = o0.i_2.c;
            G.d_2.Q(rowSetModifier, composer, costMaterialized);
            Object[] formatArgs = new Object[1];
            // The cost comes from the selected model's cost method applied to the observed usage.
            double cost = ((ModelInfo) model.getValue()).cost((Usage) usage.getValue());
            String label = ((ModelInfo) model.getValue()).label;
            formatArgs[0] = cost;
            // String.format has no Locale argument, so the decimal separator follows the device
            // default. A cost of 0.0123 shows as "0.012", or "0,012" in a comma locale, between
            // the model label and the Portuguese suffix.
            String costText = label + " \u00b7 \u2248 US$ " + String.format("%.3f", Arrays.copyOf(formatArgs, 1))
                    + " nesta conversa (estimativa)";
            long costSize = a.a_2.B(10);
            long muted = Colors.muted;
            D.q1_2.b(costText, app.render.O_2.a(1.0F), muted, costSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056);
            composer.p(true);
            // An empty conversation shows the intro column with suggestions and key controls;
            // otherwise the message list fills that space.
            boolean noMessages = ((List) messages.getValue()).isEmpty();
            S.m_2 modifierCompanion = S.m_2.a;
            if (noMessages) {
                composer.U(-1109666312);
                S.p_2 introModifier = androidx.compose.foundation.layout.b_2.g(g0.c_2.q0(r.v_2.a(), g0.c_2.h0(composer)), padding);
                float spacing = 8;
                r.u_2 introPolicy = r.s_2.a(new r.g_2(spacing), alignStart, composer, 6);
                int introHash = composer.P;
                G.n0_2 introLocals = composer.m();
                S.p_2 introMaterialized = S.a_2.c(composer, introModifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(rowFactory);
                } else {
                    composer.h0();
                }
                G.d_2.Q(rowSetPolicy, composer, introPolicy);
                G.d_2.Q(rowSetLocals, composer, introLocals);
                if (composer.O_3 || !G1.j_2.a(composer.K(), introHash)) {
                    B.m_2.l(introHash, composer, introHash, rowSetHash);
                }
                G.d_2.Q(rowSetModifier, composer, introMaterialized);
                D.q1_2.b("Pergunte sobre o que o app est\u00e1 vendo. Por exemplo:", null, muted, a.a_2.B(12), null, null,
                        0L, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                composer.U(-1366315420);
                // Each suggestion gets its own group and its own DeferredAction(viewModel, 6,
                // suggestion), rebuilt only when viewModel or that string is reported changed.
                for (String suggestion : (List<String>) ChatScreens.suggestions) {
                    composer.U(-1366314045);
                    boolean changedSuggestion = composer.h(viewModel) | composer.f(suggestion);
                    Object ask = composer.K();
                    if (changedSuggestion || ask == emptyMarker) {
                        ask = new DeferredAction(viewModel, 6, suggestion);
                        composer.e0(ask);
                    }
                    F1.a_2 onAsk = (F1.a_2) ask;
                    composer.p(false);
                    // Suggestion buttons are enabled only while busy is false, so no second
                    // request is offered while one is running.
                    D.G0_2.d(onAsk, null, !(Boolean) busy.getValue(), null, null, null, null,
                            O.f_2.b(696181560, new ButtonLabel2(suggestion, 0), composer), composer, 805306368, 506);
                }
                composer.p(false);
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, spacing));
                String key = (String) keyLabel.getValue();
                // A null key label gives just "Chave: ", so the line is still shown.
                String keyText = "Chave: ".concat(key == null ? "" : key);
                long keySize = a.a_2.B(12);
                D.q1_2.b(keyText, null, Colors.muted, keySize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                composer.U(-1366306461);
                boolean changedRemove = composer.h(viewModel);
                Object remove = composer.K();
                if (changedRemove || remove == emptyMarker) {
                    // The reference targets removeChave with code 8. The stop, new-chat and
                    // notice-close references below use codes 9, 10 and 11 with their own method
                    // names.
                    FocusActionRunner reference = new FocusActionRunner(0, viewModel, BttCanViewModel.class, "removeChave", "removeChave()V", 0, 8);
                    composer.e0(reference);
                    remove = reference;
                }
                G1.h_2 removeKey = (G1.h_2) remove;
                composer.p(false);
                D.G0_2.e((F1.a_2) removeKey, null, false, null, null, null, ComposeLambdas.removeKeyLabel, composer, 805306368, 510);
                // The first call closes the intro column node and the second closes the group with
                // key -1109666312.
                composer.p(true);
                composer.p(false);
            } else {
                composer.U(-1109020179);
                S.p_2 listModifier = r.v_2.a().d(rowWidth);
                composer.U(1626795487);
                boolean changedItems = composer.f(messages);
                Object content = composer.K();
                if (changedItems || content == emptyMarker) {
                    // SetStateAction mode 0 wraps messages as the list content; mode 1 below wraps
                    // input as the text change handler.
                    content = new SetStateAction(messages, 0);
                    composer.e0(content);
                }
                F1.c_2 listContent = (F1.c_2) content;
                composer.p(false);
                // listState is the same object the count/last-item effect above received.
                a.a_2.b(0, 252, listContent, composer, null, listModifier, null, null, null, listState, false);
                composer.p(false);
            }
            S.p_2 inputModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, padding, gap);
            r.b_2 arrangementStart = r.j_2.a;
            float inputSpacing = 8;
            app.render.N_2 inputPolicy = app.render.M_2.a(new r.g_2(inputSpacing), centerVertically, composer, 54);
            int inputHash = composer.P;
            G.n0_2 inputLocals = composer.m();
            S.p_2 inputMaterialized = S.a_2.c(composer, inputModifier);
            o0.n_2 inputFactory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(inputFactory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, inputPolicy);
            G.d_2.Q(o0.i_2.d, composer, inputLocals);
            o0.h_2 inputSetHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), inputHash)) {
                B.m_2.l(inputHash, composer, inputHash, inputSetHash);
            }
            G.d_2.Q(o0.i_2.c, composer, inputMaterialized);
            String text = (String) input.getValue();
            S.p_2 fieldModifier = app.render.O_2.a(1.0F);
            // The text field is disabled while busy, matching the disabled suggestion buttons.
            boolean fieldEnabled = !(Boolean) busy.getValue();
            composer.U(-1366289534);
            boolean changedInput = composer.f(input);
            Object onChange = composer.K();
            if (changedInput || onChange == emptyMarker) {
                onChange = new SetStateAction(input, 1);
                composer.e0(onChange);
            }
            F1.c_2 onValueChange = (F1.c_2) onChange;
            composer.p(false);
            D.t0_2.a(text, onValueChange, fieldModifier, fieldEnabled, null, ComposeLambdas.inputPlaceholder, null, false, null, null, null, false, 4, 0, null, null, composer,
                    1572864, 100663296, 8126384);
            // While busy, a stop button replaces the send button, so the input row never shows
            // both.
            if ((Boolean) busy.getValue()) {
                composer.U(594865242);
                composer.U(-1366282820);
                boolean changedStop = composer.h(viewModel);
                Object stop = composer.K();
                if (changedStop || stop == emptyMarker) {
                    FocusActionRunner reference = new FocusActionRunner(0, viewModel, BttCanViewModel.class, "para", "para()V", 0, 9);
                    composer.e0(reference);
                    stop = reference;
                }
                G1.h_2 onStop = (G1.h_2) stop;
                composer.p(false);
                D.G0_2.d((F1.a_2) onStop, null, false, null, null, null, null, ComposeLambdas.stopLabel, composer, 805306368, 510);
                composer.p(false);
            } else {
                composer.U(594955948);
                composer.U(-1366280173);
                boolean changedSend = composer.h(viewModel) | composer.f(input);
                Object send = composer.K();
                if (changedSend || send == emptyMarker) {
                    // The lambda is stored per input state object, not per text value, and reads
                    // input when clicked, so it stays current without being rebuilt on each
                    // keystroke.
                    send = new F1.a_2() {
                        @Override
                        public Object b() {
                            // The text is read before being cleared. Reversing these two lines
                            // would send an empty string.
                            viewModel.sendMessage((String) input.getValue());
                            input.setValue("");
                            return s1.n_2.a;
                        }
                    };
                    composer.e0(send);
                }
                F1.a_2 onSend = (F1.a_2) send;
                composer.p(false);
                // Send is enabled only when O1.f_2.q0 returns false for the current text.
                D.G0_2.b(onSend, null, !O1.f_2.q0((String) input.getValue()), null, null, null, null, null, ComposeLambdas.sendLabel, composer,
                        805306368, 506);
                composer.p(false);
            }
            composer.p(true);
            composer.U(1626819694);
            // New chat is offered only when there are messages and nothing is running, so an empty
            // or running conversation hides it.
            if (!((List) messages.getValue()).isEmpty() && !(Boolean) busy.getValue()) {
                composer.U(1626821797);
                boolean changedNewChat = composer.h(viewModel);
                Object newChat = composer.K();
                if (changedNewChat || newChat == emptyMarker) {
                    FocusActionRunner reference = new FocusActionRunner(0, viewModel, BttCanViewModel.class, "novaConversa", "novaConversa()V", 0, 10);
                    composer.e0(reference);
                    newChat = reference;
                }
                G1.h_2 onNewChat = (G1.h_2) newChat;
                composer.p(false);
                D.G0_2.e((F1.a_2) onNewChat, androidx.compose.foundation.layout.b_2.k(modifierCompanion, inputSpacing, 0.0F, 0.0F, 0.0F, 14), false,
                        null, null, null, ComposeLambdas.newChatLabel, composer, 805306416, 508);
            }
            composer.p(false);
            composer.p(true);
        }
        G.t0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionWrapper(viewModel, changed, 2);
        }
    }

    /**
     * Draws title in upper case, a spacer of 8, then content, inside a bordered card. It adds no
     * bits of its own to changed, so the skip test relies on what the caller reports.
     */
    public static final void sectionTitle(String title, O.a_2 content, G.p_2 composer, int changed) {
        composer.W(-1520171407);
        // The same 0x13 / 18 test as showNotice, but on changed directly. The callers in this
        // class pass 54, which gives 54 & 0x13 = 18.
        if ((changed & 0x13) == 18 && composer.B()) {
            composer.P();
        } else {
            S.m_2 modifierCompanion = S.m_2.a;
            S.p_2 cardModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.a(p1.o_2.m(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a,
                    16, 6), 1, Colors.border), Colors.surface, Z.J_2.a_3), 12);
            r.u_2 measurePolicy = r.s_2.a(r.j_2.c, S.b_2.p, composer, 0);
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 materialized = S.a_2.c(composer, cardModifier);
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicy);
            G.d_2.Q(o0.i_2.d, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            G.d_2.Q(o0.i_2.c, composer, materialized);
            // Locale.ROOT makes the upper-casing the same on every device, so locale-specific case
            // rules such as Turkish dotted i do not change the title.
            String upperCase = title.toUpperCase(Locale.ROOT);
            long fontSize = a.a_2.B(12);
            C0.m_2 bold = C0.m_2.i;
            D.q1_2.b(upperCase, null, Colors.muted, fontSize, bold, null, a.a_2.B(1), 0L, 0, false, 0, 0, null, composer, 12782976, 0, 130898);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 8));
            // Content is drawn last, inside the card column, after the title and the spacer.
            content.g(composer, 6);
            composer.p(true);
        }
        G.t0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new CallbackAction(title, content, changed, 1);
        }
    }

    /**
     * Top-level switch: an optional notice row first, then exactly one screen chosen in order of
     * started, then hasKey.
     */
    public static final void chatRoot(BttCanViewModel vm, G.p_2 composer, int changed) {
        composer.W(-321904350);
        int dirty;
        // If the caller left vm's bits at 0, composer.h decides between 4 and 2. With changed 0
        // and h false, dirty is 2, so the skip test runs.
        if ((changed & 6) == 0) {
            dirty = (composer.h(vm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            G.X0_2 started = G.d_2.u(vm.started, composer);
            G.X0_2 hasKey = G.d_2.u(vm.hasKey, composer);
            G.X0_2 notice = G.d_2.u(vm.notice, composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
            r.u_2 measurePolicy = r.s_2.a(r.j_2.c, S.b_2.p, composer, 0);
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 materialized = S.a_2.c(composer, fillMaxSize);
            o0.n_2 factory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicy);
            G.d_2.Q(o0.i_2.d, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            G.d_2.Q(o0.i_2.c, composer, materialized);
            String message = (String) notice.getValue();
            composer.U(-1590653911);
            // The notice close reference is stored only when a message exists; a null notice draws
            // nothing in this group.
            if (message != null) {
                composer.U(1878989457);
                boolean changedVm = composer.h(vm);
                Object remembered = composer.K();
                if (changedVm || remembered == G.l_2.a) {
                    FocusActionRunner reference = new FocusActionRunner(0, vm, BttCanViewModel.class, "fechaAviso", "fechaAviso()V", 0, 11);
                    composer.e0(reference);
                    remembered = reference;
                }
                G1.h_2 close = (G1.h_2) remembered;
                composer.p(false);
                // 0 is passed as changed, so showNotice works out both of its parameter bits
                // itself.
                showNotice(message, (F1.a_2) close, composer, 0);
            }
            composer.p(false);
            // A screen that has not started shows startScreen even without a key; apiKeyScreen is
            // reached only after start, and chatScreen only when both hold.
            if (!(Boolean) started.getValue()) {
                composer.U(-1590651403);
                // dirty & 0xe passes only vm's bits to the child. For example, dirty 4 reaches the
                // child as 4.
                startScreen(vm, composer, dirty & 0xe);
                composer.p(false);
            } else if (!(Boolean) hasKey.getValue()) {
                composer.U(-1590650025);
                apiKeyScreen(vm, composer, dirty & 0xe);
                composer.p(false);
            } else {
                composer.U(-1590648752);
                chatScreen(vm, composer, dirty & 0xe);
                composer.p(false);
            }
            composer.p(true);
        }
        G.t0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionWrapper(vm, changed, 0);
        }
    }
}
