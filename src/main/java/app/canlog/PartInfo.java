/*
 * One part file and its running counters, added to per batch and stored in its header on close.
 */
package app.canlog;

import java.io.File;

/** Bookkeeping for one capture part file. */
public final class PartInfo {
    public final File file;
    public long recordCount;
    public long payloadBytes;
    public long minSeq;
    public long maxSeq;
    public long fileSize;
    public PartInfo(File file) { this.file = file; }
}
