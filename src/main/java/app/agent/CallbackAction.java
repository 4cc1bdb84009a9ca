package app.agent;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canlog.ExportFormat;
import app.canlog.LogExporter;
import app.canlog.PacketEvent;
import app.canlog.PartList;

import app.recording.BoardSource;
import app.recording.ChatScreens;
import app.recording.ExportPartsAction;
import app.recording.LoggerScreensKt;
import app.recording.LoggerViewModel;

import app.ui.NameListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A single Function2 whose behaviour is chosen by note. The two constructor fields are cast to
 * whatever that case expects, so a mismatched note and arguments fail with ClassCastException.
 */
public final class CallbackAction implements Function2 {
    public final Object action;
    public final Object callback;
    public final int note;

    public CallbackAction(Object ref, int index, Object date) {
        this.note = index;
        this.action = ref;
        this.callback = date;
    }

    public CallbackAction(Object label, s1.c_2 i, int preferred, int interval) {
        this.note = interval;
        this.action = label;
        this.callback = i;
    }

    @Override
    public final Object invoke(Object current, Object index) {
        switch (this.note) {
            // Passes the item list and usage out through the two refs, so the caller can read them
            // after the callback returns.
            case 0:
                List i = (List) current;
                Usage u = (Usage) index;
                Intrinsics.checkNotNullParameter(i, "i");
                Intrinsics.checkNotNullParameter(u, "u");
                ((Ref.ObjectRef) this.action).element = i;
                ((Ref.ObjectRef) this.callback).element = u;
                return Unit.INSTANCE;
            // Draws a section title from the held string and colors. The second argument is cast
            // to Number but its value is not used.
            case 1:
                Composer $composer = (Composer) current;
                ((Number) index).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(55);
                ChatScreens.sectionTitle((String) this.action, (O.a_2) this.callback, $composer, $changed);
                return Unit.INSTANCE;
            // Stores the function in state first, then reports the new name to the listener.
            case 2:
                String nome = (String) current;
                Function1 a = (Function1) index;
                Intrinsics.checkNotNullParameter(nome, "nome");
                Intrinsics.checkNotNullParameter(a, "a");
                ((MutableState) this.callback).setValue(a);
                ((NameListener) this.action).onNameChanged(nome);
                return Unit.INSTANCE;
            // Draws one event log entry with the held event and click action.
            case 3:
                Composer $composer2 = (Composer) current;
                ((Number) index).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(9);
                LoggerScreensKt.eventLogEntry((PacketEvent) this.action, (Function0) this.callback, $composer2, $changed2);
                return Unit.INSTANCE;
            // Export path. A null from load means the recording has no CAN frames, so a message is
            // shown and nothing is shared.
            default:
                BoardSource saida = (BoardSource) current;
                List arquivos = (List) index;
                Intrinsics.checkNotNullParameter(saida, "saida");
                Intrinsics.checkNotNullParameter(arquivos, "arquivos");
                final LoggerViewModel loggerViewModel = (LoggerViewModel) this.action;
                loggerViewModel.getClass();
                final ExportFormat exportFormat = (ExportFormat) this.callback;
                Intrinsics.checkNotNullParameter(exportFormat, "formato");
                final PartList partList = LogExporter.load(arquivos);
                if (partList == null) {
                    S1.F_2 logMessage = loggerViewModel.logMessage;
                    logMessage.getClass();
                    logMessage.k(null, "Esta gravação do cartão não tem quadros CAN.");
                    return Unit.INSTANCE;
                }
                // The file name, MIME type and extension all come from the chosen export format.
                final String fileName = LogExporter.fileName(exportFormat);
                final ExportPartsAction writer = new ExportPartsAction(exportFormat, partList, 1);
                loggerViewModel.shareFile(saida, fileName, exportFormat.mimeType, exportFormat.extension, "quadros", writer);
                return Unit.INSTANCE;
        }
    }
}
