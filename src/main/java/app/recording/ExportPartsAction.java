package app.recording;

import app.canlog.ExportFormat;
import app.canlog.LogExporter;
import app.canlog.PartList;
import java.io.OutputStream;

/** Writes the parts in the chosen format to the stream it is given (kind 1 is the only kind). */
public final class ExportPartsAction implements F1.c_2 {
    public final ExportFormat format;
    public final PartList parts;
    public final int kind;

    public ExportPartsAction(ExportFormat format, PartList parts, int kind) {
        this.format = format;
        this.parts = parts;
        this.kind = kind;
    }

    @Override
    public Object h(Object out) {
        return LogExporter.export(format, parts, (OutputStream) out);
    }
}
