// Stands in for ComposeUiNode under a made-up name.
package node;

public final class ComposeUiNode {
    public static final Object companion = o0.i_2.b;
}
