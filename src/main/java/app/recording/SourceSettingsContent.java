/*
 * Builds one source's panel through the composer passed to g. While the config is active,
 * source.tipo picks one block: kind 1 gets baud chips, kind 2 byte-limit chips and a note, and any
 * other kind gets mode, speed, live counters, filter and an apply control. Each click handler is
 * built from editor, sourceIndex, config and the chip's value, handed to composer.e0, and rebuilt
 * only when a change check fires or composer.K returns G.l_2.a. Every composer.U is closed by a
 * later p(false) or s() on the same path.
 */
package app.recording;

import androidx.compose.foundation.layout.FillElement;

import app.device.model.BoardInfo;
import app.device.model.CanalInfo;
import app.device.model.CanalEstado;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Settings panel for one CAN source: a state line, the usage chips, and then controls that depend
 * on source.tipo. Every field is fixed at construction and read again on each call to g.
 */
public final class SourceSettingsContent implements F1.e_2 {
    /**
     * May be null: direct reads in g are guarded, so a null status reads as off in muted color and
     * hides the live counters, though it is still passed on to SourceWidgets.counters.
     */
    public final CanalEstado status;
    public final CanalInfo source;
    /**
     * Supplies the usage, bitrate, snaplen, mode and filter values shown as selected, and is
     * passed into every handler except the apply control's.
     */
    public final ConfigCanal config;
    /**
     * Handed to every click handler and checked with composer.h wherever it is captured.
     */
    public final LoggerViewModel editor;
    /**
     * Passed to every handler so each click targets this source, and checked with composer.d in
     * every change check.
     */
    public final int sourceIndex;
    /**
     * Only bitratesCan is read, and only for sources whose kind is neither 1 nor 2.
     */
    public final BoardInfo capabilities;

    /**
     * Stores the references as given without checks; source and config are dereferenced in g
     * without null tests, so both must be non-null.
     */
    public SourceSettingsContent(CanalEstado status, CanalInfo source, ConfigCanal config, LoggerViewModel editor,
            int sourceIndex, BoardInfo capabilities) {
        this.status = status;
        this.source = source;
        this.config = config;
        this.editor = editor;
        this.sourceIndex = sourceIndex;
        this.capabilities = capabilities;
    }

