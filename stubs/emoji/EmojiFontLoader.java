// Stand-in: emoji2's FontRequestEmojiCompatConfig under a made-up name: the loader it uses.
package emoji;

public final class EmojiFontLoader {
    public final FontRequestLoader loader;

    public EmojiFontLoader(FontRequestLoader loader) {
        this.loader = loader;
    }
}
