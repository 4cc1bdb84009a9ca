/*
 * Gathers the files of the current recording for upload: the parts already flushed, plus a new
 * envio-NNN.bin written from the block in progress if it holds records. The part list and the
 * block reference are copied under the store's lock, and the file is written after the lock is
 * released. It returns the file list, or null when there is no PartWriter, when canExport is
 * false, or when no file was found.
 */
package app.recording;

import app.canlog.PartFile;
import app.canlog.PartWriter;
import app.canlog.RecordBuffer;
import app.canlog.SampleStore;
import app.core.FontSupport;
import app.recorder.CloseUtils;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class WriteSendBatchFilesCoroutine extends y1.i_2 implements F1.e_2 {

    public final CloudViewModel viewModel;

    public WriteSendBatchFilesCoroutine(CloudViewModel cloudViewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.viewModel = cloudViewModel;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((WriteSendBatchFilesCoroutine) i((P1.x_2) scope, (w1.c_2) continuation)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object value, w1.c_2 continuation) {
        return new WriteSendBatchFilesCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object l(Object previous) {
        try {
            // FontSupport.throwIfFailure checks the incoming result before the store is touched.
            FontSupport.throwIfFailure(previous);
            SampleStore sampleStore = this.viewModel.monitor;
            // A missing monitor goes to G1.j_2.h with its name and ends in a thrown exception, not
            // in a null result.
            if (sampleStore == null) {
                G1.j_2.h("monitor");
                throw null;
            }
            PartWriter partWriter = sampleStore.directory;
            if (partWriter == null) {
                // Without a PartWriter there is no target directory for the extra file, so nothing
                // is collected.
                return null;
            }
            ArrayList files;
            RecordBuffer chunk;
            // Copia as partes já gravadas e o bloco em andamento sob o lock do armazenamento.
            synchronized (sampleStore.lock) {
                // The stopped-recording check runs under the same lock as the copy, so it and the
                // snapshot of parts agree.
                if (!sampleStore.canExport()) {
                    return null;
                }
                // The part files are copied into a new list so that later changes to the store's
                // list do not change what is sent.
                ArrayList flushedChunks = sampleStore.flushedChunks;
                files = new ArrayList(t1.m_2.p(flushedChunks));
                Iterator it = flushedChunks.iterator();
                while (it.hasNext()) {
                    files.add(((PartFile) it.next()).file);
                }
                RecordBuffer currentChunk = sampleStore.currentChunk;
                // Only a block with at least one record is kept; a missing or empty block adds no
                // file.
                chunk = (currentChunk != null && currentChunk.recordCount > 0) ? currentChunk : null;
            }
            // result starts as a copy of the flushed files, so the extra file comes after them and
            // the part order is kept.
            ArrayList result = new ArrayList(files);
            // O bloco em andamento vira mais um arquivo envio-NNN.bin ao lado das partes.
            if (chunk != null) {
                // The number in the name is the count of flushed parts plus one. Example: with 3
                // parts the block is written as envio-004.bin inside partWriter.target, whose
                // directories are created first.
                int recordCount = files.size() + 1;
                File fileToWrite = (File) partWriter.target;
                fileToWrite.mkdirs();
                String name = String.format("envio-%03d.bin", Arrays.copyOf(new Object[]{Integer.valueOf(recordCount)}, 1));
                File out = new File(fileToWrite, name);
                FileOutputStream fileOutputStream = new FileOutputStream(out);
                // Output goes through a 64 KiB buffer into a DataOutputStream. The header carries
                // the record count, lost count and first and last sequence numbers, and comes
                // before the records that chunk.writeTo writes.
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 65536);
                DataOutputStream stream = new DataOutputStream(bufferedOutputStream);
                try {
                    byte[] magic = PartFile.MAGIC_V1;
                    FontSupport.writeHeader(stream, chunk.recordCount, chunk.lostCount, chunk.firstSeq, chunk.lastSeq);
                    chunk.writeTo(stream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseUtils.closeFinally(stream, th);
                    }
                }
                stream.close();
                result.add(out);
            }
            // With no flushed parts and no pending block, the result is null rather than an empty
            // list.
            if (result.isEmpty()) {
                return null;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Relança exceções verificadas sem precisar declará-las.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
