// Stand-in: Compose's FocusStateImpl under a made-up name.
package app.focus;

public enum ProgressStatus {
    Active, ActiveParent, Captured, Inactive
}
