package app.recording;

/** What a channel does: off, listen only, or listen and store in the recording (also called CaptureUsage). */
public enum ChannelMode {
    DESLIGADO("Desligado"),
    ESCUTAR("Escutar"),
    ARMAZENAR("Escutar e armazenar");

    public static final z1.a_2 ENTRIES = new z1.a_2(values());
    public final String label;

    ChannelMode(String label) {
        this.label = label;
    }
}
