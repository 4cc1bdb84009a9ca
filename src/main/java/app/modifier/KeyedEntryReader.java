/*
 * Reader that serves only the single key of its entry, matched by identity.
 */
package app.modifier;

import app.core.FontSupport;
import app.support.ui.ComposeHelpers;

public final class KeyedEntryReader extends ComposeHelpers {
    public KeyValueEntry entry;

    @Override // app.support.ui.ComposeHelpers
    public final Object applyPayload(ModifierLocalKey modifierLocalKey) {
        // Any other key reaches throwIllegalState, so isSupported must hold before this is called.
        if (modifierLocalKey != this.entry.getKey()) {
            FontSupport.throwIllegalState("Check failed.");
            throw null;
        }
        return this.entry.getValue();
    }

    @Override // app.support.ui.ComposeHelpers
    public final boolean isSupported(ModifierLocalKey modifierLocalKey) {
        return modifierLocalKey == this.entry.getKey();
    }
}
