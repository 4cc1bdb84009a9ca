// Stand-in: Compose's pointer input node under its R8 name: u the current event; w0 runs a block in an await scope on it.
package i0;

public final class B_2 {
    public i_2 u = new i_2(java.util.Collections.emptyList());

    public Object w0(p.M_2 handler) {
        return ((kotlin.jvm.functions.Function2) handler.block).invoke(new z_2(this), handler.completion);
    }
}
