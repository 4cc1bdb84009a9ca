/*
 * Saves a RecordBuffer as a numbered part file in an output directory and returns a PartFile that
 * describes it, and also holds a running byte counter that Callback kind 0 adds to. The file is
 * first written under a temporary name and only renamed once its stream is closed.
 */
package app.canlog;

import app.core.FontSupport;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class PartWriter {
    /**
     * Holds either a File or a p.N_2, depending on the constructor, and writePart casts it to
     * File, so it works only on an instance built with a directory.
     */
    public final Object target;
    public long bytesWritten;

    public PartWriter(File outputDir) {
        this.target = outputDir;
    }

    public PartWriter(p.N_2 scroll) {
        this.target = scroll;
        this.bytesWritten = 0L;
    }

    public PartFile writePart(RecordBuffer data, int index) {
        try {
            File outputDir = (File) this.target;
            outputDir.mkdirs();
            // The index is padded to at least three digits, so index 7 gives parte-007.bin and
            // index 1234 gives parte-1234.bin.
            String fileName = String.format("parte-%03d.bin", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1));
            File finalFile = new File(outputDir, fileName);
            File tmpFile = new File(outputDir, finalFile.getName() + ".tmp");
            BufferedOutputStream outputStream = new BufferedOutputStream(
                    new FileOutputStream(tmpFile), 65536);
            DataOutputStream dataStream = new DataOutputStream(outputStream);
            try {
                byte[] magic = PartFile.MAGIC_V1;
                FontSupport.writeHeader(
                        dataStream,
                        data.recordCount,
                        data.lostCount,
                        data.firstSeq,
                        data.lastSeq);
                data.writeTo(dataStream);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    p1.o_2.o(dataStream, error);
                }
            }
            dataStream.close();
            // Any older file with the same name is removed first, so the rename replaces it.
            if (finalFile.exists()) {
                finalFile.delete();
            }
            if (!tmpFile.renameTo(finalFile)) {
                throw new IOException("n\u00e3o consegui guardar a parte " + finalFile.getName());
            }
            // Describes the part as header-less with a 40-byte prefix, which matches the fixed
            // skip in PartFile.readRecords.
            return new PartFile(
                    finalFile,
                    data.recordCount,
                    data.lostCount,
                    data.firstSeq,
                    data.lastSeq,
                    false,
                    t1.s_2.d,
                    t1.s_2.d,
                    40);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
