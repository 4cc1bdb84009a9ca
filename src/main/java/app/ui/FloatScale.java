/*
 * Holds a float state that starts at 1.0 and reads it through p(). Key and context lookups go to
 * t1.w_2 helpers with this as the element, and x passes initial and this to operation.
 */
package app.ui;

public final class FloatScale implements S.q_2 {

    public final G.f0_2 scaleState;

    public FloatScale() {
        int unused = G.b_2.b;
        scaleState = new G.f0_2(1.0F);
    }

    @Override
    public final float p() {
        return scaleState.g();
    }

    @Override
    public final w1.f_2 g(w1.g_2 key) {
        return t1.w_2.f(this, key);
    }

    @Override
    public final w1.h_2 i(w1.g_2 key) {
        return t1.w_2.i(this, key);
    }

    @Override
    public final Object x(Object initial, F1.e_2 operation) {
        return operation.g(initial, this);
    }

    @Override
    public final w1.h_2 s(w1.h_2 context) {
        return t1.w_2.j(this, context);
    }
}
