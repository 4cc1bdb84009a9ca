package app.files;

import runtime.ValueState;

/** Click on a listed file (kind 9): the file becomes the chosen one. */
public final class FileItemAction implements F1.a_2 {
    public final Object file;
    public final int kind;
    public final ValueState chosen;

    public FileItemAction(Object file, int kind, ValueState chosen) {
        this.file = file;
        this.kind = kind;
        this.chosen = chosen;
    }

    @Override
    public Object b() {
        chosen.setValue(file);
        return s1.n_2.a;
    }
}
