/*
 * Fixed record of a file's name, type and path, plus a callback.
 */
package app.recording;

import kotlin.jvm.functions.Function0;

public final class FileRecord {
    public final String path;
    public final String name;
    public final G1.h_2 source;
    public final String type;

    /**
     * The cast throws ClassCastException unless function0 is a G1.h_2.
     */
    public FileRecord(String str, String str2, String str3, Function0 function0) {
        this.name = str;
        this.type = str2;
        this.path = str3;
        this.source = (G1.h_2) function0;
    }
}
