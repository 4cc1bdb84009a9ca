/*
 * A suspend block that returns the mapped list. g builds a copy bound to the continuation through
 * i and runs its body at once with unit.
 */
package app.recording;

import app.core.FontSupport;
import app.recordings.Uploader;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps each file through Uploader.hashFile and keeps the input order. An empty list gives an empty
 * result.
 */
public final class ToSharedFilesCoroutine extends y1.i_2 implements F1.e_2 {

    public final List files;

    public ToSharedFilesCoroutine(List files, w1.c_2 continuation) {
        super(2, continuation);
        this.files = files;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((ToSharedFilesCoroutine) i((P1.x_2) scope, (w1.c_2) continuation)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object value, w1.c_2 continuation) {
        return new ToSharedFilesCoroutine(this.files, continuation);
    }

    @Override
    public final Object l(Object previous) {
        // FontSupport.throwIfFailure checks the incoming result first, so hashing begins only if
        // it returns normally.
        FontSupport.throwIfFailure(previous);
        Iterable iterable = this.files;
        // The result list is presized from t1.m_2.p(files) and filled in one pass, one entry per
        // file.
        ArrayList arrayList = new ArrayList(t1.m_2.p(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Uploader.hashFile((File) it.next()));
        }
        return arrayList;
    }
}
