/*
 * Supplies a default value chosen by kind: the current time in milliseconds, false, an empty-named
 * ListSection, or a ComposerHelper value built from an empty string, false or zero with
 * SentinelValue.UNSET.
 */
package app.canlog;

import app.recording.ListSection;
import app.util.Clock;
import app.util.ComposerHelper;
import app.util.SentinelValue;

public final class DefaultValueSupplier implements Clock {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override // app.util.Clock
    public final Object get() {
        // Kinds 3, 4 and 6 build the same value, as do kind 7 and every kind outside 0 to 7; only
        // kind 0 reads a clock.
        switch (this.kind) {
            case 0:
                return Long.valueOf(System.currentTimeMillis());
            case 1:
                return Boolean.FALSE;
            case 2:
                return new ListSection("", "", t1.s_2.d);
            case 3:
                return ComposerHelper.create("", SentinelValue.UNSET);
            case 4:
                return ComposerHelper.create("", SentinelValue.UNSET);
            case 5:
                return ComposerHelper.createInt(0);
            case 6:
                return ComposerHelper.create("", SentinelValue.UNSET);
            case 7:
                return ComposerHelper.create(Boolean.FALSE, SentinelValue.UNSET);
            default:
                return ComposerHelper.create(Boolean.FALSE, SentinelValue.UNSET);
        }
    }
}
