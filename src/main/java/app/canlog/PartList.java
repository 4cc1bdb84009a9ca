/*
 * Treats an ordered list of FrameSource parts as one source, visiting each part in list order and
 * adding up their record counts.
 */
package app.canlog;

import java.util.Iterator;
import java.util.List;

public final class PartList implements FrameSource {
    /**
     * Every element must be a FrameSource or the casts fail, and the list order is the replay
     * order.
     */
    public final List parts;

    public PartList(List partes) {
        this.parts = partes;
    }

    @Override
    public void visitFrames(F1.h_2 callback) {
        Iterator iterator = this.parts.iterator();

        while (iterator.hasNext()) {
            Object part = iterator.next();
            ((FrameSource) part).visitFrames(callback);
        }
    }

    @Override
    public void visitText(F1.e_2 consumer) {
        Iterator iterator = this.parts.iterator();

        while (iterator.hasNext()) {
            Object part = iterator.next();
            ((FrameSource) part).visitText(consumer);
        }
    }

    @Override
    public long getStartTime() {
        Object found;
        Iterator iterator = this.parts.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object candidate = iterator.next();
            // Parts with no records are passed over, so with counts 0, 5 and 3 the start time
            // comes from the second part.
            if (((FrameSource) candidate).getRecordCount() > 0L) {
                found = candidate;
                break;
            }
        }
        FrameSource firstValid = (FrameSource) found;
        // Yields 0 when the list is empty or when every part has zero records.
        return firstValid != null ? firstValid.getStartTime() : 0L;
    }

    @Override
    public long getRecordCount() {
        long total = 0L;
        Iterator iterator = this.parts.iterator();
        while (iterator.hasNext()) {
            Object part = iterator.next();
            total += ((FrameSource) part).getRecordCount();
        }
        return total;
    }
}
