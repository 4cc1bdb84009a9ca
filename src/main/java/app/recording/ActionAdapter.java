/*
 * Packs several LoggerViewModel actions into one no-argument callable. The variant is fixed at
 * construction and picks the action. b() casts the inherited field e to LoggerViewModel, calls
 * that one method and returns the same constant in every case.
 */
package app.recording;

public final class ActionAdapter extends G1.h_2 implements F1.a_2 {
    public final int variant;

    public ActionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object b() {
        // Variants 0 and 2 both call connect, 1 calls disconnect and 3 calls reconnect. Any other
        // value, negative ones included, calls voltaModoLogger.
        switch (this.variant) {
            case 0:
                ((LoggerViewModel) this.e).connect();
                return s1.n_2.a;
            case 1:
                ((LoggerViewModel) this.e).disconnect();
                return s1.n_2.a;
            case 2:
                ((LoggerViewModel) this.e).connect();
                return s1.n_2.a;
            case 3:
                ((LoggerViewModel) this.e).reconnect();
                return s1.n_2.a;
            default:
                ((LoggerViewModel) this.e).voltaModoLogger();
                return s1.n_2.a;
        }
    }
}
