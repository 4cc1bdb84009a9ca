/*
 * Collects decoded CAN batches and keeps three views of them under one lock: per-ID byte
 * statistics keyed by channel, extended flag and ID; a bounded list of recent events; and a
 * capture journal. The journal holds parts loaded from disk (flushedChunks), full chunks waiting
 * to be stored (pendingChunks) and the chunk being filled (currentChunk). onBatch drives all
 * writes, while liveSnapshot, histogramSummaries, partList, query and recordingState copy state
 * out under the same lock. The constructor leaves currentChunk null, so no frame is journaled
 * until restartCapture or reset allocates a chunk.
 */
package app.canlog;

import app.core.FontSupport;
import app.device.model.Batch;
import app.device.model.BoardInfo;
import app.device.model.CanFrame;
import app.util.ByteSwapper;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Core data store for the captured CAN traffic.
 *
 * Maintains three representations of the captured data:
 * 1. **Byte histograms** (ReceiverState) – per-byte value distributions,
 *    updated in real time with lightweight integer-only statistics.
 * 2. **Recent events ring buffer** – the last 4 000 events for live display.
 * 3. **Chunked capture journal** (RecordBuffer / PartFile) – chunks of records
 *    mirrored to part files when a directory is configured.
 *
 * Most methods synchronize on {@link #lock}.
 */
public final class SampleStore {

    public final int maxChunks; // repassado a cada RecordBuffer criado
    public final PartWriter directory; // null = in-memory only
    public final F1.a_2 clock; // relógio (ms) usado nas estatísticas

    public final Object lock = new Object(); // sincronização das estruturas compartilhadas
    public final HashMap<Long, ReceiverState> histograms = new HashMap<>(); // chave (canal<<40) | (extendido<<32) | id -> estatística
    public final t1.i_2 recentEvents = new t1.i_2(); // últimos 4000 eventos (snapshot p/ UI)
    public long totalSamples; // quadros válidos processados
    public long droppedBytes; // soma dos valores informados nos frames de perda
    public long errorCount; // frames de erro recebidos
    public long firstTime; // timestamp do primeiro frame processado
    public long lastTime; // timestamp do frame mais recente processado
    public long lastRateTime; // relógio no momento do frame mais recente
    public long lastCountTime; // valor de totalSamples no último cálculo de taxa
    public long lastStatsTime; // relógio no último cálculo de taxa
    public int rate; // frames/s no último período medido
    public long flushing; // diferente de 0 enquanto houver gravação em andamento
    public volatile boolean running;
    public volatile kotlin.jvm.functions.Function2 listener; // recebe cada frame processado (ts, CanFrame)
    public RecordBuffer currentChunk; // chunk que recebe os frames atuais
    public boolean closed;

    /**
     * Parts read from disk by the constructor, held as PartFile entries in the order
     * FileComparator(0) gives. They carry no mirror, so mirrors() never returns them.
     */
    public final ArrayList flushedChunks = new ArrayList();
    /**
     * Full RecordBuffer chunks that appendToChunk moves out of currentChunk. Their count also
     * feeds the next part file number in newChunk.
     */
    public final ArrayList pendingChunks = new ArrayList();
    /**
     * Fixed after loading to the sum of recovered amounts that readPart reported while repairing
     * parts, or 0 without a directory.
     */
    public final long capacityLimit;
    public int boardId = 255; // 255 = nenhuma placa
    public BoardInfo boardInfo;

    /** Bitmask of channels currently recording. Bit N = channel N (1=recording, 0=muted). */
    public volatile int channelMask = 0xFF;

    /**
     * bytesWritten is zeroed before any part is read, so the repair callbacks accumulate from 0,
     * and capacityLimit is read only after the loop. Long.MIN_VALUE in firstTime and lastTime
     * marks that no frame has arrived yet; onBatch tests firstTime against it.
     */
    public SampleStore(int maxChunks, PartWriter directory, F1.a_2 clock) {
        this.maxChunks = maxChunks;
        this.directory = directory;
        this.clock = clock;
        this.firstTime = Long.MIN_VALUE;
        this.lastTime = Long.MIN_VALUE;

        if (directory != null) {
            directory.bytesWritten = 0L;
            File[] partFiles = ((File) directory.target).listFiles(new PartFileFilter(1));
            // listFiles returns null when the directory is missing or unreadable; treating that as
            // no parts lets construction go on with an empty journal.
            if (partFiles == null) {
                partFiles = new File[0];
            }
            Iterable sorted = t1.j_2.B(partFiles, new FileComparator(0));
            ArrayList loaded = new ArrayList();
            for (Object partFileObj : sorted) {
                byte[] magic = PartFile.MAGIC_V1;
                File partFile = (File) partFileObj;
                G1.j_2.b(partFile);
                // Each part repaired after a crash adds its recovered records to bytesWritten.
                PartFile part = FontSupport.readPart(partFile, recovered -> {
                    directory.bytesWritten += recovered;
                    return kotlin.Unit.INSTANCE;
                });
                // Parte intacta sem dado algum jamais é mostrada: arquivo é apagado no ato.
                if (part != null && part.recordCount == 0L) {
                    partFile.delete();
                    part = null;
                }
                if (part != null) {
                    loaded.add(part);
                }
            }
            flushedChunks.addAll(loaded);
        }
        PartWriter partFileWriter = this.directory;
        this.capacityLimit = partFileWriter != null ? partFileWriter.bytesWritten : 0L;
        // Files matched by PartFileFilter(0) are removed only after loading, so they never enter
        // flushedChunks.
        if (this.directory != null) {
            File dir = (File) this.directory.target;
            File[] files = dir.listFiles(new PartFileFilter(0));
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }



    /**
     * Builds one ByteSummary per tracked byte, capped at 8 because updateHistogram fills only the
     * first 8 buckets: a state of 12 gives 8 entries and a state of 3 gives 3. It takes no lock,
     * so the caller must keep the ReceiverState from changing while it runs.
     */
    public static final EncodedFrame buildSummary(ReceiverState stats, ChannelMask[] buckets) {
        int slots = Math.min(stats.state, 8);
        List summary = new ArrayList(slots);
        for (int i = 0; i < slots; i++) {
            ChannelMask bs = buckets[i];
            // lo is a running minimum and is only meaningful once a value was counted, so an
            // empty bucket reports 0.
            ByteSummary vd = new ByteSummary(bs.count > 0 ? bs.lo : 0, bs.hi, bs.distinctCount(), bs.changes);
            summary.add(vd);
        }
        int state = stats.state;
        byte[] scratch = stats.scratch;
        long position = stats.position;
        float rate = stats.rate;
        return new EncodedFrame(stats.channel, stats.id, stats.extended, state, scratch, position, rate, summary);
    }

    /** Must be called under [lock]. */
    public final void addEvent(PacketEvent event) {
        // Once events.f reaches 4000, the oldest event is dropped before the new one is appended,
        // so filling only through here never holds more than 4000.
        t1.i_2 events = recentEvents;
        if (events.f >= 4000) {
            events.removeFirst();
        }
        events.addLast(event);
    }

    /**
     * Only the snapshots are taken under lock; the replay runs after the lock is released, so
     * onBatch is not held up by a long scan. Only pending chunks and a current chunk with records
     * are searched, not the parts in flushedChunks.
     */
    public final List query(Integer channel, long payloadCode, Boolean extended, int limit) {
        ArrayList snapshot;
        synchronized (lock) {
            ArrayList<RecordBuffer> pending = pendingChunks;
            ArrayList<CapturedLog> captured = new ArrayList<>(pending.size());
            for (RecordBuffer journal : pending) {
                captured.add(journal.snapshot());
            }
            RecordBuffer active = currentChunk;
            CapturedLog activeSnapshot = active != null && active.recordCount > 0 ? active.snapshot() : null;
            snapshot = t1.k_2.G(captured, activeSnapshot != null ? t.i_2.h(activeSnapshot) : t1.s_2.d);
        }
        ArrayList<CapturedLog> snapshotsWithRecords = new ArrayList<>();
        for (Object item : snapshot) {
            CapturedLog s = (CapturedLog) item;
            // Snapshots with no records are dropped before the base start time is chosen, so an
            // empty chunk cannot supply it.
            if (s.recordCount > 0) {
                snapshotsWithRecords.add(s);
            }
        }
        t1.i_2 buffer = new t1.i_2();
        // When no snapshot has records, only the in-memory recent events can answer the query.
        if (!snapshotsWithRecords.isEmpty()) {
            // Every collector gets the same base startTime, taken from one snapshot, so times from
            // all chunks share a single origin.
            long firstStartTime = ((CapturedLog) t1.k_2.w(snapshotsWithRecords)).startTime;
            for (CapturedLog log : snapshotsWithRecords) {
                log.forEachFrame(new FrameDispatcher(
                        new SampleCollector(buffer, limit, firstStartTime, payloadCode, channel, extended),
                        2));
            }
        } else {
            synchronized (lock) {
                for (Object event : recentEvents) {
                    PacketEvent entry = (PacketEvent) event;
                    // A null channel or null extended argument disables that filter. Only QUADRO
                    // events are eligible, so loss and error events never appear in the results.
                    if (entry.type == PacketEventType.QUADRO && entry.offset == payloadCode) {
                        int entryChannel = entry.channel;
                        boolean flag = entry.flag;
                        boolean matchesChannel = channel == null || entryChannel == channel;
                        boolean matchesFlag = extended == null || Boolean.valueOf(flag).equals(extended);
                        if (matchesChannel && matchesFlag) {
                            // Keeps only the newest matches. With limit 2 and matches A, B, C in
                            // order, A is removed when C arrives, and B and C are returned.
                            if (buffer.f >= limit) {
                                buffer.removeFirst();
                            }
                            buffer.addLast(new TimedPayload(entry.timestamp, entry.data));
                        }
                    }
                }
            }
        }
        return t1.k_2.N(buffer);
    }



    /**
     * Runs from onBatch with the lock held and takes no lock itself. The timestamp is the clock
     * value, not the frame time, because liveSnapshot compares history stamps and lastTime against
     * the same clock.
     */
    public final void updateHistogram(long timestamp, CanFrame frame) {
        int byteCount = frame.channel;
        int msgFlags = frame.flags;
        int length = frame.length;
                boolean keyed = (msgFlags & 0x01) != 0;
        long extendedBit = keyed ? (1L << 32) : 0L;
        long channelBit = (long) byteCount << 40;
        // Channel 1, extended, ID 0x123 gives 0x10000000000 | 0x100000000 | 0x123 = 0x10100000123.
        // The same ID on another channel, or with the other flag, therefore gets its own state.
        long key = extendedBit | frame.id | channelBit;
        Object obj = histograms.get(key);
        if (obj == null) {
            obj = new ReceiverState(byteCount, frame.id, keyed);
            ((ReceiverState) obj).lastTime = timestamp;
            histograms.put(key, (ReceiverState) obj);
        }
        ReceiverState st = (ReceiverState) obj;
        byte[] data = frame.data;
        byte[] last = st.scratch;
        
        // The first frame of a key has no previous payload, so no byte is stamped as changed.
        // Later frames stamp each differing byte up to 64, and bytes past the previous length
        // count as changed: a 4-byte payload followed by a 6-byte one stamps indexes 4 and 5.
        if (st.position > 0) {
            int limit = Math.min(data.length, Math.min(last.length, 64));
            for (int i = 0; i < limit; i++) {
                if (data[i] != last[i]) st.history[i] = timestamp;
            }
            for (int i = last.length; i < Math.min(data.length, 64); i++) {
                st.history[i] = timestamp;
            }
        }

        // Value statistics cover only the first 8 bytes, matching the 8 buckets. changes counts
        // only bytes that existed in the previous payload and differ from it.
        int count = Math.min(data.length, 8);
        for (int i = 0; i < count; i++) {
            boolean changed = st.position > 0 && i < last.length && data[i] != last[i];
            ChannelMask b = st.buckets[i];
            int value = data[i] & 0xFF;
            b.count++;
            if (value < b.lo) b.lo = value;
            if (value > b.hi) b.hi = value;
            // Sets one bit per seen byte value across four longs: value 200 goes to bits[3] (200
            // >> 6), bit 8 (200 & 0x3F).
            b.bits[value >> 6] |= 1L << (data[i] & 0x3F);
            if (changed) b.changes++;
        }

        // scratch keeps this payload for the next comparison. state takes the frame's length when
        // flag 0x02 is set and the payload size otherwise, and position counts the frames seen for
        // the key.
        st.scratch = data;
        st.state = (msgFlags & 0x02) != 0 ? length : data.length;
        st.position++;
    }

    /**
     * Mirrors are closed before the lock is taken, because mirrors() locks on its own and closing
     * files under lock would stall onBatch. Afterwards currentChunk is null, so appendToChunk
     * drops frames until restartCapture allocates a chunk. Every file in the directory is deleted,
     * not only part files.
     */
    public final void closeAndClear() {
        ArrayList<AsyncLogFile> allMirrors = mirrors();
        for (AsyncLogFile m : allMirrors) m.close();

        synchronized (lock) {
            currentChunk = null;
            flushedChunks.clear();
            pendingChunks.clear();
        }

        PartWriter dir = directory;
        if (dir != null) {
            File[] files = ((File) dir.target).listFiles();
            if (files != null) for (File f : files) f.delete();
        }

    }

    /**
     * Returns a copy so callers can close the files after releasing the lock. Only the current and
     * pending chunks carry mirrors. The lock is reentrant, so restartCapture can call this while
     * already holding it.
     */
    public final ArrayList<AsyncLogFile> mirrors() {
        synchronized (lock) {
            RecordBuffer current = currentChunk;
            List<AsyncLogFile> mirrors = new ArrayList<>();
            if (current != null) {
                AsyncLogFile m = current.mirror;
                if (m != null) mirrors.add(m);
            }
            ArrayList<AsyncLogFile> pendingMirrors = new ArrayList<>();
            for (Object item : pendingChunks) {
                RecordBuffer b = (RecordBuffer) item;
                AsyncLogFile m = b.mirror;
                if (m != null) pendingMirrors.add(m);
            }
            mirrors = t1.k_2.G(mirrors, pendingMirrors);
            return new ArrayList<>(mirrors);
        }
    }

    /**
     * Entries come out in the order the three ByteSwapper comparators give, one EncodedFrame per
     * ID, built the same way as buildSummary. The lock keeps the states still while they are read.
     */
    public final ArrayList histogramSummaries() {
        synchronized (lock) {
            Collection sampleStates = histograms.values();
            Iterable hsv = t1.k_2.J(sampleStates, t.i_2.e(new ByteSwapper(15), new ByteSwapper(16), new ByteSwapper(17)));
            ArrayList hmaps = new ArrayList(t1.m_2.p(hsv));
            
            for (Object obj : hsv) {
                ReceiverState st = (ReceiverState) obj;
                int count = Math.min(st.state, 8);

                ArrayList summary = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    ChannelMask bs = st.buckets[i];
                    ByteSummary vd = new ByteSummary(bs.count > 0 ? bs.lo : 0, bs.hi, bs.distinctCount(), bs.changes);
                    summary.add(vd);
                }

                EncodedFrame s = new EncodedFrame(st.channel, st.id, st.extended, st.state, st.scratch, st.position, st.rate, summary);
                hmaps.add(s);
            }
            return hmaps;
        }
    }

    /** Returns a PartList with all parts, or null if there is none. */
    public final PartList partList() {
        // Order is loaded parts, then pending chunk snapshots, then the current chunk only if it
        // has records. A store holding just an empty current chunk still yields null.
        synchronized (lock) {
            ArrayList all = new ArrayList<>(flushedChunks);
            Iterator it = pendingChunks.iterator();
            G1.j_2.d(it, "iterator(...)");
            while (it.hasNext()) {
                Object element = it.next();
                G1.j_2.d(element, "next(...)");
                all.add(((RecordBuffer) element).snapshot());
            }
            RecordBuffer current = currentChunk;
            CapturedLog activeSnap = (current != null && current.recordCount > 0) ? current.snapshot() : null;
            if (activeSnap != null) all.add(activeSnap);
            return all.isEmpty() ? null : new PartList(all);
        }
    }

    /**
     * Appends one decoded CAN frame into the current chunk and rotates when full.
     *
     * Must be called while holding {@link #lock}.
     * Frames of muted channels are skipped unless {@code force} is set.
     */
    public final void appendToChunk(long timestamp, CanFrame frame, boolean force) {
        RecordBuffer chunk = currentChunk;
        if (chunk == null) return;
        // Bit N of channelMask gates channel N: with mask 0xFD, channel 1 is muted because 0xFD &
        // 0x02 is 0. force bypasses the mask.
        boolean chMuted = (channelMask & (1 << frame.channel)) == 0;
        if (!force && chMuted) return;
        chunk.append(timestamp, frame);
        // Rotation happens only with a directory. Without one, a full chunk stays current, and
        // computeTotals reports that state through its last argument.
        boolean canRotate = chunk.full && directory != null && chunk.recordCount > 0L;
        if (canRotate) {
            // The full chunk goes to pendingChunks before newChunk runs, because the new file
            // number counts pending chunks. With 2 loaded parts, the current chunk was
            // parte-003.bin and the new one becomes parte-004.bin. The same frame is then appended
            // to the fresh chunk too, making it that chunk's first record.
            pendingChunks.add(chunk);
            RecordBuffer fresh = newChunk();
            fresh.append(timestamp, frame);
            currentChunk = fresh;
        }
    }

    /**
     * Discards the current capture session and creates a fresh chunk.
     *
     * Closes all open mirror files, deletes all files in the directory,
     * clears the flushed/pending lists and allocates a new RecordBuffer.
     */
    public final void restartCapture() {
        // Waits for any in-progress append, then detaches the current chunk so that
        // appendToChunk is a no-op until the new chunk is allocated below.
        ArrayList<AsyncLogFile> mirrors;
        synchronized (lock) { mirrors = mirrors(); currentChunk = null; }
        // Files are closed outside the lock so onBatch keeps running; its frames are dropped
        // meanwhile because currentChunk is null.
        for (AsyncLogFile m : mirrors) m.close();
        PartWriter dir = directory;
        if (dir != null) {
            // Every file in the directory is deleted, including parts loaded at construction,
            // which is why flushedChunks is cleared next.
            File[] delFiles = ((File) dir.target).listFiles();
            if (delFiles != null) for (File f : delFiles) f.delete();
        }
        synchronized (lock) {
            flushedChunks.clear();
            pendingChunks.clear();
            // Created after both lists are cleared, so the file numbering restarts at
            // parte-001.bin.
            currentChunk = newChunk();
        }
    }

    /** A new session (another board): clears the ID table, the events, the counters and the base, then restarts capture. */
    public final void reset() {
        // Counters and statistics are cleared under the lock first. restartCapture is called after
        // the lock is released, since it takes the lock itself and closes files outside it.
        synchronized (lock) {
            histograms.clear();
            while (recentEvents.f > 0) recentEvents.removeFirst();
            totalSamples = droppedBytes = errorCount = 0L;
            firstTime = lastTime = Long.MIN_VALUE;
            // Zeroing lastStatsTime makes the next liveSnapshot treat the elapsed time as 0, so
            // that call skips the overall rate update.
            lastCountTime = lastStatsTime = flushing = 0L;
            rate = 0;
        }
        restartCapture();
    }



    /**
     * Allocates a new [RecordBuffer] with an [AsyncLogFile] mirror when a directory is set.
     * Must be called from within a synchronized(lock) block.
     */
    public final RecordBuffer newChunk() {
        // The part number is one more than all loaded and pending parts, so with 4 of them the
        // mirror file is parte-005.bin. mkdirs creates the directory if it is missing. Without a
        // directory, the chunk has no mirror and lives only in memory.
        RecordBuffer chunk = new RecordBuffer(maxChunks);
        AsyncLogFile mirror;
        if (directory != null) {
            int nextPartIdx = flushedChunks.size() + pendingChunks.size() + 1;
            File dir = (File) directory.target;
            dir.mkdirs();
            File mirrorFile = new File(dir, String.format("parte-%03d.bin", Arrays.copyOf(new Object[]{Integer.valueOf(nextPartIdx)}, 1)));
            mirror = new AsyncLogFile(mirrorFile);
        } else {
            mirror = null;
        }
        chunk.mirror = mirror;
        return chunk;
    }

    /**
     * True only when the store is not closed, the current chunk is absent or no longer accepting,
     * no pending part remains, and there is data: a loaded part or a current chunk with records.
     */
    public final boolean canExport() {
        synchronized (lock) {
            if (closed) return false;
            RecordBuffer current = currentChunk;
                        return (current == null || !current.accepting) && !hasPendingParts() && (!flushedChunks.isEmpty() || ((current != null) && current.recordCount > 0L));
        }
    }

    public final boolean hasPendingParts() {
        synchronized (lock) {
            // Pending chunks count only when parts are written to a directory and the store is not
            // closed.
            boolean partOnDisk = directory != null && !closed;
                        return partOnDisk && !pendingChunks.isEmpty();
        }
    }

    /**
     * Receives a decoded CAN batch and routes each frame:
     * - Records timestamps and updates the counters
     * - Updates byte-value histograms (ReceiverState)
     * - Pushes a PacketEvent into the recent-events ring buffer
     * - Appends to the current RecordBuffer (skipping muted channels)
     * - Notifies the listener if registered
     */
    public final void onBatch(Batch lote) {
        G1.j_2.e(lote, "lote");
        synchronized (lock) {
            // The clock is read once per batch, so every frame of a batch gets the same
            // currentTime for histogram stamps and lastRateTime.
            long currentTime = ((Number) clock.b()).longValue();
            for (Object element : lote.frames) {
                CanFrame frame = (CanFrame) element;
                // Frame time is the batch base plus the frame offset. Event timestamps are stored
                // relative to the first frame ever seen, so the first event has time 0.
                long originTimestamp = lote.baseTime + frame.timeOffset;
                if (firstTime == Long.MIN_VALUE) firstTime = originTimestamp;
                lastTime = originTimestamp;
                lastRateTime = currentTime;

                // Flag 0x80 wins over 0x40: a frame with flags 0xC0 counts only as a loss, with
                // its id added to droppedBytes and nothing journaled. Error frames are journaled
                // but skip the histogram; only plain frames reach both.
                if ((frame.flags & 0x80) != 0) {
                    droppedBytes = droppedBytes + frame.id;
                    addEvent(new PacketEvent(originTimestamp - firstTime, frame.channel, 0L, false, frame.data, PacketEventType.PERDA, frame.id));
                } else if ((frame.flags & 0x40) != 0) {
                    errorCount++;
                    addEvent(new PacketEvent(originTimestamp - firstTime, frame.channel, 0L, false, frame.data, PacketEventType.ERRO));
                    appendToChunk(originTimestamp, frame, false);
                } else {
                    totalSamples++;
                    updateHistogram(currentTime, frame);
                    addEvent(new PacketEvent(originTimestamp - firstTime, frame.channel, frame.id, (frame.flags & 0x01) != 0, frame.data, PacketEventType.QUADRO));
                    appendToChunk(originTimestamp, frame, false);
                }

                // The lost amount is also added to the current chunk's lostCount, only for
                // unmuted channels and only while the chunk accepts data.
                boolean shouldAppendDropped = (frame.flags & 0x80) != 0 && (channelMask & (1 << frame.channel)) != 0;
                if (shouldAppendDropped) { RecordBuffer chunk = currentChunk; if (chunk != null && chunk.accepting) chunk.lostCount = chunk.lostCount + frame.id; }
                kotlin.jvm.functions.Function2 cb = listener;
                // The listener is called for every frame, loss and error frames included, while
                // the lock is held. A slow listener therefore delays every other locked method.
                if (cb != null) cb.invoke(originTimestamp, frame);
            }
        }
    }

    /**
     * Each ID's rate uses a window starting at st.lastTime. After at least 1000 ms, the rate
     * becomes frames since st.deadline per second and the window restarts: position 150, deadline
     * 100 and 2000 ms give 25.0. Before that, a rate still at zero gets a provisional value after
     * 250 ms: 10 frames in 500 ms give 20.0.
     */
    public final RecordingState2 liveSnapshot() {
        synchronized (lock) {
            long nowMs = ((Number) clock.b()).longValue();
            long elapsed = lastStatsTime == 0L ? 0L : (nowMs - lastStatsTime);
            for (Object obj : histograms.values()) {
                ReceiverState st = (ReceiverState) obj;
                long dt = nowMs - st.lastTime;
                if (dt >= 1000L) {
                    st.rate = ((float) (st.position - st.deadline)) * 1000.0f / dt;
                    st.lastTime = nowMs;
                    st.deadline = st.position;
                } else if (st.rate == 0.0f && dt >= 250L) {
                    st.rate = ((float) (st.position - st.deadline)) * 1000.0f / dt;
                }
            }
            // The overall rate needs an earlier call: 2000 new samples over 500 ms give 4000. The
            // first call after reset only records lastStatsTime.
            if (elapsed > 0L) {
                rate = (int) ((1000 * (totalSamples - lastCountTime)) / elapsed);
                lastCountTime = totalSamples;
            }
            lastStatsTime = nowMs;
            Collection histValues = histograms.values();
            G1.j_2.d(histValues, "<get-values>(...)");
            Iterable sorted = t1.k_2.J(histValues, t.i_2.e(new ByteSwapper(12), new ByteSwapper(13), new ByteSwapper(14)));
            ArrayList snapshots = new ArrayList(t1.m_2.p(sorted));
            for (Object obj : sorted) {
                ReceiverState st = (ReceiverState) obj;
                // Bit i of the mask is set when byte i was stamped less than 1500 ms ago. A stamp
                // of 0 means the byte never changed and is skipped.
                int limit = Math.min(st.scratch.length, 64);
                long bitmask = 0L;
                for (int i = 0; i < limit; i++) {
                    long seen = st.history[i];
                    // Bytes alterados nos últimos 1,5 s
                    if (nowMs - seen < 1500L && seen != 0L) {
                        bitmask |= (1L << i);
                    }
                }
                snapshots.add(new FrameHeader(st.channel, st.id, st.extended, st.state, st.scratch, bitmask, st.rate));
            }
            List recentEvts = t1.k_2.L(300, t1.k_2.N(recentEvents));
            // computeTotals runs here with the lock still held, which it relies on.
            RecordingState2 result = new RecordingState2(snapshots, recentEvts, totalSamples, rate, droppedBytes, errorCount, computeTotals());
            return result;
        }
    }

    /**
     * Without any part or current chunk, computeTotals returns null. The state then reports no
     * duration, 0 for file, marker and parts, and not recording.
     */
    public final RecordingState recordingState() { synchronized (lock) {
        AnalysisSession totals = computeTotals();
        int hi = histograms.size();
        long smp = totalSamples;
        long ovr = droppedBytes;
        long mrkN = errorCount;
        boolean mark = flushing != 0L;
        boolean recording = false;
        Long dur = null;
        double file = 0.0d;
        if (totals != null) {
            dur = totals.records;
            file = totals.durationSeconds;
            boolean active = totals.active;
            recording = active;
        }
        long marker = totals != null ? totals.lost : 0L;
        return new RecordingState(hi, smp, ovr, mrkN, mark, dur, file, recording, marker, totals != null ? totals.partCount : 0);
    } }

    /**
     * Takes no lock; both callers hold it. It returns null only when there are no loaded parts, no
     * pending chunks and no current chunk at all; an empty current chunk still yields a result.
     */
    public final AnalysisSession computeTotals() {
        RecordBuffer activeBuffer = (currentChunk != null && currentChunk.recordCount > 0) ? currentChunk : null;
        if (flushedChunks.isEmpty() && pendingChunks.isEmpty() && currentChunk == null) {
            return null;
        }
        // Entries are built in loaded, pending, current order. Loaded parts use their stored start
        // and last times, and chunks use firstSeq and lastSeq.
        List result = new ArrayList();
        for (Object obj : flushedChunks) {
            PartFile part = (PartFile) obj;
            result.add(new s1.l_2(Long.valueOf(part.startTime), Long.valueOf(part.lastTimestamp), Long.valueOf(part.recordCount)));
        }
        for (Object obj : pendingChunks) {
            RecordBuffer buf = (RecordBuffer) obj;
            result.add(new s1.l_2(Long.valueOf(buf.firstSeq), Long.valueOf(buf.lastSeq), Long.valueOf(buf.recordCount)));
        }
        RecordBuffer current = activeBuffer;
        s1.l_2 activeRange = null;
        if (current != null) activeRange = new s1.l_2(Long.valueOf(current.firstSeq), Long.valueOf(current.lastSeq), Long.valueOf(current.recordCount));
        result = t1.k_2.G(result, activeRange != null ? t.i_2.h(activeRange) : t1.s_2.d);
        // startTime comes from the first entry that passes the r.f check, and endTime from the
        // first one found scanning backwards. Both stay 0 if no entry passes.
        long startTime = 0L;
        for (Object obj : result) {
            s1.l_2 r = (s1.l_2) obj;
            if (((Number) r.f).longValue() > 0) { startTime = ((Number) r.d).longValue(); break; }
        }
        long endTime = 0L;
        for (int i = result.size() - 1; i >= 0; i--) {
            Object obj = result.get(i);
            s1.l_2 r = (s1.l_2) obj;
            if (((Number) r.f).longValue() > 0) { endTime = ((Number) r.e).longValue(); break; }
        }
        // The current chunk adds to the part and record counts only when it has records, yet its
        // lostCount is added even when it is empty.
        int parts = flushedChunks.size() + pendingChunks.size() + (activeBuffer != null ? 1 : 0);
        long totalCount = 0L;
        for (Object obj : flushedChunks) totalCount += ((PartFile) obj).recordCount;
        for (Object obj : pendingChunks) totalCount += ((RecordBuffer) obj).recordCount;
        if (activeBuffer != null) totalCount += activeBuffer.recordCount;
        // The time span is divided by 1,000,000: a span of 2,500,000 gives 2.5.
        double duration = result.isEmpty() ? 0.0d : ((double) ((endTime - startTime))) / 1000000.0d;
        long fileBytes = 0;
        // Loaded parts report their file size on disk, while chunks report their totalBytes.
        for (Object obj : flushedChunks) fileBytes += ((PartFile) obj).file.length();
        for (Object obj : pendingChunks) fileBytes += ((RecordBuffer) obj).totalBytes;
        if (activeBuffer != null) fileBytes += activeBuffer.totalBytes;
        long lostTotal = 0;
        for (Object obj : flushedChunks) lostTotal += ((PartFile) obj).lostCount;
        for (Object obj : pendingChunks) lostTotal += ((RecordBuffer) obj).lostCount;
        lostTotal += (currentChunk != null ? currentChunk.lostCount : 0);
        boolean active = currentChunk != null && currentChunk.accepting;
        // The last argument is true when the current chunk is full and there is no directory to
        // rotate into.
        return new AnalysisSession(parts, totalCount, duration, fileBytes, lostTotal, active, closed,
                currentChunk != null && currentChunk.full && directory == null);
    }
}
