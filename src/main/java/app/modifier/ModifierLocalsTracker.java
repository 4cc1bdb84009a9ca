/*
 * Finds and invalidates modifier-local consumers for an OwnerView. collectMatchingNodes walks a
 * node's subtree and gathers each LocalConsumerNode whose provider is a Model and whose keys
 * contain a given key. The walk stops at any source that provides that key itself.
 * scheduleInvalidation queues one InvalidationTask on the owner's pendingCallbacks, guarded by
 * scheduled, which this code sets but never clears.
 */
package app.modifier;

import app.core.FontSupport;
import app.render.Model;
import app.tree.WaitingStatus;
import app.tree.ops.ChildContainerNode;
import app.tree.ops.LocalConsumerNode;
import app.tree.ops.NodeLink;
import app.tree.ops.TreeOps;
import app.ui.OwnerView;
import app.util.InvalidationTask;

import java.util.HashSet;

public final class ModifierLocalsTracker {
    public final OwnerView owner;
    public final I.d_2 localNodes = new I.d_2(new LocalConsumerNode[16]);
    public final I.d_2 keyNodes = new I.d_2(new ModifierLocalKey[16]);
    public final I.d_2 providerNodes = new I.d_2(new NodeLink[16]);
    public final I.d_2 consumerNodes = new I.d_2(new ModifierLocalKey[16]);
    public boolean scheduled;

    public ModifierLocalsTracker(OwnerView ownerView) {
        this.owner = ownerView;
    }

    /**
     * Static and stateless: matches go into the caller's set, so a node found twice is stored only
     * once.
     */
    public static void collectMatchingNodes(WaitingStatus waitingStatus, ModifierLocalKey modifierLocalKey, HashSet hashSet) {
        WaitingStatus root = waitingStatus.root;
        // Only an attached root may be scanned; otherwise throwIllegalState is called.
        if (!root.attached) {
            FontSupport.throwIllegalState("visitSubtreeIf called on an unattached node");
            throw null;
        }
        I.d_2 branches = new I.d_2(new WaitingStatus[16]);
        // Starts from root.next when present, and otherwise from root's children pushed by
        // TreeOps.pushChildren.
        WaitingStatus firstChild = root.next;
        if (firstChild != null) {
            branches.b(firstChild);
        } else {
            TreeOps.pushChildren(branches, root);
        }
        branchLoop:
        while (branches.l()) {
            // Each pass handles the branch at index f - 1, then hands that branch to
            // TreeOps.pushChildren.
            WaitingStatus branch = (WaitingStatus) branches.n(branches.f - 1);
            // Without bit 32 in childFlags, no node of the branch is examined, but the branch's
            // children are still pushed.
            if ((branch.childFlags & 32) != 0) {
                for (WaitingStatus node = branch; node != null; node = node.next) {
                    if ((node.selfFlags & 32) != 0) {
                        I.d_2 pending = null;
                        WaitingStatus current = node;
                        while (current != null) {
                            if (current instanceof ModifierLocalSource) {
                                ModifierLocalSource modifierLocalSource = (ModifierLocalSource) current;
                                if (modifierLocalSource instanceof LocalConsumerNode) {
                                    LocalConsumerNode localConsumerNode = (LocalConsumerNode) modifierLocalSource;
                                    // Tested before the support check, so a consumer that also
                                    // provides the key is collected before its subtree is cut off.
                                    if ((localConsumerNode.provider instanceof Model) && localConsumerNode.keys.contains(modifierLocalKey)) {
                                        hashSet.add(modifierLocalSource);
                                    }
                                }
                                // A node providing the key hides its subtree from this key
                                if (modifierLocalSource.getDefaultReader().isSupported(modifierLocalKey)) {
                                    // continue branchLoop also skips the rest of this next run and
                                    // the pushChildren call, so none of this branch's children are
                                    // pushed.
                                    continue branchLoop;
                                }
                            } else if ((current.selfFlags & 32) != 0 && (current instanceof ChildContainerNode)) {
                                // Same non-recursive descent as in ModifierLocalSource.read: a
                                // single flagged child becomes current, while two or more all go
                                // into pending.
                                int i = 0;
                                for (WaitingStatus child = ((ChildContainerNode) current).child; child != null; child = child.next) {
                                    if ((child.selfFlags & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new I.d_2(new WaitingStatus[16]);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(child);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Reached after a source without the key, a node that is not a flagged
                            // container, or a container that does not have exactly one flagged
                            // child.
                            current = TreeOps.nextOrNull(pending);
                        }
                    }
                }
            }
            // Reached only if no source in the branch supported the key.
            TreeOps.pushChildren(branches, branch);
        }
    }

    public final void scheduleInvalidation() {
        // Later calls return at once while scheduled stays set.
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        InvalidationTask invalidationTask = new InvalidationTask(23, this);
        I.d_2 pendingCallbacks = this.owner.pendingCallbacks;
        if (pendingCallbacks.h(invalidationTask)) {
            return;
        }
        pendingCallbacks.b(invalidationTask);
    }
}
