package app.recording;

/** Filter-text field of a source (kind 1): stores the typed text in the channel's config. */
public final class TextChangeHandler implements F1.c_2 {
    public final LoggerViewModel editor;
    public final int index;
    public final ConfigCanal config;
    public final int kind;

    public TextChangeHandler(LoggerViewModel editor, int index, ConfigCanal config, int kind) {
        this.editor = editor;
        this.index = index;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object h(Object text) {
        editor.setChannelConfig(index, ConfigCanal.copy(config, null, 0, 0L, 0, (String) text, 0, 0x2F));
        return s1.n_2.a;
    }
}
