/*
 * View attach listener whose kind picks which owner it serves and what it does. For kind 0 the
 * owner is an ApiResponse: attaching registers its accessibility-state and touch-exploration
 * listeners, and detaching cancels its pending runnable and unregisters both. For kind 1 the owner
 * is a ContentView whose content is disposed on detach unless some ancestor allows unclipped
 * pointers. Any other kind does nothing on attach; on detach it unregisters itself and calls
 * a(null) on its owner.
 */
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.Iterator;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object owner;

    public AttachStateListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void handleAttached(View v) {}

    private final void handleDetached(View v) {}

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (this.kind) {
            case 0: {
                ApiResponse owner = (ApiResponse) this.owner;
                AccessibilityManager accessibilityManager = owner.accessibilityManager;
                accessibilityManager.addAccessibilityStateChangeListener(owner.accessibilityStateListener);
                accessibilityManager.addTouchExplorationStateChangeListener(owner.touchExplorationListener);
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.kind) {
            case 0: {
                ApiResponse owner = (ApiResponse) this.owner;
                // Cancelled first so the queued runnable cannot run after the view has left the
                // window.
                owner.handler.removeCallbacks(owner.pendingRunnable);
                AccessibilityManager accessibilityManager = owner.accessibilityManager;
                accessibilityManager.removeAccessibilityStateChangeListener(owner.accessibilityStateListener);
                accessibilityManager.removeTouchExplorationStateChangeListener(owner.touchExplorationListener);
                return;
            }
            case 1: {
                ContentView contentView = (ContentView) this.owner;
                G1.j_2.e(contentView, "<this>");
                // Walks the sequence that starts at the parent, skipping any entry that is not a
                // View.
                Iterator it = N1.f_2.X(contentView.getParent(), W0.q_2.l).iterator();
                boolean z;
                // Look for an ancestor view whose tag is set to true
                while (true) {
                    z = false;
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof View) {
                            View view = (View) next;
                            G1.j_2.e(view, "<this>");
                            Object tag = view.getTag(R.id.tag_allow_unclipped_pointers);
                            Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                            // A missing or non-Boolean tag counts as false.
                            boolean booleanValue = bool != null ? bool.booleanValue() : false;
                            if (booleanValue) {
                                z = true;
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // With no such ancestor, the content is disposed once and cleared, so a later
                // detach skips it, and then a layout is requested.
                if (!z) {
                    DisposableContent content = contentView.content;
                    if (content != null) {
                        content.dispose();
                    }
                    contentView.content = null;
                    contentView.requestLayout();
                }
                // Kinds 0 and 1 return here, so only other kinds reach the self-removal below.
                return;
            }
        }
        v.removeOnAttachStateChangeListener(this);
        ((P1.l0) this.owner).a(null);
    }
}
