/*
 * Reader for sources that provide nothing: isSupported is always false, so lookups pass it by, and
 * applyPayload throws IllegalStateException.
 */
package app.modifier;

import app.support.ui.ComposeHelpers;

public final class NoValueReader extends ComposeHelpers {
    public static final NoValueReader INSTANCE = new NoValueReader();

    @Override // app.support.ui.ComposeHelpers
    public final Object applyPayload(ModifierLocalKey modifierLocalKey) {
        throw new IllegalStateException("");
    }

    @Override // app.support.ui.ComposeHelpers
    public final boolean isSupported(ModifierLocalKey modifierLocalKey) {
        return false;
    }
}