    @Override
    public final Object g(Object o, Object o1) {
        G.p_2 composer = (G.p_2) o;
        // Drawing is skipped only when o1 & 3 equals 2 and composer.B() is true; for example o1 =
        // 6 gives 6 & 3 = 2 and defers to B(), while o1 = 1 always builds the panel.
        if ((((Number) o1).intValue() & 3) != 2 || !composer.B()) {
            CanalInfo source = this.source;
            Integer colorState = null;
            CanalEstado status = this.status;
            Integer state;
            // Without a status, state stays null, which the mapping below reads as off.
            if (status != null) {
                state = status.estado;
            } else {
                state = null;
            }
            // kind is read once and used twice: kind 2 turns the searching text into the no-link
            // text, and later it selects the control block. isTipoZero makes a separate split: for
            // state 4 it picks the chip rather than the hardware text, and for state 2 only a
            // zero-type source reads status.modo, every other source showing listen-only.
            int kind = source.tipo;
            // State mapping. 1 is searching: "no link" for kind 2, "searching for the speed"
            // otherwise. 2 is active, and status.modo is only read on that path, where status is
            // non-null. 3 is bus-off. 4 is a chip or hardware failure. Null or any other value
            // reads as off.
            String stateText = state == null || state.intValue() != 1
                    ? state == null || state.intValue() != 2
                    ? state == null || state.intValue() != 3
                    ? state == null || state.intValue() != 4 ? "desligado"
                    : !source.isTipoZero() ? "falha do hardware" : "falha do chip" : "bus-off"
                    : !source.isTipoZero() ? "ativo, s\u00f3 escuta" : "ativo, ".concat(status.modo == 1 ? "normal" : "s\u00f3 escuta")
                    : kind == 2 ? "sem enlace\u2026" : "procurando a velocidade\u2026";
            long stateFontSize = a.a_2.B(13);
            // colorState repeats the read of status.estado for the color choice, with the same
            // null handling as state.
            if (status != null) {
                colorState = status.estado;
            }
            // Color by state: 2 gives Palette.OK, 1 WARNING, 3 or 4 ERROR, and null or any other
            // value MUTED, so text and color agree for every state.
            D.q1_2.b(stateText, null,
                    colorState == null || colorState.intValue() != 2
                    ? colorState == null || colorState.intValue() != 1
                    ? (colorState == null || colorState.intValue() != 3) && (colorState == null || colorState.intValue() != 4)
                    ? Palette.MUTED : Palette.ERROR : Palette.WARNING : Palette.OK, stateFontSize, null, null, 0L, 0L, 0,
                    false, 0, 0, null, composer, 3072, 0, 131058);
            S.p_2 modifier = S.m_2.a;
            // gap is reused as the vertical spacer before each later section label; the filter
            // label uses 10 instead.
            float gap = 8;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
            long labelFontSize = a.a_2.B(12);
            D.q1_2.b("O que fazer com esta fonte", null, Palette.MUTED, labelFontSize, null, null, 0L, 0L, 0, false, 0,
                    0, null, composer, 3078, 0, 131058);
            // Chip rows wrap the base modifier with g0.c_2.O fed by g0.c_2.h0(composer); the mode
            // row is the one exception.
            S.p_2 usageRowModifier = g0.c_2.O(modifier, g0.c_2.h0(composer));
            // spacing sets the arrangement of every chip row, and is also the top padding of the
            // filter field and the spacer before the apply control.
            float spacing = 6;
            r.g_2 arrangement = new r.g_2(spacing);
            S.g_2 verticalAlignment = S.b_2.m;
            app.render.N_2 usageRowPolicy = app.render.M_2.a(arrangement, verticalAlignment, composer, 6);
            // Row setup order, repeated by later rows: read composer.P and composer.m before Y,
            // then call l with the node factory when O_3 is set or h0 otherwise, then write
            // policy, locals and modifier through G.d_2.Q; B.m_2.l runs only when O_3 is set or
            // composer.K differs from the hash read here.
            int usageRowHash = composer.P;
            G.n0_2 usageRowLocals = composer.m();
            S.p_2 usageRowMaterialized = S.a_2.c(composer, usageRowModifier);
            o0.n_2 usageNodeFactory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(usageNodeFactory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, usageRowPolicy);
            G.d_2.Q(o0.i_2.d, composer, usageRowLocals);
            o0.h_2 usageSetHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), usageRowHash)) {
                B.m_2.l(usageRowHash, composer, usageRowHash, usageSetHash);
            }
            G.d_2.Q(o0.i_2.c, composer, usageRowMaterialized);
            // The usage chips sit inside this group, which closes with the p(false) after the
            // loop, before p(true) ends the row.
            composer.U(1379749205);
            Iterator iterator = ChannelMode.ENTRIES.iterator();
            ChannelMode currentUsage;
            int index;
            LoggerViewModel sourceEditor;
            ConfigCanal sourceConfig;
            G.W_2 empty;
            // Chips follow ChannelMode.ENTRIES order. Each pass, including the last one that
            // breaks, reloads empty, sourceConfig, index, sourceEditor and currentUsage before
            // testing hasNext, so after the loop they still hold the values every later section
            // uses.
            while (true) {
                G1.a_2 entries = (G1.a_2) iterator;
                boolean hasNext = entries.hasNext();
                empty = G.l_2.a;
                sourceConfig = this.config;
                index = sourceIndex;
                sourceEditor = editor;
                currentUsage = sourceConfig.uso;
                if (!hasNext) {
                    break;
                }
                ChannelMode usage = (ChannelMode) entries.next();
                // A chip is selected when config.uso is that entry; a null uso selects none and
                // would then throw a NullPointerException at the ordinal read below.
                boolean selected = currentUsage == usage;
                composer.U(1379750602);
                // The checks are joined with | rather than ||, so all four composer calls run on
                // every pass whatever the earlier ones return.
                boolean changed = composer.h(sourceEditor) | composer.d(index) | composer.f(sourceConfig)
                        | composer.f(usage);
                Object remembered = composer.K();
                // The handler is rebuilt when any check reports a change or composer.K returns the
                // G.l_2.a sentinel; otherwise the stored FrameDecoder is reused.
                if (changed || remembered == empty) {
                    remembered = new FrameDecoder(sourceEditor, index, sourceConfig, usage, 0);
                    composer.e0(remembered);
                }
                F1.a_2 onClick = (F1.a_2) remembered;
                // Closes the per-chip group right after the handler lookup, before the chip itself
                // is emitted.
                composer.p(false);
                D.H_2.a(selected, onClick, O.f_2.b(-818909360, new AssistantLambda(6, usage), composer), null, false, null,
                        null, null, null, composer, 384, 4088);
            }
            composer.p(false);
            composer.p(true);
            // Ordinal 0 means the board does not listen, 1 means table and trace without
            // recordings, and 2 means screen plus recordings. Any higher ordinal throws, so a new
            // ChannelMode entry needs its own hint here.
            int ordinal = currentUsage.ordinal();
            String usageHint;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new P1.q_2();
                    }
                    usageHint = "Aparece na tela e vai para as grava\u00e7\u00f5es (a aba Gravar escolhe se no celular, no cart\u00e3o da placa ou nos dois).";
                } else {
                    usageHint = "Aparece na tabela e no tra\u00e7o; n\u00e3o vai para as grava\u00e7\u00f5es.";
                }
            } else {
                usageHint = "A placa n\u00e3o escuta esta fonte.";
            }
            long hintFontSize = a.a_2.B(12);
            long mutedColor = Palette.MUTED;
            float topPadding = 4;
            // The hint gets topPadding above it through b_2.k; the same call shape pads the kind-2
            // note.
            D.q1_2.b(usageHint, androidx.compose.foundation.layout.b_2.k(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13),
                    mutedColor, hintFontSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            // Everything from here down appears only while config.isActive() is true; an inactive
            // source shows just the state line, usage chips and hint.
            if (sourceConfig.isActive()) {
                composer.U(-535050608);
                // speed is the configured bitrate; kind 1 compares it with the baud list and the
                // other kinds except 2 with the speed list, while kind 2 ignores it.
                long speed = sourceConfig.bitrate;
                if (kind == 1) {
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                    D.q1_2.b("Velocidade (baud)", null, mutedColor, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0,
                            null, composer, 3078, 0, 131058);
                    S.p_2 baudRowModifier = g0.c_2.O(modifier, g0.c_2.h0(composer));
                    app.render.N_2 baudRowPolicy = app.render.M_2.a(new r.g_2(spacing), verticalAlignment, composer, 6);
                    int baudRowHash = composer.P;
                    G.n0_2 baudRowLocals = composer.m();
                    S.p_2 baudRowMaterialized = S.a_2.c(composer, baudRowModifier);
                    o0.n_2 nodeFactory = o0.i_2.b;
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    G.d_2.Q(o0.i_2.e, composer, baudRowPolicy);
                    G.d_2.Q(o0.i_2.d, composer, baudRowLocals);
                    o0.h_2 setHash = o0.i_2.f;
                    if (composer.O_3 || !G1.j_2.a(composer.K(), baudRowHash)) {
                        B.m_2.l(baudRowHash, composer, baudRowHash, setHash);
                    }
                    G.d_2.Q(o0.i_2.c, composer, baudRowMaterialized);
                    composer.U(1379782512);
                    // Baud chips come in this fixed order: 0, 10400, 9600, 4800, 57600, 115200. A
                    // configured bitrate of 9600 selects the third chip; a value outside the list
                    // selects none.
                    for (Number number : (List<Number>) t1.j_2.o(new Long[]{0L, 10400L, 9600L, 4800L, 57600L, 115200L})) {
                        long baud = number.longValue();
                        boolean selected = speed == baud;
                        composer.U(1379786094);
                        LoggerViewModel currentEditor = editor;
                        boolean editorChanged = composer.h(currentEditor);
                        int currentIndex = sourceIndex;
                        // Like the usage chips, the check adds composer.e(baud) so each chip's
                        // handler is tied to its own value.
                        boolean changed = editorChanged | composer.d(currentIndex) | composer.f(sourceConfig)
                                | composer.e(baud);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            // Baud chips build SendPayloadTask with a last argument of 0, while
                            // the speed chips further down pass 1 with the same other arguments.
                            remembered = new SendPayloadTask(currentEditor, currentIndex, sourceConfig, baud, 0);
                            composer.e0(remembered);
                        }
                        F1.a_2 onClick = (F1.a_2) remembered;
                        composer.p(false);
                        // SpeedLabel's second argument is 0 here, 1 for the speed chips and 2 for
                        // the byte-limit chips.
                        D.H_2.a(selected, onClick, O.f_2.b(1789169698, new SpeedLabel(baud, 0), composer), null, false,
                                null, null, null, null, composer, 384, 4088);
                    }
                    composer.p(false);
                    composer.p(true);
                    // Counters carry the label "grupos" for kind 1 and "quadros" for kind 2;
                    // status is passed even when null.
                    SourceWidgets.counters(status, "grupos", composer, 48);
                    composer.p(false);
                } else {
                    // Closes the kind-1 group before the next one opens, so on each path only one
                    // of the two groups is open at a time.
                    composer.p(false);
                    composer.U(-535027789);
                    // Kind 2 has no bitrate choice; its chips set the snaplen of each frame.
                    if (kind == 2) {
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                        D.q1_2.b("Bytes guardados de cada quadro", null, mutedColor, a.a_2.B(12), null, null, 0L, 0L,
                                0, false, 0, 0, null, composer, 3078, 0, 131058);
                        S.p_2 bytesRowModifier = g0.c_2.O(modifier, g0.c_2.h0(composer));
                        app.render.N_2 bytesRowPolicy = app.render.M_2.a(new r.g_2(spacing), verticalAlignment, composer, 6);
                        int bytesRowHash = composer.P;
                        G.n0_2 bytesRowLocals = composer.m();
                        S.p_2 bytesRowMaterialized = S.a_2.c(composer, bytesRowModifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.Q(o0.i_2.e, composer, bytesRowPolicy);
                        G.d_2.Q(o0.i_2.d, composer, bytesRowLocals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !G1.j_2.a(composer.K(), bytesRowHash)) {
                            B.m_2.l(bytesRowHash, composer, bytesRowHash, setHash);
                        }
                        G.d_2.Q(o0.i_2.c, composer, bytesRowMaterialized);
                        composer.U(1379805408);
                        // Byte-limit chips: 0, 64, 128, 256, 512, 1024, selected when
                        // config.snaplen matches exactly; a snaplen of 200 selects none.
                        for (Number number : (List<Number>) t1.j_2.o(new Integer[]{0, 64, 128, 256, 512, 1024})) {
                            int bytes = number.intValue();
                            boolean selected = sourceConfig.snaplen == bytes;
                            composer.U(1379808526);
                            boolean changed = composer.h(sourceEditor) | composer.d(index) | composer.f(sourceConfig)
                                    | composer.d(bytes);
                            Object remembered = composer.K();
                            if (changed || remembered == empty) {
                                // SendFrameTask takes the byte count directly, with no variant
                                // argument.
                                remembered = new SendFrameTask(sourceEditor, index, sourceConfig, bytes);
                                composer.e0(remembered);
                            }
                            F1.a_2 onClick = (F1.a_2) remembered;
                            composer.p(false);
                            D.H_2.a(selected, onClick, O.f_2.b(-952710237, new SpeedLabel(bytes, 2), composer), null,
                                    false, null, null, null, null, composer, 384, 4088);
                        }
                        composer.p(false);
                        composer.p(true);
                        long noteFontSize = a.a_2.B(12);
                        long noteColor = Palette.MUTED;
                        // The note is shown whenever an active source has kind 2.
                        D.q1_2.b("O Ethernet de 100 Mbit \u00e9 mais do que o Wi-Fi da placa leva: cortar cada quadro (128 bytes guardam os cabe\u00e7alhos e o come\u00e7o do UDS) diminui uns 10 vezes o que passa, e o que n\u00e3o couber \u00e9 marcado como perda.",
                                androidx.compose.foundation.layout.b_2.k(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13),
                                noteColor, noteFontSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0,
                                131056);
                        SourceWidgets.counters(status, "quadros", composer, 48);
                        composer.p(false);
                    } else {
                        // Every kind other than 1 and 2 lands here.
                        composer.p(false);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                        D.q1_2.b("Modo", null, mutedColor, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null,
                                composer, 3078, 0, 131058);
                        app.render.N_2 modeRowPolicy = app.render.M_2.a(new r.g_2(spacing), verticalAlignment, composer, 6);
                        int modeRowHash = composer.P;
                        G.n0_2 modeRowLocals = composer.m();
                        // The mode row materializes the plain modifier, without the g0.c_2.O
                        // wrapper.
                        S.p_2 modeRowMaterialized = S.a_2.c(composer, modifier);
                        o0.n_2 nodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        o0.h_2 setPolicy = o0.i_2.e;
                        G.d_2.Q(setPolicy, composer, modeRowPolicy);
                        o0.h_2 setLocals = o0.i_2.d;
                        G.d_2.Q(setLocals, composer, modeRowLocals);
                        o0.h_2 setHash = o0.i_2.f;
                        if (composer.O_3 || !G1.j_2.a(composer.K(), modeRowHash)) {
                            B.m_2.l(modeRowHash, composer, modeRowHash, setHash);
                        }
                        o0.h_2 setModifier = o0.i_2.c;
                        G.d_2.Q(setModifier, composer, modeRowMaterialized);
                        // mode 0 selects the listen-only chip and 1 the normal chip; any other
                        // value selects neither and hides the warning.
                        int mode = sourceConfig.modo;
                        boolean listenOnly = mode == 0;
                        composer.U(1379837757);
                        // No value check is needed because each SendCommandTask variant is a
                        // constant: 0 for listen-only, 1 for normal, and 2, 3 and 4 for the filter
                        // chips.
                        boolean listenOnlyChanged = composer.h(sourceEditor) | composer.d(index) | composer.f(sourceConfig);
                        Object listenOnlyRemembered = composer.K();
                        if (listenOnlyChanged || listenOnlyRemembered == empty) {
                            listenOnlyRemembered = new SendCommandTask(sourceEditor, index, sourceConfig, 0);
                            composer.e0(listenOnlyRemembered);
                        }
                        F1.a_2 onListenOnly = (F1.a_2) listenOnlyRemembered;
                        composer.p(false);
                        D.H_2.a(listenOnly, onListenOnly, ComposableLambdas.listenOnlyLabel, null, false, null, null,
                                null, null, composer, 384, 4088);
                        boolean normal = mode == 1;
                        composer.U(1379842522);
                        boolean normalChanged = composer.h(sourceEditor) | composer.d(index) | composer.f(sourceConfig);
                        Object normalRemembered = composer.K();
                        if (normalChanged || normalRemembered == empty) {
                            normalRemembered = new SendCommandTask(sourceEditor, index, sourceConfig, 1);
                            composer.e0(normalRemembered);
                        }
                        F1.a_2 onNormal = (F1.a_2) normalRemembered;
                        composer.p(false);
                        D.H_2.a(normal, onNormal, ComposableLambdas.normalModeLabel, null, false, null, null, null,
                                null, composer, 384, 4088);
                        composer.p(true);
                        composer.U(-534976386);
                        if (mode == 1) {
                            long warningFontSize = a.a_2.B(13);
                            D.q1_2.b("No modo Normal o chip confirma (ACK) os quadros que recebe. Num carro, com os outros m\u00f3dulos j\u00e1 confirmando, use S\u00f3 escuta.",
                                    null, Palette.WARNING, warningFontSize, null, null, 0L, 0L, 0, false, 0, 0, null,
                                    composer, 3078, 0, 131058);
                        }
                        composer.p(false);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                        D.q1_2.b("Velocidade", null, mutedColor, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null,
                                composer, 3078, 0, 131058);
                        S.p_2 speedRowModifier = g0.c_2.O(modifier, g0.c_2.h0(composer));
                        app.render.N_2 speedRowPolicy = app.render.M_2.a(new r.g_2(spacing), verticalAlignment, composer, 6);
                        int speedRowHash = composer.P;
                        G.n0_2 speedRowLocals = composer.m();
                        S.p_2 speedRowMaterialized = S.a_2.c(composer, speedRowModifier);
                        // The speed row reuses nodeFactory and the four setters from the mode row
                        // rather than reading them again.
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.Q(setPolicy, composer, speedRowPolicy);
                        G.d_2.Q(setLocals, composer, speedRowLocals);
                        if (composer.O_3 || !G1.j_2.a(composer.K(), speedRowHash)) {
                            B.m_2.l(speedRowHash, composer, speedRowHash, setHash);
                        }
                        G.d_2.Q(setModifier, composer, speedRowMaterialized);
                        composer.U(1379865297);
                        // "0" (automatic) first, then the bitrates the board supports
                        ArrayList speeds = t1.k_2.G(t.i_2.h(0L), capabilities.bitratesCan);
                        // Loops by index over the ArrayList; a configured bitrate missing from the
                        // list, for example 125000 when bitratesCan holds only 500000 and 250000,
                        // selects no chip.
                        int count = speeds.size();
                        int position = 0;
                        while (position < count) {
                            Object item = speeds.get(position);
                            position++;
                            long bitrate = ((Number) item).longValue();
                            boolean selectedSpeed;
                            if (speed == bitrate) {
                                selectedSpeed = true;
                            } else {
                                selectedSpeed = false;
                            }
                            composer.U(1379868462);
                            LoggerViewModel currentEditor = editor;
                            boolean editorChanged = composer.h(currentEditor);
                            int currentIndex = sourceIndex;
                            boolean speedChanged = editorChanged | composer.d(currentIndex) | composer.f(sourceConfig)
                                    | composer.e(bitrate);
                            Object speedRemembered = composer.K();
                            if (speedChanged || speedRemembered == empty) {
                                speedRemembered = new SendPayloadTask(currentEditor, currentIndex, sourceConfig, bitrate, 1);
                                composer.e0(speedRemembered);
                            }
                            F1.a_2 onSpeed = (F1.a_2) speedRemembered;
                            composer.p(false);
                            D.H_2.a(selectedSpeed, onSpeed, O.f_2.b(-1424357240, new SpeedLabel(bitrate, 1), composer),
                                    null, false, null, null, null, null, composer, 384, 4088);
                        }
                        composer.p(false);
                        composer.p(true);
                        composer.U(-534949940);
                        // Live figures appear only with a status whose estado is non-zero; a null
                        // status or estado 0 hides them.
                        if (status != null && status.estado != 0) {
                            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
                            long activeBitrate = status.bitrate;
                            // Whole kbit/s by long division: 125500 becomes 125 kbit/s, while 0 or
                            // a negative rate shows the searching text. The load row below divides
                            // cargaDecimos by 10, so 437 prints 43.7 %, with the default locale's
                            // decimal separator since no locale is passed to String.format.
                            SourceWidgets.infoRow("Velocidade em uso",
                                    activeBitrate > 0L ? activeBitrate / 1000 + " kbit/s" : "procurando\u2026", composer);
                            // bus load is kept in tenths of a percent
                            SourceWidgets.infoRow("Carga",
                                    String.format("%.1f %%",
                                    Arrays.copyOf(new Object[]{Double.valueOf(status.cargaDecimos / 10.0)}, 1)), composer);
                            // Received, filtered and lost counts print as plain decimal numbers
                            // via String.valueOf.
                            SourceWidgets.infoRow("Recebidos", String.valueOf(status.rx), composer);
                            SourceWidgets.infoRow("Filtrados", String.valueOf(status.filtrados), composer);
                            SourceWidgets.infoRow("Perdidos", String.valueOf(status.perdidos), composer);
                            // The errors row joins the error count with TEC and REC, for example 5
                            // TEC 12 · REC 0.
                            SourceWidgets.infoRow("Erros do chip", status.erros + "   TEC " + status.tec
                                    + " \u00b7 REC " + status.rec, composer);
                        }
                        composer.p(false);
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10));
                        long filterLabelFontSize = a.a_2.B(12);
                        D.q1_2.b("Filtro", null, Palette.MUTED, filterLabelFontSize, null, null, 0L, 0L, 0, false, 0,
                                0, null, composer, 3078, 0, 131058);
                        S.p_2 filterRowModifier = g0.c_2.O(modifier, g0.c_2.h0(composer));
                        app.render.N_2 filterRowPolicy = app.render.M_2.a(new r.g_2(spacing), verticalAlignment, composer, 6);
                        int filterRowHash = composer.P;
                        G.n0_2 filterRowLocals = composer.m();
                        S.p_2 filterRowMaterialized = S.a_2.c(composer, filterRowModifier);
                        o0.n_2 filterNodeFactory = o0.i_2.b;
                        composer.Y();
                        if (composer.A()) {
                            composer.l(filterNodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.Q(o0.i_2.c(), composer, filterRowPolicy);
                        G.d_2.Q(o0.i_2.e(), composer, filterRowLocals);
                        o0.h_2 filterSetHash = o0.i_2.b();
                        if (composer.A() || !G1.j_2.a(composer.K(), filterRowHash)) {
                            B.m_2.l(filterRowHash, composer, filterRowHash, filterSetHash);
                        }
                        G.d_2.Q(o0.i_2.d(), composer, filterRowMaterialized);
                        // filterMode 0, 1 and 2 select the off, include and exclude chips, whose
                        // handlers use SendCommandTask variants 2, 3 and 4; any other value
                        // selects no chip but still shows the text field.
                        int filterMode = sourceConfig.filtroModo;
                        boolean filterOff = filterMode == 0;
                        composer.U(1379901277);
                        boolean filterOffChanged = composer.h(sourceEditor) | composer.d(index) | composer.f(sourceConfig);
                        Object filterOffRemembered = composer.K();
                        if (filterOffChanged || filterOffRemembered == empty) {
                            filterOffRemembered = new SendCommandTask(sourceEditor, index, sourceConfig, 2);
                            composer.e0(filterOffRemembered);
                        }
                        F1.a_2 onFilterOff = (F1.a_2) filterOffRemembered;
                        // s() closes the handler group here, where the earlier rows use p(false).
                        composer.s();
                        D.H_2.a(filterOff, onFilterOff, ComposableLambdas.filterOffLabel, null, false, null, null, null,
                                null, composer, 384, 4088);
                        boolean filterInclude = filterMode == 1;
                        composer.U(1379906177);
                        boolean filterIncludeChanged = composer.h(sourceEditor) | composer.d(index)
                                | composer.f(sourceConfig);
                        Object filterIncludeRemembered = composer.K();
                        if (filterIncludeChanged || filterIncludeRemembered == empty) {
                            filterIncludeRemembered = new SendCommandTask(sourceEditor, index, sourceConfig, 3);
                            composer.e0(filterIncludeRemembered);
                        }
                        F1.a_2 onFilterInclude = (F1.a_2) filterIncludeRemembered;
                        composer.s();
                        D.H_2.a(filterInclude, onFilterInclude, ComposableLambdas.filterIncludeLabel, null, false, null,
                                null, null, null, composer, 384, 4088);
                        boolean filterExclude = filterMode == 2;
                        composer.U(1379911657);
                        boolean filterExcludeChanged = composer.h(sourceEditor) | composer.d(index)
                                | composer.f(sourceConfig);
                        Object filterExcludeRemembered = composer.K();
                        if (filterExcludeChanged || filterExcludeRemembered == empty) {
                            filterExcludeRemembered = new SendCommandTask(sourceEditor, index, sourceConfig, 4);
                            composer.e0(filterExcludeRemembered);
                        }
                        F1.a_2 onFilterExclude = (F1.a_2) filterExcludeRemembered;
                        composer.s();
                        D.H_2.a(filterExclude, onFilterExclude, ComposableLambdas.filterExcludeLabel, null, false, null,
                                null, null, null, composer, 384, 4088);
                        composer.r();
                        composer.U(-534906626);
                        if (filterMode != 0) {
                            String filterText = sourceConfig.filtroTexto;
                            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                            modifier.d(fillWidth);
                            // The field fills the width and takes spacing as its top padding.
                            S.p_2 fieldModifier = androidx.compose.foundation.layout.b_2.k(fillWidth, 0.0F, spacing, 0.0F,
                                    0.0F, 13);
                            composer.U(-534902512);
                            boolean textChanged = composer.h(sourceEditor) | composer.d(index) | composer.f(sourceConfig);
                            Object textRemembered = composer.K();
                            if (textChanged || textRemembered == empty) {
                                // Text edits go to a TextChangeHandler with variant 1, the only
                                // handler here typed as F1.c_2 rather than F1.a_2.
                                textRemembered = new TextChangeHandler(sourceEditor, index, sourceConfig, 1);
                                composer.e0(textRemembered);
                            }
                            F1.c_2 onTextChange = (F1.c_2) textRemembered;
                            composer.s();
                            D.t0_2.a(filterText, onTextChange, fieldModifier, false, null,
                                    ComposableLambdas.filterFieldLabel, ComposableLambdas.filterFieldPlaceholder, false,
                                    null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8257336);
                        }
                        composer.s();
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
                        composer.U(-534890117);
                        // config is neither checked nor passed here, so only an editor or index
                        // change, or the sentinel, rebuilds the ScreenAction.
                        boolean applyChanged = composer.h(sourceEditor) | composer.d(index);
                        Object applyRemembered = composer.K();
                        if (applyChanged || applyRemembered == empty) {
                            applyRemembered = new ScreenAction(sourceEditor, index, 2);
                            composer.e0(applyRemembered);
                        }
                        F1.a_2 onApply = (F1.a_2) applyRemembered;
                        composer.s();
                        D.G0_2.d(onApply, null, false, null, null, null, null, ComposableLambdas.applyButtonContent,
                                composer, 805306368, 510);
                    }
                }
            }
        } else {
            // Only composer.P() runs on the skipped path, and the method still returns s1.n_2.a.
            composer.P();
        }
        return s1.n_2.a;
    }
}
