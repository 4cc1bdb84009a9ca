package app.canlog;

/** The CAN export formats, in LogExporter's order: CSV, candump and Vector ASC. */
public enum ExportFormat {
    CSV("CSV", "csv", "text/csv"),
    CANDUMP("candump", "log", "text/plain"),
    ASC("ASC", "asc", "text/plain");

    public static final z1.a_2 ENTRIES = new z1.a_2(values());
    public final String label;
    public final String extension;
    public final String mimeType;

    ExportFormat(String label, String extension, String mimeType) {
        this.label = label;
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
