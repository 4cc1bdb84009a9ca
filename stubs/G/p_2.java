// Stand-in: Compose's Composer under its R8 name; here the members FontSupport.kt calls.
package G;

public interface p_2 {
    void W(int key);

    boolean f(Object value);

    boolean h(Object value);

    boolean c(float value);

    boolean B();

    void P();

    void R();

    boolean z();

    void q();

    Object k(Object local);

    Object K();

    void e0(Object value);

    t0_2 t();
}
