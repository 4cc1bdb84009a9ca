// Stand-in: Compose's ImageBitmap(w, h) and Color(long) under a made-up name.
package graphics;

public final class BitmapSupport {
    public static AndroidImage createImage(int width, int height, int config) {
        return new AndroidImage(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888));
    }

    /** An ARGB colour as Compose packs it: in the upper 32 bits. */
    public static long color(long argb) {
        return argb << 32;
    }
}
