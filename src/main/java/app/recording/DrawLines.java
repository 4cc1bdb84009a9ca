package app.recording;

/** Source chip click (kind 1): the source at this index becomes the selected one. */
public final class DrawLines implements F1.a_2 {
    public final int index;
    public final G.g0_2 selected;
    public final int kind;

    public DrawLines(int index, G.g0_2 selected, int kind) {
        this.index = index;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public Object b() {
        selected.h(index);
        return s1.n_2.a;
    }
}
