/*
 * Node handle that receives a focus state through setFocusState.
 */
package app.focus;

import delegation.NodeHandle;

public interface FocusStateObserver extends NodeHandle {
    void setFocusState(ProgressStatus v);
}
