/*
 * Runs as a coroutine body that writes the analysis JSON to the given file, then sorts the
 * analyses directory with SortOrderComparator variant 1 and deletes the files that t1.k_2.u
 * returns for a limit of 30. Any throwable is caught, and the outcome is returned wrapped in
 * s1.j_2.
 */
package app.recording;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

// Grava o JSON da análise e poda a pasta de análises (limite de 30, conforme a ordenação).
public final class WriteJsonFile extends y1.i_2 implements F1.e_2 {
    /**
     * i() stores the coroutine scope it receives on the fresh instance; l() reads it back into a
     * local.
     */
    public Object scope;
    public final CloudViewModel cloudViewModel;
    public final File file;
    public final JSONObject json;

    public WriteJsonFile(CloudViewModel cloudViewModel, File file, JSONObject jSONObject, w1.c_2 continuation) {
        super(2, continuation);
        this.cloudViewModel = cloudViewModel;
        this.file = file;
        this.json = jSONObject;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((WriteJsonFile) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        WriteJsonFile writeJsonFile = new WriteJsonFile(this.cloudViewModel, this.file, this.json, continuation);
        writeJsonFile.scope = obj;
        return writeJsonFile;
    }

    @Override
    public final Object l(Object obj) {
        Object result;
        a.a_2.Y(obj);
        P1.x_2 coroutineScope = (P1.x_2) this.scope;
        CloudViewModel cloudViewModel = this.cloudViewModel;
        File file = this.file;
        JSONObject jSONObject = this.json;
        try {
            File file2 = cloudViewModel.analysesDir;
            // The directory is created before the write, though the file is passed separately and
            // need not lie inside it.
            file2.mkdirs();
            String jSONObject2 = jSONObject.toString();
            G1.j_2.d(jSONObject2, "toString(...)");
            D1.i_2.Z(file, jSONObject2);
            File[] listFiles = cloudViewModel.analysesDir.listFiles();
            if (listFiles != null) {
                // Every file returned by t1.k_2.u for the sorted list and 30 is deleted, with
                // delete results ignored; if the new file is in this directory it is sorted along
                // with the rest.
                Iterator it = t1.k_2.u(t1.j_2.B(listFiles, new SortOrderComparator(1)), 30).iterator();
                while (it.hasNext()) {
                    ((File) it.next()).delete();
                }
                result = s1.n_2.a;
            } else {
                // A null listFiles, as when the path is not a readable directory, makes the result
                // null instead of unit.
                result = null;
            }
        } catch (Throwable th) {
            // Any throwable, including one from the write, is passed to a.a_2.r, and its return
            // becomes the result instead of propagating.
            result = a.a_2.r(th);
        }
        return new s1.j_2(result);
    }
}
