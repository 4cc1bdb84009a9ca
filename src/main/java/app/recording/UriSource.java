/*
 * BoardSource carrying one android.net.Uri, set once in the constructor and exposed as a final
 * field.
 */
package app.recording;

import android.net.Uri;

public final class UriSource implements BoardSource {
    public final Uri uri;

    public UriSource(Uri uri) {
        G1.j_2.e(uri, "uri");
        this.uri = uri;
    }
}
