/*
 * Composable content with two forms, picked by the constructor used. Variant 0 lists a connected
 * board's details as rows and, for a board not flagged as fake, adds an action button. Variant 1
 * shows a single button whose handler is a PermissionRequester. The fields subject and extra hold
 * different types per variant and are cast back in g, so each constructor must store exactly what
 * its branch reads. Each branch keeps every composer.U call followed by a composer.p(false) on all
 * paths.
 */
package app.recording;

import java.util.List;

public final class BoardInfoContent implements F1.e_2 {
    public final int variant;
    public final Object subject;
    public final LoggerViewModel viewModel;
    public final Object extra;
    public final G.c0_2 state;

    public BoardInfoContent(app.recorder.ConnectedState board, LoggerViewModel viewModel, F1.c_2 callback, G.c0_2 state) {
        this.variant = 0;
        this.subject = board;
        this.viewModel = viewModel;
        // In variant 0, extra holds the F1.c_2 callback; in variant 1 it holds the second state
        // holder.
        this.extra = callback;
        this.state = state;
    }

    public BoardInfoContent(LoggerViewModel viewModel, c.e_2 launcher, G.c0_2 state, G.c0_2 otherState) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.subject = launcher;
        this.state = state;
        this.extra = otherState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // Content is skipped only when the low two bits of the second argument equal 2 and
                // composer.B() is true. For example, 6 & 3 = 2 takes the skip path if B() agrees,
                // while 7 & 3 = 3 always draws the rows.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    app.device.model.BoardInfo info = ((app.recorder.ConnectedState) this.subject).info;
                    String name = info.name;
                    G.X0_2 fakeBoard = this.state;
                    // The same fake-board flag is read three times. When it is set, the name gets
                    // " (inventada)" appended, and both the ID row and the action button below are
                    // left out.
                    LoggerScreensKt.infoRow("Placa", name.concat(((Boolean) fakeBoard.getValue()).booleanValue() ? " (inventada)" : ""), composer, 6);
                    LoggerScreensKt.infoRow("Firmware", info.firmware, composer, 6);
                    LoggerScreensKt.infoRow("Protocolo", info.protocolMajor + "." + info.protocolMinor, composer, 6);
                    List channels = info.channels;
                    composer.U(1474348478);
                    Object remembered = composer.K();
                    G.W_2 empty = G.l_2.a;
                    // The StateReducer(1) transform uses nothing from this object, so it is
                    // created only when composer.K() returns the G.l_2.a marker.
                    if (remembered == empty) {
                        remembered = new StateReducer(1);
                        composer.e0(remembered);
                    }
                    F1.c_2 transform = (F1.c_2) remembered;
                    composer.p(false);
                    LoggerScreensKt.infoRow("Canais", t1.k_2.B(channels, null, null, null, transform, 31), composer, 6);
                    // timestampSource 0 selects "da leitura na placa" and any other value selects
                    // "do chip". For example, source 0 with accuracy 50 gives "da leitura na
                    // placa, ±50 µs".
                    LoggerScreensKt.infoRow("Hora dos quadros", (info.timestampSource == 0 ? "da leitura na placa" : "do chip") + ", ±" + info.timestampAccuracy + " µs", composer, 6);
                    composer.U(1474353923);
                    if (!((Boolean) fakeBoard.getValue()).booleanValue()) {
                        LoggerScreensKt.infoRow("ID", a.a_2.C(info.id, ":"), composer, 6);
                    }
                    composer.p(false);
                    if (!((Boolean) fakeBoard.getValue()).booleanValue()) {
                        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(S.m_2.a, 8));
                        composer.U(1474359447);
                        LoggerViewModel viewModel = this.viewModel;
                        boolean changed = composer.h(viewModel);
                        F1.c_2 callback = (F1.c_2) this.extra;
                        boolean anyChanged = changed | composer.f(callback);
                        Object remembered2 = composer.K();
                        // ExportActions is rebuilt when composer.h reports a different view model,
                        // when composer.f reports a different callback, or when the slot read
                        // holds the marker.
                        if (anyChanged || remembered2 == empty) {
                            remembered2 = new ExportActions(viewModel, callback, 1);
                            composer.e0(remembered2);
                        }
                        F1.a_2 onClick = (F1.a_2) remembered2;
                        composer.p(false);
                        D.G0_2.d(onClick, null, false, null, null, null, null, ComposableSingletons2.boardActionLabel, composer, 805306368, 510);
                    }
                } else {
                    composer.P();
                }
                break;
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    composer2.U(-557161988);
                    LoggerViewModel viewModel2 = this.viewModel;
                    boolean changed2 = composer2.h(viewModel2);
                    c.e_2 launcher = (c.e_2) this.subject;
                    boolean anyChanged2 = changed2 | composer2.h(launcher);
                    Object remembered3 = composer2.K();
                    // Only viewModel and launcher are checked, so a new value in either state
                    // holder alone does not rebuild the PermissionRequester.
                    if (anyChanged2 || remembered3 == G.l_2.a) {
                        remembered3 = new PermissionRequester(viewModel2, launcher, this.state, (G.c0_2) this.extra);
                        composer2.e0(remembered3);
                    }
                    F1.a_2 onClick2 = (F1.a_2) remembered3;
                    composer2.p(false);
                    D.G0_2.e(onClick2, null, false, null, null, null, ComposableSingletons2.permissionRequestLabel, composer2, 805306368, 510);
                } else {
                    composer2.P();
                }
                break;
        }
        return s1.n_2.a;
    }
}
