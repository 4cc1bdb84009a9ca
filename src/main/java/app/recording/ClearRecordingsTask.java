/*
 * Deletes files from the storage directory of a CloudViewModel's monitor. g gets a fresh task from
 * i, which carries over only the model, then runs l with the shared s1.n_2.a value and returns
 * that same value.
 */
package app.recording;

import app.canlog.PartFileFilter;
import app.canlog.PartWriter;
import app.canlog.SampleStore;

import java.io.File;

public final class ClearRecordingsTask extends y1.i_2 implements F1.e_2 {
    public final CloudViewModel model;

    public ClearRecordingsTask(CloudViewModel model, w1.c_2 continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Object g(Object o, Object o1) {
        ClearRecordingsTask task = (ClearRecordingsTask) i((P1.x_2) o, (w1.c_2) o1);
        s1.n_2 unit = s1.n_2.a;
        task.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object o, w1.c_2 continuation) {
        return new ClearRecordingsTask(model, continuation);
    }

    /**
     * Deletes every file in the storage directory that PartFileFilter(0) accepts. A null
     * storage or a null listFiles result deletes nothing.
     */
    @Override
    public final Object l(Object o) {
        a.a_2.Y(o);
        // A null monitor is reported by name through G1.j_2.h, and the throw null that follows
        // raises a NullPointerException if that call returns.
        SampleStore monitor = this.model.monitor;
        if (monitor == null) {
            G1.j_2.h("monitor");
            throw null;
        }
        PartWriter storage = monitor.directory;
        if (storage != null) {
            PartFileFilter filter = new PartFileFilter(0);
            File[] files = ((File) storage.target).listFiles(filter);
            if (files != null) {
                for (File file : files) {
                    // The boolean from delete is not checked, so a file that cannot be removed
                    // stays and the loop moves on.
                    file.delete();
                }
            }
        }
        return s1.n_2.a;
    }
}
