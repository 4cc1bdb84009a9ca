/*
 * Collects focus nodes awaiting invalidation in three sets and schedules one pass on scheduler
 * when the first node arrives. A FocusActionRunner with taskId 0 processes and empties the sets,
 * using changedTargets as scratch, and then calls afterInvalidation.
 */
package app.focus;

import coroutines.RecordFile;

import collections.OpenHashSet;
import collections.OpenHashSetDefaults;

public final class FocusInvalidationManager {
    public final FocusActionRunner afterInvalidation;
    public final OpenHashSet targetNodes;
    public final OpenHashSet eventNodes;
    public final OpenHashSet propertiesNodes;
    public final OpenHashSet changedTargets;
    public final RecordFile scheduler;

    public FocusInvalidationManager(RecordFile recordFile, FocusActionRunner focusActionRunner) {
        this.scheduler = recordFile;
        this.afterInvalidation = focusActionRunner;
        int i = OpenHashSetDefaults.marker;
        this.targetNodes = new OpenHashSet();
        this.eventNodes = new OpenHashSet();
        this.propertiesNodes = new OpenHashSet();
        this.changedTargets = new OpenHashSet();
    }

    public final boolean hasPendingInvalidation() {
        return this.targetNodes.isNotEmpty() || this.propertiesNodes.isNotEmpty() || this.eventNodes.isNotEmpty();
    }

    public final void scheduleInvalidation(OpenHashSet set, Object obj) {
        // Only the first pending node schedules the invalidation pass.
        if (set.add(obj) && this.targetNodes.size + this.eventNodes.size + this.propertiesNodes.size == 1) {
            FocusActionRunner function0 = new FocusActionRunner(0, this, FocusInvalidationManager.class, "invalidateNodes", "invalidateNodes()V", 0, 0);
            this.scheduler.schedule(function0);
        }
    }
}
