// Stands in for Compose's composer (ComposerImpl): a slot table keyed by group path that builds Android views; every pass recomposes from the root.
package runtime;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.Objects;

public class Composer {
    public boolean inserting;
    public int hashId, compoundKeyHash;

    static final int NODE = 125;
    static final ThreadLocal<G.p_2> CURRENT = new ThreadLocal<>();

    static final class Group {
        final int key;
        final boolean node;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        View view;

        Group(int key, boolean node) {
            this.key = key;
            this.node = node;
        }
    }

    static final class Frame {
        final Group g;
        final boolean ins;
        final int hash;
        int kid, slot;
        boolean atEnd;

        Frame(Group g, boolean ins, int hash) {
            this.g = g;
            this.ins = ins;
            this.hash = hash;
        }
    }

    /** Where a node's children go: its ViewGroup (null: none), or the label of a Button-like parent. */
    static final class Place {
        final ViewGroup vg;
        final StringBuilder label;
        int at;

        Place(ViewGroup vg, StringBuilder label) {
            this.vg = vg;
            this.label = label;
        }
    }

    final ViewGroup root;
    final Object content;
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<Place> places = new ArrayList<>();
    final ArrayList<Runnable> after = new ArrayList<>();
    final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    Group top = new Group(0, true);
    volatile boolean scheduled, composing, again, disposed;

    protected Composer(ViewGroup root, Object content) {
        this.root = root;
        this.content = content;
    }

    /** The composer of the pass running on this thread (Kotlin code without a composer parameter). */
    public static G.p_2 current() {
        return CURRENT.get();
    }

    /** Runs a pass now of the composition shown by this activity, and its effects' posted work waits for the looper. */
    public static void recomposeNow(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Object c = content.getChildCount() > 0 ? content.getChildAt(0).getTag() : null;
        if (c instanceof Composer) ((Composer) c).recompose();
    }

    public void schedule() {
        if (composing && Looper.myLooper() == Looper.getMainLooper()) {
            again = true;
        } else if (!scheduled && !disposed) {
            scheduled = true;
            new Handler(Looper.getMainLooper()).post(this::recompose);
        }
    }

    public void recompose() {
        scheduled = false;
        if (disposed) return;
        G.p_2 outer = CURRENT.get();
        CURRENT.set((G.p_2) this);
        composing = true;
        int passes = 0;
        try {
            do {
                again = false;
                pass();
            } while (again && ++passes < 20);
        } finally {
            composing = false;
            CURRENT.set(outer);
        }
        ArrayList<Runnable> run = new ArrayList<>(after);
        after.clear();
        for (Runnable r : run) r.run();
    }

    void pass() {
        frames.clear();
        places.clear();
        boolean fresh = top.view == null;
        top.view = root;
        frames.add(new Frame(top, fresh, 0));
        places.add(new Place(root, null));
        sync();
        call(content, null, null, this);
        if (frames.size() != 1 || places.size() != 1) throw new IllegalStateException("unbalanced groups at " + path());
        trim(places.remove(0));
        finish(frames.remove(0));
    }

    public void dispose() {
        disposed = true;
        drop(top);
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }

    String path() {
        StringBuilder sb = new StringBuilder();
        for (Frame f : frames) sb.append('/').append(f.g.key);
        return sb.toString();
    }

    Frame f() {
        return frames.get(frames.size() - 1);
    }

    protected void sync() {
        Frame f = frames.isEmpty() ? null : f();
        inserting = f != null && f.ins;
        hashId = compoundKeyHash = f == null ? 0 : f.hash;
    }

    protected void start(int key, boolean node) {
        Frame f = f();
        Group g = null;
        if (!f.ins) {
            for (int i = f.kid; i < f.g.kids.size(); i++) {
                Group k = f.g.kids.get(i);
                if (k.key == key && k.node == node) {
                    g = k;
                    f.g.kids.add(f.kid, f.g.kids.remove(i));
                    break;
                }
            }
        }
        boolean created = g == null;
        if (created) f.g.kids.add(f.kid, g = new Group(key, node));
        f.kid++;
        frames.add(new Frame(g, f.ins || created, Integer.rotateLeft(f.hash, 3) ^ key));
        sync();
    }

    protected void endGroup() {
        finish(frames.remove(frames.size() - 1));
        sync();
    }

    void finish(Frame f) {
        while (f.g.kids.size() > f.kid) drop(f.g.kids.remove(f.g.kids.size() - 1));
        while (f.g.slots.size() > f.slot) drop(f.g.slots.remove(f.g.slots.size() - 1));
    }

