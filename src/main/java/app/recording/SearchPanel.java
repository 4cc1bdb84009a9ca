/*
 * Draws a search form in one pass: an optional title, a row of selectable fields, a row of
 * selectable sources, an optional identifier comparison, an offset field, a switch between two
 * pattern fields, and a status line. Every editable value lives in the state holders given to the
 * constructor. The panel reads them to draw and gives each widget a cached callback built over the
 * same holders. The status line depends only on condition and matchCount, so it shows whatever the
 * caller last computed, not the text being typed.
 */
package app.recording;

import androidx.compose.foundation.layout.FillElement;

import java.util.Collection;
import java.util.List;

import app.canlog.NamedChannel;
import app.device.model.Condicao;

public final class SearchPanel implements F1.e_2 {
    public final String title;
    /**
     * Declared as Object but iterated as a Collection of NamedChannel; selectedField is compared
     * against each element's position.
     */
    public final Object fields;
    public final boolean showIdCompare;
    /**
     * When this is null, the status line shows the hex-format help in the error colour, whatever
     * matchCount holds.
     */
    public final Condicao condition;
    /**
     * With condition set, null leaves the status line empty, 0 gives the no-match text in the
     * error colour, and any other count gives the counted text.
     */
    public final Integer matchCount;
    /**
     * Position in fields of the selected entry; it is also cast to G.MutableIntState when the
     * field callbacks are built, so it must be one.
     */
    public final G.g0_2 selectedField;
    public final G.g0_2 selectedSource;
    /**
     * compareId and searchAnywhere are read as Boolean, and the other four holders as String; each
     * is also cast to G.MutableState for the field callbacks.
     */
    public final G.c0_2 compareId;
    public final G.c0_2 idText;
    public final G.c0_2 offsetText;
    public final G.c0_2 pattern;
    public final G.c0_2 searchAnywhere;
    public final G.c0_2 anywherePattern;
    /**
     * One entry is drawn per name, and selectedSource holds the chosen position.
     */
    public final List sources;

