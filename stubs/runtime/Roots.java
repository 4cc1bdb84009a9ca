// Stands in for the view that hosts a composition (AndroidComposeView): the root view of the composer's tree.
package runtime;

public final class Roots {
    private Roots() {
    }

    public static android.view.View of(Composer c) {
        return c.root;
    }
}
