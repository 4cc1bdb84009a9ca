// Stands in for Compose's snapshot observation: a state remembers the compositions that read it and schedules them on a write.
package runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

abstract class Observed {
    private final Set<Composer> readers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    final void read() {
        Composer c = Composer.CURRENT.get();
        if (c != null) readers.add(c);
    }

    final void written() {
        ArrayList<Composer> all;
        synchronized (readers) {
            all = new ArrayList<>(readers);
        }
        for (Composer c : all) c.schedule();
    }
}
