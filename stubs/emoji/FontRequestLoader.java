// Stand-in: emoji2's FontRequestEmojiCompatConfig loader under a made-up name: the context and the font request.
package emoji;

public final class FontRequestLoader {
    public final android.content.Context context;
    public final fonts.FontQuery request;

    public FontRequestLoader(android.content.Context context, fonts.FontQuery request) {
        this.context = context;
        this.request = request;
    }
}
