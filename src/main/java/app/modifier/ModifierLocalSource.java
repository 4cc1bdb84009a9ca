/*
 * Reads a modifier-local value for a node. read requires the node's root to be attached. It then
 * scans the earlier nodes of the node's own chain, and after that each chain reached through
 * NodeLink.next() from that chain's tail, looking only at nodes with bit 32 set. The first
 * ModifierLocalSource whose default reader supports the key supplies the value; if none does, the
 * key's Clock supplies it. The default reader is NoValueReader, which supports nothing.
 */
package app.modifier;

import app.support.ui.ComposeHelpers;
import app.tree.WaitingStatus;
import app.tree.ops.ChildContainerNode;
import app.tree.ops.CoordinatorNode;
import app.tree.ops.LocalProvider;
import app.tree.ops.NodeLink;
import app.tree.ops.TreeOps;
import app.util.Clock;
import app.util.NodeSequence;
import app.core.FontSupport;

public interface ModifierLocalSource extends ModifierLocalReader, LocalProvider {
    @Override // app.modifier.ModifierLocalReader
    public default Object read(ModifierLocalKey modifierLocalKey) {
        WaitingStatus root = ((WaitingStatus) this).root;
        boolean attached = root.attached;
        if (!attached) {
            FontSupport.rejectIllegalArgument("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!attached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The first chain is scanned backwards from root.previous.
        WaitingStatus ancestor = root.previous;
        NodeLink nodeLink = TreeOps.linkOf(this);
        while (nodeLink != null) {
            // Chains whose head lacks bit 32 in childFlags are skipped without visiting any of
            // their nodes.
            if ((((WaitingStatus) nodeLink.chain.head).childFlags & 32) != 0) {
                for (; ancestor != null; ancestor = ancestor.previous) {
                    if ((ancestor.selfFlags & 32) != 0) {
                        WaitingStatus current = ancestor;
                        I.d_2 pending = null;
                        while (current != null) {
                            if (current instanceof ModifierLocalSource) {
                                ModifierLocalSource modifierLocalSource = (ModifierLocalSource) current;
                                // A source that supports the key ends the whole search; a source
                                // that doesn't falls through to the pending list.
                                if (modifierLocalSource.getDefaultReader().isSupported(modifierLocalKey)) {
                                    return modifierLocalSource.getDefaultReader().applyPayload(modifierLocalKey);
                                }
                            } else if ((current.selfFlags & 32) != 0 && (current instanceof ChildContainerNode)) {
                                // Descends containers without recursion. With flagged children A,
                                // B and C: A becomes current, then B pushes A and B and clears
                                // current, then C is pushed. Since i ends at 3, the walk resumes
                                // from TreeOps.nextOrNull(pending).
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
                                // With exactly one flagged child, the loop runs again on that
                                // child and leaves pending untouched.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = TreeOps.nextOrNull(pending);
                        }
                    }
                }
            }
            // After one chain is done, the scan of the next link starts at its chain's tail, taken
            // as a CoordinatorNode.
            nodeLink = nodeLink.next();
            if (nodeLink != null) {
                NodeSequence chain = nodeLink.chain;
                if (chain != null) {
                    ancestor = (CoordinatorNode) chain.tail;
                    continue;
                }
            }
            ancestor = null;
        }
        // No supporting source was found, so the value comes from the key's Clock.
        return ((Clock) modifierLocalKey.key).get();
    }

    /**
     * read passes over any source that keeps this default, since NoValueReader supports no key.
     */
    public default ComposeHelpers getDefaultReader() {
        return NoValueReader.INSTANCE;
    }
}
