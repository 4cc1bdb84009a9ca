package app.recording;

/** What a channel does: off, listen only, or listen and store in the recording (also called CaptureUsage). */
public enum ChannelMode {
    DESLIGADO("Desligado"),
    ESCUTAR("Escutar"),
    ARMAZENAR("Escutar e armazenar");

    public final String label;

    ChannelMode(String label) {
        this.label = label;
    }
}