    static void drop(Object o) {
        if (o instanceof Effect) {
            ((Effect) o).dispose();
        } else if (o instanceof Group) {
            for (Object s : ((Group) o).slots) drop(s);
            for (Group k : ((Group) o).kids) drop(k);
        }
    }

    public Object rememberedValue() {
        Frame f = f();
        f.atEnd = f.ins || f.slot >= f.g.slots.size();
        return f.atEnd ? G.l_2.a : f.g.slots.get(f.slot++);
    }

    public void updateRememberedValue(Object v) {
        Frame f = f();
        if (f.ins || f.atEnd || f.slot == 0) {
            f.g.slots.add(f.slot++, v);
        } else {
            Object old = f.g.slots.set(f.slot - 1, v);
            if (old != v) drop(old);
        }
        f.atEnd = false;
    }

    boolean changed(Object v, boolean same) {
        Object prev = rememberedValue();
        if (prev == G.l_2.a || (same ? prev != v : !Objects.equals(prev, v))) {
            updateRememberedValue(v);
            return true;
        }
        return false;
    }

    /** remember(keys) { init }: init runs again when a key changed; its own group, one slot per key. */
    public Object remember(int key, Object[] keys, kotlin.jvm.functions.Function0<?> init) {
        start(key, false);
        boolean ch = false;
        for (Object k : keys) ch |= changed(k, false);
        Object v = rememberedValue();
        if (ch || v == G.l_2.a) updateRememberedValue(v = init.invoke());
        endGroup();
        return v;
    }

    public boolean changed(Object v) {
        return changed(v, false);
    }

    public boolean isSkipping() {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
        Frame f = f();
        f.kid = f.g.kids.size();
        f.slot = f.g.slots.size();
    }

    public void startGroup(int key) {
        start(key, false);
    }

    public void startReplaceGroup(int key) {
        start(key, false);
    }

    public void startReplaceableGroup(int key) {
        start(key, false);
    }

    public void startDefaults() {
        start(-127, false);
    }

