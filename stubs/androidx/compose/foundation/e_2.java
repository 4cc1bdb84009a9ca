// Stands in for Compose's ScrollingLayoutElement under its R8 name (accepted, left out).
package androidx.compose.foundation;

public final class e_2 {
    public final Object state;
    public final boolean reverse;

    public e_2(Object state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
    }
}
