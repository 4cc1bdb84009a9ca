package app.canlog;

import java.io.File;
import java.util.Comparator;

/**
 * Each argument is cast to File or ByteChange according to kind. Mixing types across kinds throws
 * ClassCastException.
 */
public final class FileComparator implements Comparator {
    public final int kind; // 0 = by part number in the file name, otherwise by ByteChange sort key
    public FileComparator(int kind) { this.kind = kind; }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 0) {
            String name = ((File) first).getName();
            String name2 = ((File) second).getName();
            // Shorter names first, so parte-999.bin comes before parte-1000.bin.
            return name.length() != name2.length() ? Integer.compare(name.length(), name2.length()) : t.i_2.f(name, name2);
        }
        ByteChange byteChange = (ByteChange) first;
        ByteChange byteChange2 = (ByteChange) second;
        return t.i_2.f(byteChange.sortKey, byteChange2.sortKey);
    }
}
