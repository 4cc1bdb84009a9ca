package app.recording;

import java.io.File;
import java.io.IOException;

public final class SaveIdentitySuspend extends y1.i_2 implements F1.e_2 {
    public final File directory;
    public final app.recorder.Recording identity;

    public SaveIdentitySuspend(File directory, app.recorder.Recording identity, w1.c_2 continuation) {
        super(2, continuation);
        this.directory = directory;
        this.identity = identity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SaveIdentitySuspend) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new SaveIdentitySuspend(this.directory, this.identity, continuation);
    }

    /** Clears the directory and stores the new identity when the saved one differs; returns whether old data existed. */
    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        File directory = this.directory;
        app.recorder.Recording identity = this.identity;
        // The key is size, start time and part count joined by colons (the key
        // AppHelpers.resumeDownloadState checks). For example, 1048576, 1700000000 and 4 give
        // "1048576:1700000000:4".
        String expected = identity.sizeBytes + ":" + identity.startedUnix + ":" + identity.partCount;
        String saved = null;
        // An unreadable identity file is ignored, so it is handled like a missing one and saved
        // stays null.
        try {
            File identityFile = new File(directory, "identidade.txt");
            if (!identityFile.isFile()) {
                identityFile = null;
            }
            if (identityFile != null) {
                saved = D1.i_2.Y(identityFile);
            }
        } catch (IOException ignored) {
        }
        boolean existed = false;
        if (!G1.j_2.a(saved, expected)) {
            // existed is read before the directory is cleared and recreated. Moving it later would
            // always report true.
            existed = directory.exists();
            D1.i_2.X(directory);
            // The directory is recreated before the identity file is written, because the write
            // needs the folder.
            directory.mkdirs();
            D1.i_2.Z(new File(directory, "identidade.txt"), expected);
        }
        return Boolean.valueOf(existed);
    }
}
