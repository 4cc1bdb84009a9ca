// Stand-in: Compose's TextLayoutResult under a made-up name: its input, the line of an offset and the directions there.
package textlayout;

public abstract class TextLayoutResult {
    public TextLayoutInput layoutInput;

    public abstract int lineForOffset(int offset);

    public abstract bidi.TextDirection bidiDirection(int offset);

    public abstract bidi.TextDirection paragraphDirection(int offset);
}
