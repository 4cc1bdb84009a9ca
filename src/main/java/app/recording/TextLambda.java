/*
 * Passes one fixed string to D.q1_2.b each time g runs, after the usual skip check on the
 * composer. Every branch of the switch runs the same code, including the default for indexes
 * outside 1 to 5, so index has no effect on the result.
 */
package app.recording;

public final class TextLambda implements F1.e_2 {
    public final int index;
    public final String text;

    /**
     * The constructor takes text first and index second, the reverse of the field order. A swapped
     * call does not compile because the types differ.
     */
    public TextLambda(String text, int index) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        switch (index) {
            case 5: {
                G.p_2 composer = (G.p_2)composerArg;
                // Nothing changed and the composer may skip: skip this group.
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                // text goes through as given, with the same fixed trailing arguments used in
                // AssistantLambda, so a null text is passed on unchanged.
                D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 4: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 3: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 2: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
            case 1: {
                G.p_2 composer = (G.p_2)composerArg;
                if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                    return s1.n_2.a;
                }
                D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return s1.n_2.a;
            }
        }
        // For changedArg 2, 2 & 3 is 2, so composer.B() may skip the call. For 1, 1 & 3 is 1, so
        // the text is always passed.
        G.p_2 composer = (G.p_2)composerArg;
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
            return s1.n_2.a;
        }
        D.q1_2.b(text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return s1.n_2.a;
    }
}
