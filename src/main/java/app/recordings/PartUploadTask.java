/*
 * Uploads one part of a recording in b(): a PUT to can/gravacoes/{id}/partes/{partNumber} with the
 * file as body. Header X-Parte-Sha256 carries the hash at hashIndex. Upload progress goes through
 * a ProgressReporter built from offset and size.
 */
package app.recordings;

import app.garrito.AppBridge;

import P1.W_2;

import s1.n_2;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class PartUploadTask implements F1.a_2 {
    public final AppBridge api;
    public final String recordingId;
    public final int hashIndex;
    public final File file;
    /**
     * Part hashes, indexed by hashIndex. An out-of-range index makes List.get throw before any
     * request is sent.
     */
    public final List hashes;
    public final int partNumber;
    public final F1.e_2 progress;
    public final W_2 context;
    /**
     * Bytes already counted before this part. It is added to each progress value so the reports
     * stay cumulative.
     */
    public final long offset;
    public final long size;

    public PartUploadTask(AppBridge api, String recordingId, int partNumber, File file, List hashes, int hashIndex, W_2 context, F1.e_2 progress, long offset, long size) {
        this.api = api;
        this.recordingId = recordingId;
        this.partNumber = partNumber;
        this.file = file;
        this.hashes = hashes;
        this.hashIndex = hashIndex;
        this.context = context;
        this.progress = progress;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object b() {
        String id = this.recordingId;
        G1.j_2.b(id);
        String sha = (String) this.hashes.get(this.hashIndex);
        long start = this.offset;
        long total = this.size;
        // Example: with offset 1000 and size 5000, a report of 200 bytes sent reaches progress as
        // (1200, 5000).
        ProgressReporter reporter = new ProgressReporter(this.context, this.progress, start, total);
        AppBridge appBridge = this.api;
        appBridge.getClass();
        File file = this.file;
        G1.j_2.e(file, "arquivo");
        G1.j_2.e(sha, "sha");
        AppBridge.ensureSuccess(AppBridge.send(appBridge, "PUT", "can/gravacoes/" + id + "/partes/" + partNumber, null, file, Collections.singletonMap("X-Parte-Sha256", sha), reporter, null, 132));
        return n_2.a;
    }
}
