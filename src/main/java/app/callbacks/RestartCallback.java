/*
 * Lets the composer run ThemedContainer.withTheme again, with the same theme colors, when that
 * scope is invalidated.
 */
package app.callbacks;

import app.recording.ThemedContainer;
import lambdas.ThemeColors;
import runtime.Composer;

/** Restart block of ThemedContainer.withTheme (kind 8): runs it again with the same content. */
public final class RestartCallback implements F1.e_2 {
    public final int changed;
    public final int kind;
    public final Object content;

    public RestartCallback(int changed, int kind, Object content) {
        this.changed = changed;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object g(Object composer, Object ignored) {
        // The first argument of g is the composer and the second is ignored; the stored flags are
        // passed with bit 0 set.
        ThemedContainer.withTheme((ThemeColors) content, (Composer) composer, changed | 1);
        return s1.n_2.a;
    }
}
