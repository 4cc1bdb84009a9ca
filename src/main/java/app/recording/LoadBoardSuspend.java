/*
 * g builds a new instance for the given continuation through i, which copies directory and
 * identity. It then returns whatever that instance's body l returns, so each launch runs on a
 * fresh object holding the same pair.
 */
package app.recording;

import java.io.File;

/**
 * Suspendable task that returns the result of AppHelpers.resumeDownloadState for the given directory and
 * identity, unchanged.
 */
public final class LoadBoardSuspend extends y1.i_2 implements F1.e_2 {
    public final File directory;
    public final app.recorder.Recording identity;

    public LoadBoardSuspend(File directory, app.recorder.Recording identity, w1.c_2 continuation) {
        super(2, continuation);
        this.directory = directory;
        this.identity = identity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((LoadBoardSuspend) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new LoadBoardSuspend(this.directory, this.identity, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        // Any exception thrown by resumeDownloadState reaches the caller unchanged, because
        // nothing here catches it.
        return app.util.AppHelpers.resumeDownloadState(this.directory, this.identity);
    }
}
