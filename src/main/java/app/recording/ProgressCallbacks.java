/*
 * Serves as a one-argument callback with two uses chosen by mode: in mode 0 it takes a byte count
 * and pushes a download progress line to downloadStatus; otherwise it takes a status text and
 * forwards it, with the item id, to updateSegmentStatus. $recording is cast to Recording in mode 0
 * and to TransferItem otherwise.
 */
package app.recording;

import app.recorder.Recording;

// Variante 0: mostra os KB já baixados de uma parte do cartão; a outra repassa o texto recebido ao LoggerViewModel.
public final class ProgressCallbacks implements F1.c_2 {
    public final int mode;
    public final LoggerViewModel this$0;
    public final int $segmentIndex;
    public final Object $recording;

    public ProgressCallbacks(LoggerViewModel loggerViewModel, int i, Object obj, int i2) {
        this.mode = i2;
        this.this$0 = loggerViewModel;
        this.$segmentIndex = i;
        this.$recording = obj;
    }

    @Override
    public final Object h(Object obj) {
        switch (this.mode) {
            case 0:
                // Unboxing throws if the argument is null.
                long longValue = (Long) obj;
                S1.F_2 downloadStatus = this.this$0.downloadStatus;
                Recording recording = (Recording) this.$recording;
                // Integer division truncates to whole KB; e.g. 5000 bytes gives 4 KB, and anything
                // under 1024 shows 0 KB.
                long kilobytes = longValue / 1024;
                downloadStatus.i("Baixando a parte " + this.$segmentIndex + " de " + recording.partCount + " do cart\u00e3o: " + kilobytes + " KB");
                return s1.n_2.a;
            default:
                String str = (String) obj;
                G1.j_2.e(str, "it");
                // In this mode $recording must be a TransferItem, or the cast throws.
                int id = ((TransferItem) this.$recording).id;
                this.this$0.updateSegmentStatus(this.$segmentIndex, id, str);
                return s1.n_2.a;
        }
    }
}
