// Stand-in: kotlin.io file functions under their R8 name (UTF-8 text); the real FilesKt does the work.
package D1;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class i_2 {
    private i_2() {
    }

    public static boolean X(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static String Y(File file) throws java.io.IOException {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    public static void Z(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
