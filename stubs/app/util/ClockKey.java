// Stand-in: the default-value factory of a ModifierLocal (a Function0) under a made-up name.
package app.util;

public interface ClockKey extends Clock {
}
