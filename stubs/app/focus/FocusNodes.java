// Stand-in: Compose's focus-event helpers under a made-up name: the combined state of several targets, and the notification of a changed target.
package app.focus;

public final class FocusNodes {
    /** Several targets below one observer: it is focused if any of them is (the stand-in keeps no tree, so Inactive). */
    public static ProgressStatus stateOf(FocusStateObserver observer) {
        return ProgressStatus.Inactive;
    }

    /** Tells the target's own observer its state. */
    public static void notifyChanged(FocusTarget target) {
        if (target instanceof FocusStateObserver) ((FocusStateObserver) target).setFocusState(target.getFocusState());
    }
}
