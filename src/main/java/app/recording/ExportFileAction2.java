/*
 * Click action for the single-file exports. It runs onDone first, then asks the uploader to
 * dispatch a fixed file name with an ExportResultHandler built from the recording, the sink and a
 * CloudCallback. Kind 0 exports the K-line CSV and every other kind exports the Ethernet capture.
 */
package app.recording;

import java.util.List;

import functions.Callback0;
import lang.UnitValue;
import app.recorder.Recording;

public final class ExportFileAction2 implements Callback0 {
    public final int kind;
    public final LoggerViewModel recording;
    public final Callback0 onDone;
    public final NamedActionDispatcher uploader;
    public final Recording sink;

    public ExportFileAction2(LoggerViewModel recording, Callback0 onDone, NamedActionDispatcher uploader, Recording sink, int kind) {
        this.kind = kind;
        this.recording = recording;
        this.onDone = onDone;
        this.uploader = uploader;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        NamedActionDispatcher uploader = this.uploader;
        Callback0 onDone = this.onDone;
        Recording sink = this.sink;
        LoggerViewModel recording = this.recording;
        // Only 0 is matched, so kind 1, which the sources section passes, and any other value fall
        // to the Ethernet branch.
        switch (kind) {
            case 0: {
                // The CloudCallback code differs per branch: 8 here and 7 for Ethernet.
                CloudCallback callback = new CloudCallback(recording, 8);
                List list = LoggerScreensKt.tabLabels;
                onDone.invoke();
                uploader.dispatch("btt-kline.csv", new ExportResultHandler(recording, sink, callback, 0));
                return unit;
            }
            default: {
                CloudCallback callback = new CloudCallback(recording, 7);
                List list = LoggerScreensKt.tabLabels;
                onDone.invoke();
                uploader.dispatch("btt-ethernet.pcap", new ExportResultHandler(recording, sink, callback, 0));
                return unit;
            }
        }
    }
}
