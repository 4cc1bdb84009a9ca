package app.canlog;

import java.io.File;
import java.util.Comparator;

/**
 * Each argument is cast to File or ByteChange according to kind. Mixing types across kinds throws
 * ClassCastException.
 */
public final class FileComparator implements Comparator {
    public final int kind; // 0 = by file name, otherwise by ByteChange sort key
    public FileComparator(int kind) { this.kind = kind; }

    @Override
    public int compare(Object first, Object second) {
        if (this.kind == 0) {
            File file = (File) first;
            File file2 = (File) second;
            return t.i_2.f(file.getName(), file2.getName());
        }
        ByteChange byteChange = (ByteChange) first;
        ByteChange byteChange2 = (ByteChange) second;
        return t.i_2.f(byteChange.sortKey, byteChange2.sortKey);
    }
}
