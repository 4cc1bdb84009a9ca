// Stands in for Compose's FocusOwner under its R8 name: a = clearFocus, on the view that has it.
package e0;

public final class b_2 implements a_2 {
    private final android.view.View root;

    public b_2(android.view.View root) {
        this.root = root;
    }

    public void a(int force) {
        android.view.View focused = root == null ? null : root.findFocus();
        if (focused != null) focused.clearFocus();
    }
}
