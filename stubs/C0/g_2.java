// Stand-in: Compose's FontFamilyResolverImpl under its R8 name: a font loader and its resolve settings.
package C0;

public final class g_2 implements e_2 {
    public final a_2 loader;
    public final b_2 interceptor;

    public g_2(a_2 loader, b_2 interceptor) {
        this.loader = loader;
        this.interceptor = interceptor;
    }
}
