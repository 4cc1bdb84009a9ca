/*
 * Removes stale entries from the "exportados" folder under the application's cache directory. g
 * uses i to build a fresh instance bound to the given completion, then runs l on it. l does the
 * sweep once and returns the unit value.
 */
package app.recording;

import android.app.Application;

import app.core.FontSupport;

import java.io.File;

public final class ExportCacheCleaner extends y1.i_2 implements F1.e_2 {

    public final Application application;

    public ExportCacheCleaner(Application application, w1.c_2 completion) {
        super(2, completion);
        this.application = application;
    }

    @Override public final Object g(Object obj, Object obj2) {
        ExportCacheCleaner task = (ExportCacheCleaner) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        task.l(unit);
        return unit;
    }

    @Override public final w1.c_2 i(Object obj, w1.c_2 completion) {
        return new ExportCacheCleaner(this.application, completion);
    }

    @Override public final Object l(Object obj) {
        FontSupport.throwIfFailure(obj);
        File cacheDir = this.application.getCacheDir();
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Apaga o que está em "exportados" há mais de um dia.
        File[] fileArrListFiles = new File(cacheDir, "exportados").listFiles();
        // listFiles returns null when the folder is absent or isn't a directory; the sweep is then
        // skipped without error.
        if (fileArrListFiles != null) {
            for (File carpeta : fileArrListFiles) {
                // The age test is strict. An entry modified exactly 86400000 ms ago is kept, and
                // one a millisecond older is handed to D1.i_2.X.
                if (jCurrentTimeMillis - carpeta.lastModified() > 86400000L) {
                    D1.i_2.X(carpeta);
                }
            }
        }
        return s1.n_2.a;
    }
}
