// Stand-in: Compose's AndroidImageBitmap under a made-up name: the Android bitmap.
package graphics;

public final class AndroidImage {
    public final android.graphics.Bitmap bitmap;

    public AndroidImage(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