    public void endDefaults() {
        endGroup();
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    public boolean changedInstance(Object v) {
        return changed(v, true);
    }

    public boolean changedFlag(boolean v) {
        return changed(v, false);
    }

    /** The value of a composition local: LocalDensity, else the local's default. */
    public Object consume(Object local) {
        if (local != p0.j0_2.f) return local instanceof StaticLocal ? ((StaticLocal) local).fallback : null;
        float density = root.getResources().getDisplayMetrics().density, scale = root.getResources().getConfiguration().fontScale;
        return new J0.b_2() {
            @Override
            public float b() {
                return density;
            }

            @Override
            public float p() {
                return scale;
            }
        };
    }

    public LocalMap currentLocalMap() {
        return G.n0_2.a;
    }

    public void startReusableNode() {
        startNode();
    }

    public void startRestartGroup(int key) {
        start(key, false);
    }

    public RecomposeScope endRestartGroup() {
        endGroup();
        return null;
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public void end(boolean node) {
        if (node) endNode();
        else endGroup();
    }

    public void startNode() {
        start(NODE, true);
    }

    public void createNode(Object factory) {
        useNode();
    }

    public void useNode() {
        Group g = f().g;
        if (g.view == null) g.view = new LinearLayout(root.getContext());
        place(g.view, null);
    }

    public LocalMap localMap() {
        return G.n0_2.a;
    }

    /** Puts a node's view at the cursor of the enclosing node and opens its children (or its label). */
    void place(View v, StringBuilder label) {
        Place up = places.get(places.size() - 1);
        if (up.vg != null && v != null) {
            int i = up.vg.indexOfChild(v);
            if (i != up.at) {
                if (i >= 0) up.vg.removeViewAt(i);
                else if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                up.vg.addView(v, up.at);
            }
            up.at++;
        }
        StringBuilder l = label != null ? label : up.label;
        places.add(new Place(l == null && v instanceof ViewGroup ? (ViewGroup) v : null, l));
    }

    protected void endNode() {
        trim(places.remove(places.size() - 1));
        endGroup();
    }

    static void trim(Place p) {
        if (p.vg != null) while (p.vg.getChildCount() > p.at) p.vg.removeViewAt(p.at);
    }

    /** Applies a node setter's value to the current node: a row or column policy, or a modifier. */
    public void set(Object value) {
        View v = f().g.view;
        if (value instanceof app.render.Policy && v instanceof LinearLayout) {
            ((LinearLayout) v).setOrientation(((app.render.Policy) value).row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        } else if (value instanceof ui.ModifierChain) {
            ((ui.ModifierChain) value).apply(v);
        }
    }

    /** A leaf or content node with its own view (made on first use), null while it is part of a label. */
    View leaf(int key, java.util.function.Function<android.content.Context, View> make, StringBuilder label) {
        start(key, true);
        Group g = f().g;
        Place up = places.get(places.size() - 1);
        if (up.label == null && g.view == null) g.view = make.apply(root.getContext());
        place(up.label == null ? g.view : null, label);
        return up.label == null ? g.view : null;
    }

    /** Appends a text to the label being captured, if any. */
    boolean toLabel(CharSequence s) {
        StringBuilder l = places.get(places.size() - 1).label;
        if (l == null) return false;
        if (l.length() > 0) l.append(' ');
        l.append(s);
        return true;
    }

    /** Composes content into a label and returns its text (null content: null). */
    String capture(Object content) {
        if (content == null) return null;
        StringBuilder sb = new StringBuilder();
        places.add(new Place(null, sb));
        call(content, null, null, this);
        places.remove(places.size() - 1);
        return sb.toString();
    }

    /** Runs after this pass (effects). */
    void later(Runnable r) {
        after.add(r);
    }

    /** Invokes any composable content: Java lambdas take (scope, index,) composer, changed; Kotlin ones use the ambient composer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void call(Object fn, Object receiver, Object index, Composer c) {
        if (fn instanceof lambdas.ThemeColors) {
            lambdas.ThemeColors l = (lambdas.ThemeColors) fn;
            c.start(l.key, false);
            call(l.block, receiver, index, c);
            c.endGroup();
        } else if (fn instanceof kotlin.jvm.functions.Function4) {
            ((kotlin.jvm.functions.Function4) fn).invoke(receiver, index, c, 0);
        } else if (fn instanceof kotlin.jvm.functions.Function3) {
            ((kotlin.jvm.functions.Function3) fn).invoke(receiver, c, 0);
        } else if (fn instanceof kotlin.jvm.functions.Function2) {
            ((kotlin.jvm.functions.Function2) fn).invoke(c, 0);
        } else if (fn instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) fn).invoke(receiver);
        } else if (fn instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) fn).invoke();
        }
    }

    /** A remembered effect: its job (or dispose action) ends when its slot is dropped. */
    static final class Effect {
        kotlinx.coroutines.Job job;
        Runnable onDispose;
        Object value;
        boolean dead;

        void dispose() {
            dead = true;
            if (job != null) job.cancel(null);
            if (onDispose != null) onDispose.run();
            job = null;
            onDispose = null;
        }
    }

    /** LaunchedEffect(keys) { block }: launched after the pass, again (the old one cancelled) when a key changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void launch(int key, Object block, Object... keys) {
        start(key, false);
        boolean ch = false;
        for (Object k : keys) ch |= changed(k, false);
        Object v = rememberedValue();
        if (ch || v == G.l_2.a) {
            Effect e = new Effect();
            updateRememberedValue(e);
            later(() -> e.job = e.dead ? null : kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block));
        }
        endGroup();
    }

    /** DisposableEffect(keys): effect() runs after the pass and returns what runs on disposal. */
    public void disposable(int key, java.util.function.Supplier<Runnable> effect, Object... keys) {
        start(key, false);
        boolean ch = false;
        for (Object k : keys) ch |= changed(k, false);
        Object v = rememberedValue();
        if (ch || v == G.l_2.a) {
            Effect e = new Effect();
            updateRememberedValue(e);
            later(() -> e.onDispose = e.dead ? null : effect.get());
        }
        endGroup();
    }

    /** StateFlow.collectAsState(): a state that follows the flow while this group lives. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public StateImpl collect(int key, Object flow) {
        start(key, false);
        boolean ch = changed(flow, true);
        Object v = rememberedValue();
        kotlinx.coroutines.flow.StateFlow sf = (kotlinx.coroutines.flow.StateFlow) flow;
        Effect e;
        if (ch || v == G.l_2.a) {
            e = new Effect();
            StateImpl state = new StateImpl(sf.getValue());
            e.value = state;
            updateRememberedValue(e);
            later(() -> e.job = e.dead ? null : kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(sf,
                    (kotlin.jvm.functions.Function2) (value, cont) -> {
                        state.setValue(value);
                        return kotlin.Unit.INSTANCE;
                    }), scope));
        } else {
            e = (Effect) v;
            ((StateImpl) e.value).setValue(sf.getValue());
        }
        endGroup();
        return (StateImpl) e.value;
    }
}
