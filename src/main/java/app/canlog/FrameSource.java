package app.canlog;

/** Uma fonte de frames e linhas de texto a exportar. */
public interface FrameSource {

    long getStartTime();

    long getRecordCount();

    void visitFrames(F1.h_2 visitor);

    /**
     * In CapturedLog this receives only the records marked 254, as text.
     */
    void visitText(F1.e_2 visitor);
}
