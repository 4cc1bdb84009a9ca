/*
 * Holds a captured log as packed binary records spread over a list of full byte chunks plus a
 * partly filled current chunk, and replays those records through callbacks. forEachFrame walks
 * every chunk in order and decodes each record in turn. visitFrames and visitText both route the
 * decoded records through a FrameDispatcher. It passes records whose bus byte is 254 to the text
 * visitor and all other records to the frame visitor. Start time and record count are stored as
 * given.
 */
package app.canlog;

import java.util.ArrayList;
import java.util.Iterator;

public final class CapturedLog implements FrameSource {

    public CapturedLog(ArrayList chunks, byte[] current, int positionAfterCurrent, long startTime, long recordCount)
    {
        G1.j_2.e(current, "atual");
        this.chunks = chunks;
        this.current = current;
        this.currentLength = positionAfterCurrent;
        this.startTime = startTime;
        this.recordCount = recordCount;
    }

    public final ArrayList chunks;
    public final byte[] current;
    public final int currentLength;
    public final long startTime;
    public final long recordCount;

    @Override
    public void visitText(F1.e_2 visitor)
    {
        forEachFrame(new FrameDispatcher(visitor, 0));
    }

    @Override
    public long getRecordCount()
    {
        return this.recordCount;
    }

    @Override
    public void visitFrames(F1.h_2 visitor)
    {
        forEachFrame(new FrameDispatcher(visitor, 2));
    }

    @Override
    public long getStartTime()
    {
        return this.startTime;
    }

    public void forEachFrame(F1.h_2 frameFn)
    {
        ArrayList chunks = this.chunks;
        // Holds one entry per full chunk plus one for current, each paired with how many of its
        // bytes hold records: the whole array for full chunks, only currentLength for current.
        ArrayList parts = new ArrayList(chunks.size() + 1);
        Iterator it = chunks.iterator();
        while (it.hasNext())
        {
            byte[] chunk = (byte[]) it.next();
            Integer chunkLength = chunk.length;
            parts.add(new s1.g_2(chunk, chunkLength));
        }
        Integer lastLength = this.currentLength;
        parts.add(new s1.g_2(this.current, lastLength));
        Iterator partIt = parts.iterator();
        G1.j_2.d(partIt, "iterator(...)");
        while (partIt.hasNext())
        {
            Object next = partIt.next();
            G1.j_2.d(next, "next(...)");
            s1.g_2 part = (s1.g_2) next;
            byte[] bytes = (byte[]) part.d;
            int length = ((Number) part.e).intValue();
            int pos = 0;
            // Records vary in length: an 8-byte timestamp, a bus byte, a flags byte, a 4-byte id,
            // a length byte, then that many data bytes, so each record takes 15 bytes plus its
            // data length. Example: at pos 0 with a length byte of 3, the data spans bytes 15 to
            // 17 and the next record starts at 18. Each chunk's counted length must end exactly on
            // a record boundary.
            while (pos < length)
            {
                long timestamp = 0;// 8 bytes little-endian
                for (int b = 0; b < 8; b++)
                {
                    // Masking with 255 keeps negative bytes from sign-extending before the shift.
                    timestamp |= (((long) bytes[pos]) & 255) << (b * 8);
                    pos++;
                }
                int bus = bytes[pos] & 255;
                int flags = bytes[pos + 1] & 255;
                pos += 2;
                long id = 0;// 4 bytes little-endian
                for (int b = 0; b < 4; b++)
                {
                    id |= (((long) bytes[pos]) & 255) << (b * 8);
                    pos++;
                }
                int dataStart = pos + 1;
                // end is the first byte after the data, and it becomes the next record's start.
                int end = (bytes[pos] & 255) + dataStart;
                frameFn.d(timestamp, bus, flags, id, t1.j_2.u(dataStart, end, bytes));
                pos = end;
            }
        }
    }
}
