// Stand-in: Compose's AndroidFontLoader under its R8 name.
package C0;

public final class a_2 {
    public a_2(int kind) {
    }
}
