// Stands in for ComposeUiNode.Companion's instance under its R8 name.
package o0;

public final class j_2 {
    public static final Object c = i_2.b;
}
