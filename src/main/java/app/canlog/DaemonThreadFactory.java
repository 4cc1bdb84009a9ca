/*
 * Makes daemon threads, so they never keep the JVM alive by themselves; kind 0 names each thread
 * diario-btt and every other kind names it gravador-btt.
 */
package app.canlog;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    /**
     * Set once at construction, so every thread from one factory gets the same name.
     */
    public final int kind;

    public DaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                Thread thread = new Thread(r, "diario-btt");
                thread.setDaemon(true);
                return thread;
            default:
                Thread thread2 = new Thread(r, "gravador-btt");
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
