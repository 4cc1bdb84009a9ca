package app.canlog;

import java.util.List;

public final class MediaDescription {
    public final double duration;
    public final List chunks;
    public final List markers;
    public final List tracks;

    /**
     * Parameter order differs from field order: tracks come before chunks and markers.
     */
    public MediaDescription(double duration, List tracks, List chunks, List markers) {
        this.duration = duration;
        this.tracks = tracks;
        this.chunks = chunks;
        this.markers = markers;
    }
}
