// Stand-in: emoji2's DefaultEmojiCompatConfig helper for API 28 under a made-up name.
package emoji;

public final class FontProviderHelper28 extends compat.FontProviderHelper {
    public FontProviderHelper28(int kind) {
        super(kind);
    }
}
