// Stand-in: androidx.core's FontRequest under a made-up name: provider authority, package, query and certificates.
package fonts;

public final class FontQuery {
    public final String authority, packageName, query;
    public final java.util.List certificates;

    public FontQuery(String authority, String packageName, String query, java.util.List certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
