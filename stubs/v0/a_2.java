// Stand-in: Compose's AccessibilityAction under its R8 name (a the label).
package v0;

public final class a_2 {
    public final String a;

    public a_2(String label) {
        this.a = label;
    }
}
