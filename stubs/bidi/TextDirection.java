// Stand-in: Compose's ResolvedTextDirection under a made-up name.
package bidi;

public enum TextDirection {
    Ltr, Rtl
}
