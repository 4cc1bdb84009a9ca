/*
 * Keeps the last focus state it was given and calls onChange with the new state only when
 * setFocusState gets a value not equal to it.
 */
package app.focus;

import functions.FontCallback;

import jvm.Intrinsics;

import node.UiNode;

public final class FocusTargetNode extends UiNode implements FocusStateObserver {
    public FontCallback onChange;
    public ProgressStatus focusState;

    @Override
    public final void setFocusState(ProgressStatus fontVariation) {
        ProgressStatus fontVariation2 = this.focusState;
        if (!Intrinsics.areEqual(fontVariation2, fontVariation)) {
            this.focusState = fontVariation;
            this.onChange.invoke(fontVariation);
        }
    }
}