    public SearchPanel(String str, List list, boolean z, Condicao packSettings, Integer num, G.g0_2 intState, G.g0_2 intState2, G.c0_2 mutableState, G.c0_2 mutableState2, G.c0_2 mutableState3, G.c0_2 mutableState4, G.c0_2 mutableState5, G.c0_2 mutableState6, List list2) {
        this.title = str;
        this.fields = list;
        this.showIdCompare = z;
        this.condition = packSettings;
        this.matchCount = num;
        this.selectedField = intState;
        this.selectedSource = intState2;
        this.compareId = mutableState;
        this.idText = mutableState2;
        this.offsetText = mutableState3;
        this.pattern = mutableState4;
        this.searchAnywhere = mutableState5;
        this.anywherePattern = mutableState6;
        this.sources = list2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2 and composer.B() is true;
        // then the else branch only calls P(). For example, flags 6 (binary 110) give 2 and may
        // skip, while flags 7 give 3 and always draw.
        if ((iIntValue & 3) != 2 || !composer.B()) {
            S.m_2 companion = S.m_2.a;
            S.p_2 settingsQ0 = g0.c_2.q0(companion, g0.c_2.h0(composer));
            r.u_2 measurePolicyA = r.s_2.a(r.j_2.c, S.b_2.p, composer, 0);
            // P is read before the node is set up and compared with K() further down; when O_3 is
            // set or the two differ, B.m_2.l is called with it.
            int i = composer.P;
            G.n0_2 compositionRefM = composer.m();
            S.p_2 settingsC = S.a_2.c(composer, settingsQ0);
            o0.j_2.c.getClass();
            o0.n_2 function0 = o0.i_2.b;
            // Every container below repeats this order: Y(), then l(function0) or h0() chosen by
            // O_3, then Q for the policy, the m() result and the modifier, with the P comparison
            // in between. A later p(true) pairs with each Y().
            composer.Y();
            if (composer.O_3) {
                composer.l(function0);
            } else {
                composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            G.d_2.Q(setPolicy, composer, measurePolicyA);
            o0.h_2 setLocals = o0.i_2.d;
            G.d_2.Q(setLocals, composer, compositionRefM);
            o0.h_2 function2 = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(i))) {
                B.m_2.l(i, composer, i, function2);
            }
            o0.h_2 setModifier = o0.i_2.c;
            G.d_2.Q(setModifier, composer, settingsC);
            // Each U(key) is matched by a p(false) even when the guarded content is skipped, so
            // this group exists even with a null title.
            composer.U(-1956223374);
            if (this.title != null) {
                D.q1_2.b(this.title, null, Colors.primary, a.a_2.B(12), null, Fonts.title, 0L, 0L, 0, false, 0, 0, null, composer, 1575936, 0, 130994);
            }
            composer.p(false);
            composer.U(-1956220039);
            // fields is held as Object, so it must be a Collection of NamedChannel or the casts
            // below fail. When it is empty, both the heading and the chip row are left out rather
            // than drawn empty.
            boolean noFields = ((Collection) this.fields).isEmpty();
            S.g_2 rowAlignment = S.b_2.m;
            // Compared with K() results: a callback is created and stored with e0 only when the
            // slot holds this marker or, in the entry rows, when a change is reported.
            G.W_2 emptyMarker = G.l_2.a;
            if (!noFields) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 8));
                D.q1_2.b("O que olhar nesta mensagem", null, Colors.primary, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                S.p_2 settingsO = g0.c_2.O(companion, g0.c_2.h0(composer));
                app.render.N_2 measurePolicyA2 = app.render.M_2.a(new r.g_2(6), rowAlignment, composer, 6);
                int i2 = composer.P;
                G.n0_2 compositionRefM2 = composer.m();
                S.p_2 settingsC2 = S.a_2.c(composer, settingsO);
                composer.Y();
                if (composer.O_3) {
                    composer.l(function0);
                } else {
                    composer.h0();
                }
                G.d_2.Q(setPolicy, composer, measurePolicyA2);
                G.d_2.Q(setLocals, composer, compositionRefM2);
                if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(i2))) {
                    B.m_2.l(i2, composer, i2, function2);
                }
                G.d_2.Q(setModifier, composer, settingsC2);
                composer.U(509899264);
                // The position counts from 0 and can only go negative after int overflow, which
                // calls t1.l_2.o() and ends in a throw.
                int i_5 = 0;
                for (Object obj3 : (Iterable) this.fields) {
                    int i4 = i_5 + 1;
                    if (i_5 < 0) {
                        t1.l_2.o();
                        throw null;
                    }
                    NamedChannel scanner = (NamedChannel) obj3;
                    // Only the entry whose position equals the held value is drawn selected; a
                    // value outside 0 to size minus 1 selects none.
                    boolean selected = this.selectedField.g() == i_5;
                    composer.U(-1227995220);
                    // The | operator means both d and h are called on every pass. The SyncRunnable
                    // is rebuilt when either reports a change for this position or channel, or
                    // when nothing is cached.
                    boolean changed = composer.d(i_5) | composer.h(scanner);
                    Object objK = composer.K();
                    if (changed || objK == emptyMarker) {
                        // The callback gets the position, the channel and all eight holders, which
                        // is the full set of state this panel edits.
                        SyncRunnable enabled = new SyncRunnable(i_5, scanner, (G.MutableIntState) this.selectedField, (G.MutableIntState) this.selectedSource, (G.MutableState) this.compareId, (G.MutableState) this.idText, (G.MutableState) this.offsetText, (G.MutableState) this.pattern, (G.MutableState) this.searchAnywhere, (G.MutableState) this.anywherePattern);
                        composer.e0(enabled);
                        objK = enabled;
                    }
                    F1.a_2 clock = (F1.a_2) objK;
                    composer.p(false);
                    // The label comes from O.f_2.b with a fixed key, over AssistantLambda tagged 4
                    // wrapping this channel.
                    O.a_2 label = O.f_2.b(233756465, new AssistantLambda(4, scanner), composer);
                    D.H_2.a(selected, clock, label, null, false, null, null, null, null, composer, 384, 4088);
                    i_5 = i4;
                }
                composer.p(false);
                composer.p(true);
            }
            // Runs whether fields was empty or not, and ends the group opened just before the
            // emptiness check.
            composer.p(false);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(companion, 8));
            D.q1_2.b("Fonte", null, Colors.primary, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            S.p_2 settingsO2 = g0.c_2.O(companion, g0.c_2.h0(composer));
            r.b_2 alignScope = r.j_2.a;
            // The same 6 is the gap between source entries and the top padding of the comparison
            // row, the offset field, the toggle row and the status line.
            float spacing = 6;
            app.render.N_2 measurePolicyA3 = app.render.M_2.a(new r.g_2(spacing), rowAlignment, composer, 6);
            int i7 = composer.P;
            G.n0_2 compositionRefM3 = composer.m();
            S.p_2 settingsC3 = S.a_2.c(composer, settingsO2);
            o0.j_2.c.getClass();
            o0.n_2 function03 = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(function03);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicyA3);
            G.d_2.Q(o0.i_2.d, composer, compositionRefM3);
            o0.h_2 function22 = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(i7))) {
                B.m_2.l(i7, composer, i7, function22);
            }
            G.d_2.Q(o0.i_2.c, composer, settingsC3);
            composer.U(509912892);
            int i_52 = 0;
            for (Object obj4 : this.sources) {
                int i8 = i_52 + 1;
                if (i_52 < 0) {
                    t1.l_2.o();
                    throw null;
                }
                String fileName = (String) obj4;
                boolean selected = this.selectedSource.g() == i_52;
                composer.U(-1227981709);
                // Only the position is checked, since DrawLines gets the position and
                // selectedSource but not the file name; a renamed source at the same position
                // keeps its callback.
                boolean zD = composer.d(i_52);
                Object objK2 = composer.K();
                if (zD || objK2 == emptyMarker) {
                    objK2 = new DrawLines(i_52, this.selectedSource, 1);
                    composer.e0(objK2);
                }
                F1.a_2 clock2 = (F1.a_2) objK2;
                composer.p(false);
                D.H_2.a(selected, clock2, O.f_2.b(246213652, new TextLambda(fileName, 6), composer), null, false, null, null, null, null, composer, 384, 4088);
                i_52 = i8;
            }
            composer.p(false);
            composer.p(true);
            composer.U(-1956191735);
            S.g_2 centerAlignment = S.b_2.n;
            // When showIdCompare is false, the comparison row and its text field are left out, but
            // the U group around them still opens and closes.
            if (this.showIdCompare) {
                S.p_2 settingsK = androidx.compose.foundation.layout.b_2.k(companion, 0.0f, spacing, 0.0f, 0.0f, 13);
                app.render.N_2 measurePolicyA4 = app.render.M_2.a(r.j_2.a, centerAlignment, composer, 48);
                int i10 = composer.P;
                G.n0_2 compositionRefM4 = composer.m();
                S.p_2 settingsC4 = S.a_2.c(composer, settingsK);
                o0.j_2.c.getClass();
                o0.n_2 function04 = o0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(function04);
                } else {
                    composer.h0();
                }
                G.d_2.Q(o0.i_2.e, composer, measurePolicyA4);
                G.d_2.Q(o0.i_2.d, composer, compositionRefM4);
                o0.h_2 function23 = o0.i_2.f;
                if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(i10))) {
                    B.m_2.l(i10, composer, i10, function23);
                }
                G.d_2.Q(o0.i_2.c, composer, settingsC4);
                D.q1_2.b("Comparar o identificador", app.render.O_2.a(1.0f), 0L, a.a_2.B(13), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
                boolean zBooleanValue = ((Boolean) this.compareId.getValue()).booleanValue();
                composer.U(509926293);
                Object objK3 = composer.K();
                // Built only while the slot holds the marker; later passes reuse the stored
                // SetStateAction as it is, with no change check.
                if (objK3 == emptyMarker) {
                    objK3 = new SetStateAction(this.compareId, 8);
                    composer.e0(objK3);
                }
                F1.c_2 fontCallback = (F1.c_2) objK3;
                composer.p(false);
                androidx.compose.material3.a_2.a(zBooleanValue, fontCallback, null, false, null, composer, 48, 124);
                composer.p(true);
                // The identifier field appears only while compareId is true; idText keeps its
                // contents when the toggle is off.
                if (((Boolean) this.compareId.getValue()).booleanValue()) {
                    String str2 = (String) this.idText.getValue();
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    composer.U(-1956179606);
                    Object objK4 = composer.K();
                    if (objK4 == emptyMarker) {
                        objK4 = new SetStateAction(this.idText, 9);
                        composer.e0(objK4);
                    }
                    F1.c_2 fontCallback2 = (F1.c_2) objK4;
                    composer.p(false);
                    D.t0_2.a(str2, fontCallback2, fillElement, false, null, ComposableSingletons2.lambda_57, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                }
            }
            composer.p(false);
            String str3 = (String) this.offsetText.getValue();
            // The field is flagged as an error when its text does not parse
            boolean z = I1.a_2.O((String) this.offsetText.getValue()) == null;
            FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
            // Full width with top padding 6; the error flag z from above goes in as the eighth
            // argument.
            S.p_2 modifierK = androidx.compose.foundation.layout.b_2.k(fillElement, 0.0f, spacing, 0.0f, 0.0f, 13);
            composer.U(-1956172765);
            Object objK5 = composer.K();
            if (objK5 == emptyMarker) {
                objK5 = new SetStateAction(this.offsetText, 10);
                composer.e0(objK5);
            }
            F1.c_2 fontCallback3 = (F1.c_2) objK5;
            composer.p(false);
            D.t0_2.a(str3, fontCallback3, modifierK, false, null, ComposableSingletons2.lambda_58, null, z, null, null, null, false, 0, 0, null, null, composer, 1573296, 12582912, 8249272);
            S.p_2 settingsK2 = androidx.compose.foundation.layout.b_2.k(companion, 0.0f, spacing, 0.0f, 0.0f, 13);
            app.render.N_2 measurePolicyA5 = app.render.M_2.a(r.j_2.a, centerAlignment, composer, 48);
            int i11 = composer.P;
            G.n0_2 compositionRefM5 = composer.m();
            S.p_2 settingsC5 = S.a_2.c(composer, settingsK2);
            o0.j_2.c.getClass();
            o0.n_2 function05 = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(function05);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, measurePolicyA5);
            G.d_2.Q(o0.i_2.d, composer, compositionRefM5);
            o0.h_2 function24 = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(i11))) {
                B.m_2.l(i11, composer, i11, function24);
            }
            G.d_2.Q(o0.i_2.c, composer, settingsC5);
            D.q1_2.b("Procurar em qualquer posição", app.render.O_2.a(1.0f), 0L, a.a_2.B(13), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
            boolean zBooleanValue2 = ((Boolean) this.searchAnywhere.getValue()).booleanValue();
            composer.U(509952792);
            Object objK6 = composer.K();
            if (objK6 == emptyMarker) {
                objK6 = new SetStateAction(this.searchAnywhere, 11);
                composer.e0(objK6);
            }
            F1.c_2 fontCallback4 = (F1.c_2) objK6;
            composer.p(false);
            androidx.compose.material3.a_2.a(zBooleanValue2, fontCallback4, null, false, null, composer, 48, 124);
            composer.p(true);
            // Only one pattern field is shown: anywherePattern when searchAnywhere is true,
            // otherwise pattern. Each holder keeps its own text, so switching back shows the
            // earlier input again. The two branches use different U keys, and each closes its own
            // group.
            if (((Boolean) this.searchAnywhere.getValue()).booleanValue()) {
                composer.U(-511226646);
                String str4 = (String) this.anywherePattern.getValue();
                composer.U(-1956153032);
                Object objK7 = composer.K();
                if (objK7 == emptyMarker) {
                    objK7 = new SetStateAction(this.anywherePattern, 12);
                    composer.e0(objK7);
                }
                F1.c_2 fontCallback5 = (F1.c_2) objK7;
                composer.p(false);
                D.t0_2.a(str4, fontCallback5, fillElement, false, null, ComposableSingletons2.lambda_67, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                composer.p(false);
            } else {
                composer.U(-511030416);
                String str5 = (String) this.pattern.getValue();
                composer.U(-1956146762);
                Object objK8 = composer.K();
                if (objK8 == emptyMarker) {
                    objK8 = new SetStateAction(this.pattern, 13);
                    composer.e0(objK8);
                }
                F1.c_2 fontCallback6 = (F1.c_2) objK8;
                composer.p(false);
                D.t0_2.a(str5, fontCallback6, fillElement, false, null, ComposableSingletons2.lambda_59, null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                composer.p(false);
            }
            Condicao packSettings = this.condition;
            Integer num = this.matchCount;
            String message;
            // message doubles as the plural suffix. With condition set and a non-zero count, it is
            // first "" or "s" and then becomes the sentence. With a null count it stays empty.
            if (packSettings == null) {
                message = "Confira os campos: os bytes s\u00e3o pares de d\u00edgitos hexadecimais (ou ??), de 1 a 16.";
            } else {
                message = "";
                if (num != null) {
                    if (num.intValue() == 0) {
                        message = "No tra\u00e7o de agora nenhum registro casa com isto (confira o canal, o identificador e o byte onde come\u00e7a).";
                    } else {
                        // For example, num 1 keeps the suffix empty, giving "Isto casa com 1
                        // registro do traço de agora."; num 3 sets "s" and gives "Isto casa com 3
                        // registros do traço de agora."
                        if (num.intValue() != 1) {
                            message = "s";
                        }
                        message = "Isto casa com " + num + " registro" + message + " do tra\u00e7o de agora.";
                    }
                }
            }
            long jI = a.a_2.B(13);
            // The error colour is used for the invalid-condition help and the zero-match text; the
            // counted text and the empty line use primary.
            long j = (packSettings == null || (num != null && num.intValue() == 0)) ? Colors.error : Colors.primary;
            S.p_2 settingsK3 = androidx.compose.foundation.layout.b_2.k(companion, 0.0f, spacing, 0.0f, 0.0f, 13);
            D.q1_2.b(message, settingsK3, j, jI, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            // Pairs with the outer column's Y() at the start of the body.
            composer.p(true);
        } else {
            // Skip path: P() is the only call made on the composer.
            composer.P();
        }
        return s1.n_2.a;
    }
}
