// Stands in for Compose's AnnotatedString under its R8 name: the text (styles left out).
package x0;

public final class f_2 {
    public final String text;

    f_2(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
