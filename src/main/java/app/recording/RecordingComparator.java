/*
 * Compares either files or RecordingEntry objects, by a mode fixed at construction. Newest-first
 * and descending orders come from passing the second argument to t.i_2.f ahead of the first; any
 * order besides 0 and 1 casts both arguments to RecordingEntry.
 */
package app.recording;

import app.monitor.RecordingEntry;

import java.io.File;
import java.util.Comparator;

public final class RecordingComparator implements Comparator {
    // 0: files by name, 1: files newest first, otherwise: entries by descending sort key
    public final int order;

    public RecordingComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (order) {
            case 0:
                return t.i_2.f(((File) o).getName(), ((File) o1).getName());
            case 1:
                return t.i_2.f(((File) o1).lastModified(), ((File) o).lastModified());
            default:
                return t.i_2.f(((RecordingEntry) o1).sortKey, ((RecordingEntry) o).sortKey);
        }
    }
}
