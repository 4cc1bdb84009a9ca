/*
 * Groups, for one moment in seconds from a base time, the identifiers that appeared, those that
 * disappeared, and the list of changes.
 */
package app.canlog;

import java.util.List;

public final class MediaDescription {
    public final double secondsSinceBase;
    public final List goneIds;
    public final List changes;
    public final List newIds;

    public MediaDescription(double secondsSinceBase, List newIds, List goneIds, List changes) {
        this.secondsSinceBase = secondsSinceBase;
        this.newIds = newIds;
        this.goneIds = goneIds;
        this.changes = changes;
    }
}
