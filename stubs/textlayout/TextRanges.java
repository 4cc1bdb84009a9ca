// Stand-in: Compose's TextRange start and end (upper and lower 32 bits) under a made-up name.
package textlayout;

public final class TextRanges {
    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }
}
