/*
 * Holds a URI, MIME type and title, and turns them into a share chooser Intent.
 */
package app.recording;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFile {
    public final Uri uri;
    public final String mimeType;
    public final String title;

    /**
     * Arguments come in the order URI, MIME type, title.
     */
    public ShareFile(Uri uri, String str, String str2) {
        this.uri = uri;
        this.mimeType = str;
        this.title = str2;
    }

    public final Intent createShareIntent() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(this.mimeType);
        intent.putExtra("android.intent.extra.STREAM", this.uri);
        intent.putExtra("android.intent.extra.SUBJECT", this.title);
        // The URI is also placed in ClipData so that the read grant below covers it when the
        // chooser forwards the Intent.
        intent.setClipData(ClipData.newRawUri(this.title, this.uri));
        // Grant read access to the shared URI
        intent.addFlags(1);
        // The chooser title is the title with a fixed prefix.
        Intent intentCreateChooser = Intent.createChooser(intent, "Compartilhar " + this.title);
        Intrinsics.checkNotNullExpressionValue(intentCreateChooser, "createChooser(...)");
        return intentCreateChooser;
    }
}
