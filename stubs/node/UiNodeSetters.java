// Stands in for ComposeUiNode.Companion under a made-up name.
package node;

public final class UiNodeSetters {
    public static final o0.n_2 CONSTRUCTOR = o0.i_2.b;
    public static final o0.h_2 SET_MEASURE_POLICY = o0.i_2.c, SET_LOCALS = o0.i_2.c, SET_KEY_HASH = o0.i_2.c, SET_MODIFIER = o0.i_2.c;
}
