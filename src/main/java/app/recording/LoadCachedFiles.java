/*
 * Runs as a coroutine body that, for each recording, builds a folder name in the card directory
 * from the recording name and asks AppHelpers.resumeDownloadState for its transfer status,
 * collecting (name, status) pairs. i() makes a fresh instance for each run and g() runs it at once
 * with the unit value.
 */
package app.recording;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.recorder.Recording;
import app.canlog.TransferStatus;

// Procura no cache local o estado de cada gravação do cartão e devolve os pares (nome, estado) encontrados.
public final class LoadCachedFiles extends y1.i_2 implements F1.e_2 {
    public final List<Recording> recordings;
    public final LoggerViewModel this$0;

    public LoadCachedFiles(List<Recording> list, LoggerViewModel loggerViewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.recordings = list;
        this.this$0 = loggerViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoadCachedFiles) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new LoadCachedFiles(this.recordings, this.this$0, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        ArrayList arrayList = new ArrayList();
        for (Recording recording : this.recordings) {
            // getCardDir is called for every recording, so each lookup uses whatever directory the
            // view model returns at that moment.
            File cardDir = this.this$0.getCardDir();
            G1.j_2.e(recording, "g");
            // Every character outside ASCII letters, digits, underscore and hyphen becomes "_",
            // e.g. "trip 1/a" becomes "trip_1_a"; names that differ only in such characters map to
            // the same folder.
            Pattern compile = Pattern.compile("[^A-Za-z0-9_-]");
            G1.j_2.d(compile, "compile(...)");
            String name = recording.name;
            String replaceAll = compile.matcher(name).replaceAll("_");
            G1.j_2.d(replaceAll, "replaceAll(...)");
            TransferStatus transferStatus = app.util.AppHelpers.resumeDownloadState(new File(cardDir, replaceAll), recording);
            // The pair keeps the original name, not the folder name; recordings without a status
            // are skipped, so the result can be shorter than the input or empty.
            s1.g_2 pair = transferStatus != null ? new s1.g_2(name, transferStatus) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // The collected pairs are handed to t1.w_2.l, whose return is the coroutine's result.
        return t1.w_2.l(arrayList);
    }
}
