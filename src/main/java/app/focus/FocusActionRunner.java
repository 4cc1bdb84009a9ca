/*
 * Bundles many small no-argument actions behind one Action, and invoke picks what to do by taskId
 * after casting the stored receiver to the type that case expects. Case 0 is the focus
 * invalidation pass for a FocusInvalidationManager. It first expands queued focus-properties nodes
 * into focus targets, then settles each queued focus-event observer, and then updates the
 * collected targets and reports changes. After that it empties the sets and calls
 * afterInvalidation. The other cases act on views and on BttCanViewModel, CloudViewModel and
 * LoggerViewModel: they cancel jobs, reset stored credentials and chat history, check and launch
 * trigger configurations, and close recording buffers.
 */
package app.focus;

import coroutines.StateMachine;
import coroutines.ActiveJob;
import coroutines.Dispatchers;

import S1.F_2;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.I_2;

import collections.OpenHashSet;

import java.util.ArrayList;

import app.agent.Usage;
import app.agent.ClaudeAgent;

import app.canlog.SampleStore;
import app.canlog.RecordBuffer;

import org.json.JSONArray;

import app.recorder.WifiNetworks;
import app.recorder.ConnectedState;

import app.recording.LoggerViewModel;
import app.recording.LogTriggerLambdaKt;
import app.recording.SessionLogout;
import app.recording.CloudViewModel;
import app.recording.FlushPendingSuspend;
import app.recording.WorkingState;
import app.recording.IdleStatus;
import app.recording.BttCanViewModel;

import ui.FocusableView;

import core.Unit;
import lists.EmptyList;

import app.vault.SecureVault;

import app.device.model.BoardInfo;
import app.device.model.CartaoEstado;
import app.device.model.Condicao;
import app.device.model.GatilhoConfig;
import app.device.model.GatilhoEstado;

import app.util.ByteSwapper;

import actions.PendingAction;

import capture.ContentCaptureApi29;
import capture.ContentCaptureApi30;
import capture.ContentCaptureSessionHolder;

import delegation.NodeDelegator;
import delegation.NodeTraversal;

import errors.Checks;

import functions.Action;

import jvm.MethodReference;

import node.UiNode;

import app.support.ui.ComposeHelpers;

import scheduling.IoDispatcher;
import scheduling.Scheduler;

import scopes.CloseableScope;

import text.Strings;

import vectors.NodeVector;

public final class FocusActionRunner extends MethodReference implements Action {
    /**
     * Picks the branch of invoke. Each case casts this.receiver to its own type, so a runner built
     * with a receiver of another type for its taskId fails with ClassCastException. Values 0 to 28
     * have their own cases, and every other value, negative ones included, runs the default
     * armaGatilho call.
     */
    public final int taskId;

    /**
     * flags is the sixth parameter here but goes to the superclass second, right after arity, and
     * target goes fourth, after owner; keep this mapping when changing arguments.
     */
    public FocusActionRunner(int arity, Object target, Class owner, String name, String signature, int flags, int taskId) {
        super(arity, flags, owner, target, name, signature);
        this.taskId = taskId;
    }

