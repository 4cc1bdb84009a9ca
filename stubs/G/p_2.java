// Stands in for Compose's composer (ComposerImpl) under its R8 name: a link of the one composer class chain (the host makes runtime.ComposeSession).
package G;

public class p_2 extends Composer {
    public boolean O_3;
    public int P;

    /** A composition showing content ((composer, changed) lambda or Kotlin () -> Unit) in root. */
    public p_2(android.view.ViewGroup root, Object content) {
        super(root, content);
    }

    @Override
    protected void sync() {
        super.sync();
        O_3 = inserting;
        P = hashId;
    }

    public void U(int key) {
        start(key, false);
    }

    public void W(int key) {
        start(key, false);
    }

    public void p(boolean node) {
        end(node);
    }

    public void s() {
        endGroup();
    }

    public void r() {
        endNode();
    }

    /**
     * Always returns null here. Compose's endRestartGroup can instead return a scope for the
     * caller to register its recompose block on.
     */
    public t0_2 t() {
        endGroup();
        return null;
    }

    public void Y() {
        startNode();
    }

    public boolean A() {
        return inserting;
    }

    public void l(Object factory) {
        createNode(factory);
    }

    public void h0() {
        useNode();
    }

    public n0_2 m() {
        return n0_2.a;
    }

    public n0_2 x() {
        return n0_2.a;
    }

    public Object K() {
        return rememberedValue();
    }

    public void e0(Object v) {
        updateRememberedValue(v);
    }

    public boolean f(Object v) {
        return changed(v);
    }

    public boolean h(Object v) {
        return changedInstance(v);
    }

    public boolean d(int v) {
        return changed(v);
    }

    public boolean e(long v) {
        return changed(v);
    }

    public boolean g(boolean v) {
        return changed(v);
    }

    public boolean c(float v) {
        return changed(v);
    }

    public void R() {
        startDefaults();
    }

    public boolean z() {
        return getDefaultsInvalid();
    }

    public void q() {
        endDefaults();
    }

    public boolean B() {
        return false;
    }

    public void P() {
        skipToGroupEnd();
    }

    public Object k(Object local) {
        return consume(local);
    }
}
