// Stands in for Compose's AnnotatedString.Builder under its R8 name: b append, e pushStyle, d pop, f build (styles left out).
package x0;

public final class c_2 {
    public final StringBuilder a = new StringBuilder();
    private int styles;

    public void b(String text) {
        a.append(text);
    }

    public int e(B_2 style) {
        return styles++;
    }

    public void d(int index) {
        styles = index;
    }

    public f_2 f() {
        return new f_2(a.toString());
    }
}
