/*
 * Key for a modifier local, backed by a Clock that must be a ClockKey.
 */
package app.modifier;

import app.util.Clock;
import app.util.ClockKey;

public final class ModifierLocalKey {
    public final ClockKey key;

    public ModifierLocalKey(Clock clock) {
        this.key = (ClockKey) clock;
    }
}
