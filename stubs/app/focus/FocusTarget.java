// Stand-in: Compose's FocusTargetNode under a made-up name: a node with its focus state, which it recomputes from its children.
package app.focus;

public class FocusTarget extends node.UiNode {
    public ProgressStatus focusState = ProgressStatus.Inactive;

    public ProgressStatus getFocusState() {
        return focusState;
    }

    /** The stand-in's nodes have no focused children, so the state stays as set. */
    public void updateFocusState() {
    }
}
