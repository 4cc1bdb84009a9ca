// Stand-in: emoji2's DefaultEmojiCompatConfig helper under a made-up name: the signatures of a provider package.
package compat;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class FontProviderHelper {
    public FontProviderHelper(int kind) {
    }

    @SuppressWarnings("deprecation")
    public Signature[] signatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