    /**
     * Most cases return Unit.INSTANCE. Case 4 returns a ContentCaptureSessionHolder or null, and
     * case 6 returns whatever snapshot gives back.
     */
    @Override
    public final Object invoke() {
        // Declared outside the switch so that case 4 can return it; it stays null when that case
        // finds no session.
        ContentCaptureSessionHolder sessionHolder = null;
        switch (this.taskId) {
            case 0:
                // FocusInvalidationManager.scheduleInvalidation builds this runner with taskId 0
                // and itself as receiver. The pass reads the sets in a fixed order. Properties
                // nodes come first because they fill targetNodes, which the event pass then
                // consults. Targets come last, so changedTargets is complete when their states are
                // updated.
                FocusInvalidationManager focusInvalidationManager = (FocusInvalidationManager) this.receiver;
                OpenHashSet propertiesNodes = focusInvalidationManager.propertiesNodes;
                Object[] propertiesElements = propertiesNodes.elements;
                long[] propertiesMetadata = propertiesNodes.metadata;
                // The group loop runs from 0 to metadata.length - 2, so the last metadata word is
                // never read as a group. With 3 words, lastPropertiesGroup is 1 and groups 0 and 1
                // are visited; with fewer than 2 words nothing is visited.
                int lastPropertiesGroup = propertiesMetadata.length - 2;
                OpenHashSet targetNodes = focusInvalidationManager.targetNodes;
                // Each metadata word covers 8 slots; a slot byte below 0x80 holds an element.
                if (lastPropertiesGroup >= 0) {
                    int propertiesGroup = 0;
                    while (true) {
                        long propertiesBits = propertiesMetadata[propertiesGroup];
                        // When this test on the whole word fails, none of its slots are read and
                        // the loop only moves on to the next group.
                        if ((~propertiesBits << 7 & propertiesBits & 0x8080808080808080L) != -9187201950435737472L) {
                            // Gives 8 slots to every group before the last and 7 to the last. With
                            // lastPropertiesGroup 1, group 0 gives ~(0 - 1) = 0, which shifts to
                            // 0, so 8 slots. Group 1 gives ~0 = -1, whose top bit shifts down to
                            // 1, so 7 slots. That count of 7 also ends the loop below.
                            int propertiesSlotCount = 8 - ((~(propertiesGroup - lastPropertiesGroup)) >>> 31);
                            for (int propertiesSlot = 0; propertiesSlot < propertiesSlotCount; propertiesSlot++) {
                                if ((propertiesBits & 255) < 128) {
                                    // Slot s of group g sits at element index g * 8 + s, so slot 6
                                    // of group 1 is index 14. The element is cast to
                                    // FocusPropertiesHolder and then to UiNode, so an element of
                                    // another type throws ClassCastException.
                                    UiNode propertiesNode = (UiNode) (FocusPropertiesHolder) propertiesElements[(propertiesGroup << 3) + propertiesSlot];
                                    UiNode selfNode = propertiesNode.node;
                                    // A detached properties node adds no targets, but the clear
                                    // after the loop still drops it.
                                    if (selfNode.attached) {
                                        // Collect focus targets on the node itself and its delegates (kind 0x400).
                                        NodeVector selfStack = null;
                                        // Walks the node and, through delegators whose kindSet has
                                        // bit 1024, their delegates that also carry that bit. Each
                                        // FocusTarget met is added to targetNodes and not searched
                                        // further. A node that is neither a target nor such a
                                        // delegator is passed over.
                                        while (selfNode != null) {
                                            if (selfNode instanceof FocusTarget) {
                                                targetNodes.add((FocusTarget) selfNode);
                                            } else if ((selfNode.kindSet & 1024) != 0 && (selfNode instanceof NodeDelegator)) {
                                                int selfDelegateCount = 0;
                                                for (UiNode selfDelegate = ((NodeDelegator) selfNode).firstDelegate; selfDelegate != null; selfDelegate = selfDelegate.child) {
                                                    if ((selfDelegate.kindSet & 1024) != 0) {
                                                        selfDelegateCount++;
                                                        // The first matching delegate replaces the current
                                                        // node. Later ones go to selfStack, which is created
                                                        // with room for 16 only when a second match appears.
                                                        if (selfDelegateCount == 1) {
                                                            selfNode = selfDelegate;
                                                        } else {
                                                            if (selfStack == null) {
                                                                selfStack = new NodeVector(new UiNode[16]);
                                                            }
                                                            // On the second match the current node, which by
                                                            // then is the first delegate, is pushed ahead of it
                                                            // and set to null so it is pushed only once. For
                                                            // matching delegates A, B and C the stack receives
                                                            // A, B and C in that order.
                                                            if (selfNode != null) {
                                                                selfStack.add(selfNode);
                                                                selfNode = null;
                                                            }
                                                            selfStack.add(selfDelegate);
                                                        }
                                                    }
                                                }
                                                // With exactly one matching delegate, the loop
                                                // restarts on it without touching the stack. With
                                                // none, or with two or more now stored on the stack,
                                                // the next node comes from NodeTraversal.pop, and a
                                                // null result ends the walk.
                                                if (selfDelegateCount == 1) {
                                                    continue;
                                                }
                                            }
                                            selfNode = NodeTraversal.pop(selfStack);
                                        }
                                        // Then collect the nearest focus targets among the children.
                                        UiNode childrenHead = propertiesNode.node;
                                        if (!childrenHead.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // The child search starts from the head's own child when
                                        // it has one, and otherwise from what
                                        // NodeTraversal.addChildren puts in for the head.
                                        NodeVector branches = new NodeVector(new UiNode[16]);
                                        UiNode firstChild = childrenHead.child;
                                        if (firstChild == null) {
                                            NodeTraversal.addChildren(branches, childrenHead);
                                        } else {
                                            branches.add(firstChild);
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Takes the last entry, so branches works as a stack.
                                            // A branch whose childKindSet lacks bit 1024 is not
                                            // walked; its children are queued in its place.
                                            UiNode branch = (UiNode) branches.removeAt(branches.size - 1);
                                            if ((branch.childKindSet & 1024) == 0) {
                                                NodeTraversal.addChildren(branches, branch);
                                                continue;
                                            }
                                            // Follows the child chain to the first node with bit
                                            // 1024, walks it and its delegates as above, then
                                            // breaks. Nothing under that node is queued, so on
                                            // each path only the nearest node with that bit is
                                            // searched.
                                            for (; branch != null; branch = branch.child) {
                                                if ((branch.kindSet & 1024) != 0) {
                                                    NodeVector branchStack = null;
                                                    while (branch != null) {
                                                        if (branch instanceof FocusTarget) {
                                                            targetNodes.add((FocusTarget) branch);
                                                        } else if ((branch.kindSet & 1024) != 0 && (branch instanceof NodeDelegator)) {
                                                            int branchDelegateCount = 0;
                                                            for (UiNode branchDelegate = ((NodeDelegator) branch).firstDelegate; branchDelegate != null; branchDelegate = branchDelegate.child) {
                                                                if ((branchDelegate.kindSet & 1024) != 0) {
                                                                    branchDelegateCount++;
                                                                    if (branchDelegateCount == 1) {
                                                                        branch = branchDelegate;
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = new NodeVector(new UiNode[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchStack.add(branchDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (branchDelegateCount == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = NodeTraversal.pop(branchStack);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                propertiesBits >>= 8;
                            }
                            // Only the 7-slot last group leaves here. The check below ends the
                            // loop when the last group was skipped by the word test.
                            if (propertiesSlotCount != 8) {
                                break;
                            }
                        }
                        if (propertiesGroup == lastPropertiesGroup) {
                            break;
                        }
                        propertiesGroup++;
                    }
                }
                // Emptied before the event pass; the check after afterInvalidation expects it to
                // still be empty.
                propertiesNodes.clear();
                OpenHashSet eventNodes = focusInvalidationManager.eventNodes;
                Object[] eventElements = eventNodes.elements;
                long[] eventMetadata = eventNodes.metadata;
                int lastEventGroup = eventMetadata.length - 2;
                OpenHashSet changedTargets = focusInvalidationManager.changedTargets;
                if (lastEventGroup >= 0) {
                    int eventGroup = 0;
                    while (true) {
                        long eventBits = eventMetadata[eventGroup];
                        // Same group and slot walk as for the properties set, here over
                        // eventNodes.
                        if ((~eventBits << 7 & eventBits & 0x8080808080808080L) != -9187201950435737472L) {
                            int eventSlotCount = 8 - ((~(eventGroup - lastEventGroup)) >>> 31);
                            for (int eventSlot = 0; eventSlot < eventSlotCount; eventSlot++) {
                                if ((eventBits & 255) < 128) {
                                    FocusStateObserver focusStateObserver = (FocusStateObserver) eventElements[(eventGroup << 3) + eventSlot];
                                    UiNode observerNode = (UiNode) focusStateObserver;
                                    UiNode observerSelf = observerNode.node;
                                    // A detached observer is set to Inactive at once and is not
                                    // searched.
                                    if (!observerSelf.attached) {
                                        focusStateObserver.setFocusState(ProgressStatus.Inactive);
                                    } else {
                                        // The observer node itself is searched first and then its
                                        // nearest children, with the same walks as in the
                                        // properties pass. The targets it meets are recorded
                                        // instead of collected.
                                        FocusTarget focusTarget = null;
                                        NodeVector observerStack = null;
                                        // multipleTargets turns true when a second FocusTarget is
                                        // met. notifyObserver turns false when any target met is
                                        // already in targetNodes.
                                        boolean multipleTargets = false;
                                        boolean notifyObserver = true;
                                        while (observerSelf != null) {
                                            if (observerSelf instanceof FocusTarget) {
                                                FocusTarget focusTarget2 = (FocusTarget) observerSelf;
                                                if (focusTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                // A target already queued for update goes to
                                                // changedTargets. The target pass below then reports
                                                // it even if its state does not change.
                                                if (targetNodes.contains(focusTarget2)) {
                                                    changedTargets.add(focusTarget2);
                                                    notifyObserver = false;
                                                }
                                                focusTarget = focusTarget2;
                                            } else if ((observerSelf.kindSet & 1024) != 0 && (observerSelf instanceof NodeDelegator)) {
                                                int observerDelegateCount = 0;
                                                for (UiNode observerDelegate = ((NodeDelegator) observerSelf).firstDelegate; observerDelegate != null; observerDelegate = observerDelegate.child) {
                                                    if ((observerDelegate.kindSet & 1024) != 0) {
                                                        observerDelegateCount++;
                                                        if (observerDelegateCount == 1) {
                                                            observerSelf = observerDelegate;
                                                        } else {
                                                            if (observerStack == null) {
                                                                observerStack = new NodeVector(new UiNode[16]);
                                                            }
                                                            if (observerSelf != null) {
                                                                observerStack.add(observerSelf);
                                                                observerSelf = null;
                                                            }
                                                            observerStack.add(observerDelegate);
                                                        }
                                                    }
                                                }
                                                if (observerDelegateCount == 1) {
                                                    continue;
                                                }
                                            }
                                            observerSelf = NodeTraversal.pop(observerStack);
                                        }
                                        UiNode observerHead = observerNode.node;
                                        if (!observerHead.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        NodeVector observerBranches = new NodeVector(new UiNode[16]);
                                        UiNode observerFirstChild = observerHead.child;
                                        if (observerFirstChild == null) {
                                            NodeTraversal.addChildren(observerBranches, observerHead);
                                        } else {
                                            observerBranches.add(observerFirstChild);
                                        }
                                        while (observerBranches.isNotEmpty()) {
                                            UiNode observerBranch = (UiNode) observerBranches.removeAt(observerBranches.size - 1);
                                            if ((observerBranch.childKindSet & 1024) == 0) {
                                                NodeTraversal.addChildren(observerBranches, observerBranch);
                                                continue;
                                            }
                                            for (; observerBranch != null; observerBranch = observerBranch.child) {
                                                if ((observerBranch.kindSet & 1024) != 0) {
                                                    NodeVector observerBranchStack = null;
                                                    while (observerBranch != null) {
                                                        if (observerBranch instanceof FocusTarget) {
                                                            FocusTarget focusTarget3 = (FocusTarget) observerBranch;
                                                            if (focusTarget != null) {
                                                                multipleTargets = true;
                                                            }
                                                            if (targetNodes.contains(focusTarget3)) {
                                                                changedTargets.add(focusTarget3);
                                                                notifyObserver = false;
                                                            }
                                                            focusTarget = focusTarget3;
                                                        } else if ((observerBranch.kindSet & 1024) != 0 && (observerBranch instanceof NodeDelegator)) {
                                                            int observerBranchDelegateCount = 0;
                                                            for (UiNode observerBranchDelegate = ((NodeDelegator) observerBranch).firstDelegate; observerBranchDelegate != null; observerBranchDelegate = observerBranchDelegate.child) {
                                                                if ((observerBranchDelegate.kindSet & 1024) != 0) {
                                                                    observerBranchDelegateCount++;
                                                                    if (observerBranchDelegateCount == 1) {
                                                                        observerBranch = observerBranchDelegate;
                                                                    } else {
                                                                        if (observerBranchStack == null) {
                                                                            observerBranchStack = new NodeVector(new UiNode[16]);
                                                                        }
                                                                        if (observerBranch != null) {
                                                                            observerBranchStack.add(observerBranch);
                                                                            observerBranch = null;
                                                                        }
                                                                        observerBranchStack.add(observerBranchDelegate);
                                                                    }
                                                                }
                                                            }
                                                            if (observerBranchDelegateCount == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        observerBranch = NodeTraversal.pop(observerBranchStack);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        // Observers whose targets are being invalidated are notified through the targets instead.
                                        if (notifyObserver) {
                                            // With two or more targets the state is
                                            // FocusNodes.stateOf(observer). With exactly one
                                            // target it is that target's getFocusState(), and with
                                            // none it is Inactive.
                                            focusStateObserver.setFocusState(multipleTargets ? FocusNodes.stateOf(focusStateObserver) : focusTarget != null ? focusTarget.getFocusState() : ProgressStatus.Inactive);
                                        }
                                    }
                                }
                                eventBits >>= 8;
                            }
                            if (eventSlotCount != 8) {
                                break;
                            }
                        }
                        if (eventGroup == lastEventGroup) {
                            break;
                        }
                        eventGroup++;
                    }
                }
                // Emptied before the target pass, like propertiesNodes.
                eventNodes.clear();
                Object[] targetElements = targetNodes.elements;
                long[] targetMetadata = targetNodes.metadata;
                int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int targetGroup = 0;
                    while (true) {
                        // Same group and slot walk again, over the targets collected by the
                        // properties pass.
                        long targetBits = targetMetadata[targetGroup];
                        if ((~targetBits << 7 & targetBits & 0x8080808080808080L) != -9187201950435737472L) {
                            int targetSlotCount = 8 - ((~(targetGroup - lastTargetGroup)) >>> 31);
                            for (int targetSlot = 0; targetSlot < targetSlotCount; targetSlot++) {
                                if ((targetBits & 255) < 128) {
                                    FocusTarget focusTarget4 = (FocusTarget) targetElements[(targetGroup << 3) + targetSlot];
                                    // Detached targets are skipped here, but the clear after the
                                    // loop still removes them.
                                    if (focusTarget4.attached) {
                                        // previousState is read before updateFocusState so that a
                                        // change can be seen. A target is reported when its state
                                        // changed or when it is in changedTargets. A target whose
                                        // state is unchanged and that the event pass did not flag
                                        // is left quiet.
                                        ProgressStatus previousState = focusTarget4.getFocusState();
                                        focusTarget4.updateFocusState();
                                        if (previousState != focusTarget4.getFocusState() || changedTargets.contains(focusTarget4)) {
                                            FocusNodes.notifyChanged(focusTarget4);
                                        }
                                    }
                                }
                                targetBits >>= 8;
                            }
                            if (targetSlotCount != 8) {
                                break;
                            }
                        }
                        if (targetGroup == lastTargetGroup) {
                            break;
                        }
                        targetGroup++;
                    }
                }
                // Both sets are emptied before afterInvalidation runs, so the callback starts from
                // empty sets.
                targetNodes.clear();
                changedTargets.clear();
                focusInvalidationManager.afterInvalidation.invoke();
                // A node added to any set during the pass, including one added by
                // afterInvalidation, leaves that set non-empty. Checks.fail is then called with a
                // message naming the set. The checks run in the order properties, events, targets.
                if (!propertiesNodes.isEmpty()) {
                    Checks.fail("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.isEmpty()) {
                    Checks.fail("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.isEmpty()) {
                    Checks.fail("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) this.receiver;
                // Only an Inactive focus state leads to the invoke call; any other state returns
                // Unit.INSTANCE without acting.
                if (focusOwner.f.getFocusState() == ProgressStatus.Inactive) {
                    focusOwner.c.invoke();
                }
                return Unit.INSTANCE;
            // Cases 2 and 3 are the same call, perform on a PendingAction receiver.
            case 2:
                ((PendingAction) this.receiver).perform();
                return Unit.INSTANCE;
            case 3:
                ((PendingAction) this.receiver).perform();
                return Unit.INSTANCE;
            case 4:
                View view = (View) this.receiver;
                // The two API checks are independent. On API 30 and above, importance is set to 1
                // and a session is looked up. On API 29 only the session is looked up. Below 29,
                // or when no session is found, the result is null.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    ContentCaptureApi30.setImportance(view, 1);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession session = ContentCaptureApi29.getSession(view);
                    if (session != null) {
                        sessionHolder = new ContentCaptureSessionHolder(session, view);
                    }
                }
                return sessionHolder;
            case 5:
                FocusableView focusableView = (FocusableView) this.receiver;
                // clearFocus is called only when isFocused or hasFocus is true; otherwise the view
                // is left unchanged.
                if (focusableView.isFocused() || focusableView.hasFocus()) {
                    focusableView.clearFocus();
                }
                return Unit.INSTANCE;
            case 6:
                FocusableView focusableView2 = (FocusableView) this.receiver;
                return focusableView2.snapshot();
            case 7:
                BttCanViewModel bttCanViewModel = (BttCanViewModel) this.receiver;
                // The consent flag is written under ia_consentimento with apply() first, and only
                // then is aiConsent given Boolean.TRUE.
                bttCanViewModel.prefs.edit().putBoolean("ia_consentimento", true).apply();
                bttCanViewModel.aiConsent.k(null, Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                BttCanViewModel bttCanViewModel2 = (BttCanViewModel) this.receiver;
                // Any running chat job is cancelled before anything is cleared. Then every entry
                // in the vault's preferences is wiped, and agent, configured, notice, messages and
                // usage are reset.
                ActiveJob activeJob = bttCanViewModel2.chatJob;
                if (activeJob != null) {
                    activeJob.cancel(null);
                }
                ((SecureVault) bttCanViewModel2.settings.target).prefs.edit().clear().apply();
                bttCanViewModel2.agent = null;
                bttCanViewModel2.configured.k(null, Boolean.FALSE);
                bttCanViewModel2.notice.i(null);
                bttCanViewModel2.messages.k(null, EmptyList.INSTANCE);
                bttCanViewModel2.usage.k(null, new Usage());
                return Unit.INSTANCE;
            case 9:
                // Only cancels the chat job; unlike cases 8 and 10, agent, messages and usage are
                // kept.
                ActiveJob activeJob2 = ((BttCanViewModel) this.receiver).chatJob;
                if (activeJob2 != null) {
                    activeJob2.cancel(null);
                }
                return Unit.INSTANCE;
            case 10:
                BttCanViewModel bttCanViewModel3 = (BttCanViewModel) this.receiver;
                ActiveJob activeJob3 = bttCanViewModel3.chatJob;
                if (activeJob3 != null) {
                    activeJob3.cancel(null);
                }
                ClaudeAgent claudeAgent = bttCanViewModel3.agent;
                if (claudeAgent != null) {
                    // Empties the history JSONArray in place by removing index 0 until its length
                    // is 0. Then pending is cleared and usage reset. save is called only after all
                    // three are reset.
                    while (true) {
                        JSONArray jSONArray = (JSONArray) claudeAgent.history;
                        if (jSONArray.length() <= 0) {
                            break;
                        }
                        jSONArray.remove(0);
                    }
                    ((ArrayList) claudeAgent.pending).clear();
                    claudeAgent.usage = new Usage();
                    claudeAgent.save();
                }
                // The agent reference is dropped whether or not one existed. Unlike case 8, the
                // vault's stored entries are left alone.
                bttCanViewModel3.agent = null;
                bttCanViewModel3.messages.k(null, EmptyList.INSTANCE);
                bttCanViewModel3.usage.k(null, new Usage());
                return Unit.INSTANCE;
            case 11:
                ((BttCanViewModel) this.receiver).notice.i(null);
                return Unit.INSTANCE;
            case 12:
                ((CloudViewModel) this.receiver).errorMessage.i(null);
                return Unit.INSTANCE;
            case 13:
                CloudViewModel cloudViewModel = (CloudViewModel) this.receiver;
                // Nothing happens unless an upload is running. In that case status gets the
                // cancelling WorkingState with two 0L values before uploadJob is cancelled.
                if (cloudViewModel.isUploading()) {
                    cloudViewModel.status.k(null, new WorkingState("Cancelando\u2026", 0L, 0L));
                    kotlinx.coroutines.Job activeJob4 = cloudViewModel.uploadJob;
                    if (activeJob4 != null) {
                        activeJob4.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                CloudViewModel cloudViewModel2 = (CloudViewModel) this.receiver;
                // Read before the credentials are cleared below; a null token is passed as "".
                String token = cloudViewModel2.vault.readValue();
                if (token == null) {
                    token = "";
                }
                // cancelled is set only while an upload runs, but uploadJob is cancelled either
                // way when it exists.
                if (cloudViewModel2.isUploading()) {
                    cloudViewModel2.cancelled = true;
                }
                kotlinx.coroutines.Job activeJob5 = cloudViewModel2.uploadJob;
                if (activeJob5 != null) {
                    activeJob5.cancel(null);
                }
                // Site login and token are blanked with empty strings. siteLogin and status are
                // reset, auto upload is turned off, and refreshLoginState runs after those steps.
                cloudViewModel2.cloudLink.setSiteLogin("");
                cloudViewModel2.cloudLink.setToken("");
                cloudViewModel2.siteLogin.i(null);
                cloudViewModel2.status.k(null, IdleStatus.INSTANCE);
                cloudViewModel2.setAutoUpload(false);
                cloudViewModel2.refreshLoginState();
                CloseableScope cloudScope = I_2.g(cloudViewModel2);
                Scheduler cloudDefaultScheduler = Dispatchers.Default;
                // SessionLogout is launched last, on IoDispatcher, with the token read at the
                // start of this case.
                StateMachine.launch(cloudScope, IoDispatcher.INSTANCE, new SessionLogout(cloudViewModel2, token, null), 2);
                return Unit.INSTANCE;
            case 15:
                ((LoggerViewModel) this.receiver).pendingDialog.i(null);
                return Unit.INSTANCE;
            case 16:
                ((LoggerViewModel) this.receiver).message.i(null);
                return Unit.INSTANCE;
            // Cases 17 and 19 do the same single step of giving showTriggerDialog Boolean.FALSE.
            // Case 18 does it too before launching.
            case 17:
                ((LoggerViewModel) this.receiver).showTriggerDialog.k(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                LoggerViewModel loggerViewModel = (LoggerViewModel) this.receiver;
                loggerViewModel.showTriggerDialog.k(null, Boolean.FALSE);
                // The dialog closes first. Leading and trailing whitespace is then trimmed from
                // triggerText before the switch to the monitor mode gets it.
                String host = Strings.trim((String) loggerViewModel.triggerText.getValue()).toString();
                StateMachine.launch(I_2.g(loggerViewModel), null, (scope, cont) -> loggerViewModel.switchToMonitor(host, false, (kotlin.coroutines.Continuation) cont), 3);
                return Unit.INSTANCE;
            case 19:
                ((LoggerViewModel) this.receiver).showTriggerDialog.k(null, Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                ((LoggerViewModel) this.receiver).onConfirm();
                return Unit.INSTANCE;
            case 21:
                LoggerViewModel loggerViewModel2 = (LoggerViewModel) this.receiver;
                ActiveJob activeJob6 = loggerViewModel2.downloadJob;
                // A job that exists but is no longer active is treated like no job: no status text
                // and no cancel. An active job first gets the stopping text in downloadStatus and
                // is then cancelled.
                if (activeJob6 != null) {
                    if (!activeJob6.isActive()) {
                        activeJob6 = null;
                    }
                    if (activeJob6 != null) {
                        loggerViewModel2.downloadStatus.k(null, "Parando o download\u2026");
                        activeJob6.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            case 22:
                LoggerViewModel loggerViewModel3 = (LoggerViewModel) this.receiver;
                Object value = loggerViewModel3.connection.getValue();
                ConnectedState connectedState = value instanceof ConnectedState ? (ConnectedState) value : null;
                BoardInfo boardInfo = connectedState != null ? connectedState.info : null;
                // The checks run in order, and the first failure only sets message and ends the
                // case. The order is: a missing ConnectedState or a board without a card, then a
                // missing card state or presente other than 1, then no source counted, then an
                // unusable start condition, then a stop condition that is set but unusable.
                if (boardInfo == null || !boardInfo.hasCard()) {
                    loggerViewModel3.message.k(null, "O gatilho precisa de uma placa com cart\u00e3o (a V11).");
                } else {
                    CartaoEstado cartaoEstado = (CartaoEstado) loggerViewModel3.cardState.getValue();
                    if (cartaoEstado == null || cartaoEstado.presente != 1) {
                        loggerViewModel3.message.k(null, "A placa n\u00e3o tem um cart\u00e3o pronto agora (veja a aba Gravar). O cart\u00e3o tem de ser FAT32, de at\u00e9 32 GB.");
                    } else {
                        // sourceCount also goes into the Condicao copy and the GatilhoConfig copy
                        // below.
                        int sourceCount = loggerViewModel3.countSources(boardInfo, new ByteSwapper(22));
                        if (sourceCount == 0) {
                            loggerViewModel3.message.k(null, "Nenhuma fonte est\u00e1 em \"Escutar e armazenar\". Escolha na aba Canais o que vai para a grava\u00e7\u00e3o.");
                        } else {
                            GatilhoConfig gatilhoConfig = (GatilhoConfig) loggerViewModel3.triggerConfig.getValue();
                            Condicao condicao = gatilhoConfig.inicio;
                            // A type-1 start condition with canais 0 is replaced by a copy built
                            // with sourceCount, and any other start condition is used unchanged.
                            // isUsableFilter tests the resulting condition, not the stored one.
                            Condicao startCondition = condicao.tipo == 1 && condicao.canais == 0 ? Condicao.copy(condicao, sourceCount, 0L, 0, null, null, 1021) : condicao;
                            if (!ComposeHelpers.isUsableFilter(startCondition)) {
                                loggerViewModel3.message.k(null, "Escolha a mensagem que come\u00e7a a grava\u00e7\u00e3o (no tra\u00e7o ou em Editar) ou use a atividade.");
                            } else {
                                Condicao condicao2 = gatilhoConfig.parar;
                                // A stop condition of tipo 0 skips the check, so it passes whether
                                // or not it would be a usable filter.
                                if (condicao2.tipo != 0 && !ComposeHelpers.isUsableFilter(condicao2)) {
                                    loggerViewModel3.message.k(null, "A mensagem de parada est\u00e1 incompleta.");
                                } else {
                                    // The copy takes sourceCount, the checked start condition, the
                                    // text btt and the current time in whole seconds. The seconds
                                    // are the milliseconds divided by 1000 with the remainder
                                    // dropped, so 12345 ms gives 12.
                                    GatilhoConfig gatilhoConfig2 = GatilhoConfig.copy(gatilhoConfig, sourceCount, startCondition, null, 0, 0L, 0, false, "btt", System.currentTimeMillis() / 1000, 504);
                                    StateMachine.launch(I_2.g(loggerViewModel3), null, (scope, cont) -> LogTriggerLambdaKt.armTrigger(loggerViewModel3, gatilhoConfig2, (kotlin.coroutines.Continuation) cont), 3);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 23:
                LoggerViewModel loggerViewModel4 = (LoggerViewModel) this.receiver;
                // Hands armTrigger, without any checks, the same config that case 24 sends, built
                // by new GatilhoConfig(null, 4).
                StateMachine.launch(I_2.g(loggerViewModel4), null, (scope, cont) -> LogTriggerLambdaKt.armTrigger(loggerViewModel4, new GatilhoConfig(null, 4), (kotlin.coroutines.Continuation) cont), 3);
                return Unit.INSTANCE;
            case 24:
                LoggerViewModel loggerViewModel5 = (LoggerViewModel) this.receiver;
                CartaoEstado cartaoEstado2 = (CartaoEstado) loggerViewModel5.cardState.getValue();
                // This case only ever sets stopAfterRecording to true, and only while the card
                // reports gravando.
                if (cartaoEstado2 != null && cartaoEstado2.gravando) {
                    loggerViewModel5.stopAfterRecording = true;
                }
                GatilhoEstado gatilhoEstado = (GatilhoEstado) loggerViewModel5.triggerState.getValue();
                // Only trigger status 2 sends the disarmed trigger and shows the message about the
                // stopped trigger recording.
                if (gatilhoEstado != null && gatilhoEstado.armado == 2) {
                    StateMachine.launch(I_2.g(loggerViewModel5), null, (scope, cont) -> LogTriggerLambdaKt.armTrigger(loggerViewModel5, new GatilhoConfig(null, 4), (kotlin.coroutines.Continuation) cont), 3);
                    loggerViewModel5.message.k(null, "A grava\u00e7\u00e3o em curso era a do gatilho: parei e desarmei o gatilho.");
                }
                SampleStore sampleStore = loggerViewModel5.sampleStore;
                // The buffer is read and disarmed while holding sampleStore.lock; one with records
                // becomes pending, so the flush below closes its part. The listener is cleared
                // afterwards, outside the lock.
                synchronized (sampleStore.lock) {
                    RecordBuffer recordBuffer = sampleStore.currentChunk;
                    if (recordBuffer != null) {
                        recordBuffer.accepting = false;
                        if (recordBuffer.recordCount > 0) {
                            sampleStore.pendingChunks.add(recordBuffer);
                            sampleStore.currentChunk = null;
                        }
                    }
                }
                loggerViewModel5.sampleStore.listener = null;
                CloseableScope loggerScope = I_2.g(loggerViewModel5);
                Scheduler loggerDefaultScheduler = Dispatchers.Default;
                // FlushPendingSuspend is launched on IoDispatcher only after the buffer handover,
                // so a buffer moved to pendingChunks above is already queued when it starts.
                StateMachine.launch(loggerScope, IoDispatcher.INSTANCE, new FlushPendingSuspend(loggerViewModel5, null), 2);
                return Unit.INSTANCE;
            case 25:
                ((LoggerViewModel) this.receiver).onCancel();
                return Unit.INSTANCE;
            case 26:
                SampleStore sampleStore2 = ((LoggerViewModel) this.receiver).sampleStore;
                synchronized (sampleStore2.lock) {
                    RecordBuffer recordBuffer2 = sampleStore2.currentChunk;
                    // Only a buffer whose recordCount is still 0 is dropped. A started buffer stays
                    // active.
                    if (recordBuffer2 != null && recordBuffer2.recordCount == 0) {
                        sampleStore2.currentChunk = null;
                    }
                }
                return Unit.INSTANCE;
            case 27:
                LoggerViewModel loggerViewModel6 = (LoggerViewModel) this.receiver;
                // scanCancelled is set before scanJob is cancelled. networks and the held network
                // are released even when no scan job exists.
                loggerViewModel6.scanCancelled = true;
                ActiveJob activeJob7 = loggerViewModel6.scanJob;
                if (activeJob7 != null) {
                    activeJob7.cancel(null);
                }
                loggerViewModel6.networks.i(null);
                WifiNetworks.releaseNetwork();
                return Unit.INSTANCE;
            case 28:
                ((LoggerViewModel) this.receiver).onRetry();
                return Unit.INSTANCE;
            // Covers taskId 29 and any value outside 0 to 28.
            default:
                ((LoggerViewModel) this.receiver).armaGatilho();
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a reference with arity and flags 0 and owner LoggerViewModel. taskId 23 gets the name
     * and signature desarmaGatilho, and any other taskId gets armaGatilho. invoke runs armTrigger
     * for 23 and calls armaGatilho only in its default case.
     */
    public FocusActionRunner(int taskId, Object target) {
        super(0, 0, LoggerViewModel.class, target, taskId == 23 ? "desarmaGatilho" : "armaGatilho", taskId == 23 ? "desarmaGatilho()V" : "armaGatilho()V");
        this.taskId = taskId;
    }
}
