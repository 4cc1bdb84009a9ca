/*
 * Implements several one-argument callbacks over a LoggerViewModel, chosen by kind. Kinds 0 and 1
 * stamp the last event time and forward incoming batches to the view model's channels with shifted
 * timestamps. Kinds 2 and 3 set the trigger's start or stop condition and post a status message.
 * Kind 4 changes a boolean in the trigger draft and saves the draft to preferences. Kind 5 and the
 * rest share captured events or recordings through the given BoardSource.
 */
package app.recording;

import java.util.List;

import app.core.FontSupport;
import core.UnitValue;
import app.canlog.Callback;
import app.canlog.PartList;
import flows.MutableState;
import functions.FontCallback;
import internal.Checks;
import app.device.model.Batch;
import app.device.model.UdsBatch;
import app.device.model.Condicao;
import app.device.model.GatilhoConfig;
import kotlinx.coroutines.channels.SendChannel;

public final class RecordingActions implements FontCallback {
    public final int kind;
    public final LoggerViewModel viewModel;

    public RecordingActions(LoggerViewModel loggerViewModel, int i) {
        this.kind = i;
        this.viewModel = loggerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LoggerViewModel loggerViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Batch batch = (Batch) obj;
                List list = LoggerViewModel.ENTRIES;
                Checks.checkParameter(batch, "it");
                // Each received batch updates lastEventTime to wall-clock milliseconds before it
                // is sent.
                loggerViewModel.lastEventTime = System.currentTimeMillis();
                SendChannel eventChannel = loggerViewModel.packetChannel;
                long offset = loggerViewModel.timeOffset;
                // A nonzero timeOffset yields a new batch with a shifted base time; for example,
                // base 1000 and offset 250 give 1250. With offset 0 the original object is sent.
                // offer does not suspend.
                eventChannel.offer(offset != 0 ? new Batch(batch.baseTime + offset, batch.frames) : batch);
                return UnitValue.INSTANCE;
            case 1:
                UdsBatch batch2 = (UdsBatch) obj;
                List list2 = LoggerViewModel.ENTRIES;
                Checks.checkParameter(batch2, "it");
                loggerViewModel.lastEventTime = System.currentTimeMillis();
                SendChannel readingChannel = loggerViewModel.batchChannel;
                long offset2 = loggerViewModel.timeOffset;
                // Same shifting as case 0, applied to UdsBatch values sent to batchChannel.
                readingChannel.offer(offset2 != 0 ? new UdsBatch(batch2.baseTime + offset2, batch2.frames) : batch2);
                return UnitValue.INSTANCE;
            case 2:
                Condicao c = (Condicao) obj;
                Checks.checkParameter(c, "c");
                loggerViewModel.getClass();
                // The message becomes the start condition; case 3 makes it the stop condition.
                loggerViewModel.updateTrigger(g -> GatilhoConfig.copy((GatilhoConfig) g, 0, c, null, 0, 0L, 0, false, null, 0L, 4091));
                MutableState logMessage = loggerViewModel.logMessage;
                logMessage.getClass();
                // The message says the trigger is set and still has to be armed on the recording
                // tab.
                logMessage.updateState(null, "Gatilho: vai começar quando passar isto. Arme na aba Gravar.");
                return UnitValue.INSTANCE;
            case 3:
                Condicao c2 = (Condicao) obj;
                Checks.checkParameter(c2, "c");
                loggerViewModel.getClass();
                loggerViewModel.updateTrigger(g -> GatilhoConfig.copy((GatilhoConfig) g, 0, null, c2, 0, 0L, 0, false, null, 0L, 4087));
                MutableState logMessage2 = loggerViewModel.logMessage;
                logMessage2.getClass();
                logMessage2.updateState(null, "Gatilho: vai parar quando passar isto. Arme na aba Gravar.");
                return UnitValue.INSTANCE;
            case 4:
                boolean z = ((Boolean) obj).booleanValue();
                MutableState triggerDraft = loggerViewModel.triggerDraft;
                GatilhoConfig current = (GatilhoConfig) triggerDraft.getValue();
                Checks.checkParameter(current, "it");
                // Only the boolean argument comes from the input. The result replaces the draft
                // state and is also stored hex-encoded under the preferences key gatilho_rascunho.
                GatilhoConfig updated = GatilhoConfig.copy(current, 0, null, null, 0, 0L, 0, z, null, 0L, 3839);
                triggerDraft.setValue(updated);
                // apply() writes the preference without blocking the caller.
                loggerViewModel.prefs.edit().putString("gatilho_rascunho", FontSupport.toHex(FontSupport.encode(updated), "")).apply();
                return UnitValue.INSTANCE;
            case 5:
                BoardSource source = (BoardSource) obj;
                Checks.checkParameter(source, "it");
                loggerViewModel.getClass();
                PartList parts = loggerViewModel.getPendingCapture();
                // Nothing is shared when there is no pending capture; otherwise the events go out
                // as a CSV file.
                if (parts != null) {
                    loggerViewModel.shareFile(source, "btt-eventos.csv", "text/csv", "CSV dos eventos", "eventos", new Callback(2, parts));
                }
                return UnitValue.INSTANCE;
            case 6:
                BoardSource source2 = (BoardSource) obj;
                Checks.checkParameter(source2, "it");
                List list3 = LoggerViewModel.ENTRIES;
                // This case and the default differ only in the first argument to shareRecording, 2
                // versus 1, and both pass the current list of recorded files.
                loggerViewModel.shareRecording(2, source2, loggerViewModel.listRecordedFiles());
                return UnitValue.INSTANCE;
            default:
                BoardSource source3 = (BoardSource) obj;
                Checks.checkParameter(source3, "it");
                List list4 = LoggerViewModel.ENTRIES;
                loggerViewModel.shareRecording(1, source3, loggerViewModel.listRecordedFiles());
                return UnitValue.INSTANCE;
        }
    }
}
