// Stands in for ComposeUiNode under a made-up name.
package node;

public final class UiNode {
    public static final Object COMPANION = o0.i_2.b;
}
