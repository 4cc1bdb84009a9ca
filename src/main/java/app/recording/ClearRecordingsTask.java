package app.recording;

import app.monitor.Monitor;
import app.monitor.RecordingFileFilter;
import app.monitor.Storage;

import java.io.File;

public final class ClearRecordingsTask extends y1.i_2 implements F1.e_2 {
    public final MainModel model;

    public ClearRecordingsTask(MainModel model, w1.c_2 continuation) {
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
     * Deletes every file in the storage directory that RecordingFileFilter(0) accepts. A null
     * storage or a null listFiles result deletes nothing.
     */
    @Override
    public final Object l(Object o) {
        a.a_2.Y(o);
        Monitor monitor = this.model.monitor;
        // A missing monitor ends the task with an exception rather than being skipped.
        if (monitor == null) {
            G1.j_2.h("monitor");
            throw null;
        }
        Storage storage = monitor.storage;
        if (storage != null) {
            RecordingFileFilter filter = new RecordingFileFilter(0);
            File[] files = ((File) storage.dir).listFiles(filter);
            if (files != null) {
                for (File file : files) {
                    // A false return from delete() leaves that file in place, and the loop
                    // continues with the rest.
                    file.delete();
                }
            }
        }
        return s1.n_2.a;
    }
}
