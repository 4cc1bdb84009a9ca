/*
 * Suspend body that moves at most one pending chunk of the view model's sample store into its
 * flushed list, and returns whether it did. It claims the chunk under store.lock by setting
 * store.closed. It then builds the part outside the lock, from the buffer's mirror or else from
 * the store's PartWriter, and finally records the part and drops the buffer under the lock again.
 * store.closed is reset both on success and on any thrown error.
 */
package app.recording;

public final class FlushPendingSuspend extends y1.i_2 implements F1.e_2 {
  public final LoggerViewModel this$0;

  public FlushPendingSuspend(LoggerViewModel loggerViewModel, w1.c_2 completion) {
    super(2, completion);
    this.this$0 = loggerViewModel;
  }

  @Override
  public final Object g(Object scope, Object completion) {
    // Creates a fresh instance for the given completion through i, then runs its body with
    // s1.n_2.a as the resumed value.
    return ((FlushPendingSuspend) i((P1.x_2) scope, (w1.c_2) completion)).l(s1.n_2.a);
  }

  @Override
  public final w1.c_2 i(Object obj, w1.c_2 completion) {
    return new FlushPendingSuspend(this.this$0, completion);
  }

  @Override
  public final Object l(Object result) {
    a.a_2.Y(result);
    app.canlog.SampleStore store = this.this$0.recorder;
    app.canlog.PartWriter writer = store.directory;
    boolean flushed = false;
    if (writer != null) {
      app.canlog.RecordBuffer buffer;
      // If the store is closed, or t1.k_2.x gives null for pendingChunks, buffer stays null and
      // the call returns false without writing anything.
      synchronized (store.lock) {
        boolean closed = store.closed;
        buffer = null;
        if (!closed) {
          app.canlog.RecordBuffer next = (app.canlog.RecordBuffer) t1.k_2.x(store.pendingChunks);
          if (next != null) {
            // Setting closed here means a concurrent call entering this block sees closed and
            // leaves its buffer null, so only one call works on a chunk at a time.
            store.closed = true;
            buffer = next;
          }
        }
      }
      if (buffer != null) {
        try {
          int size;
          synchronized (store.lock) {
            size = store.flushedChunks.size();
          }
          // Part numbers follow the flushed count and start at 1: with two parts already flushed,
          // the new part gets index 3.
          int index = size + 1;
          app.canlog.PartFile part;
          app.canlog.AsyncLogFile mirror = buffer.mirror;
          // When there is no mirror, or collect returns null, any mirror is closed and the buffer
          // is written through writer.writePart instead.
          if (mirror == null || (part = mirror.collect(buffer.recordCount, buffer.lostCount, buffer.firstSeq, buffer.lastSeq)) == null) {
            app.canlog.AsyncLogFile fallbackMirror = buffer.mirror;
            if (fallbackMirror != null) {
              fallbackMirror.close();
            }
            part = writer.writePart(buffer, index);
          }
          synchronized (store.lock) {
            store.flushedChunks.add(part);
            store.pendingChunks.remove(buffer);
          }
        } catch (Throwable e) {
          synchronized (store.lock) {
            store.closed = false;
          }
          throw e;
        }
        synchronized (store.lock) {
          store.closed = false;
          flushed = true;
        }
      }
    }
    return flushed;
  }
}
