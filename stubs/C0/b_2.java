// Stand-in: Compose's AndroidFontResolveInterceptor under its R8 name: the system font weight adjustment.
package C0;

public final class b_2 {
    public final int fontWeightAdjustment;

    public b_2(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }
}
