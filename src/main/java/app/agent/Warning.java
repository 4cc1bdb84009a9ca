/*
 * A chat item that carries a warning text. Equality and the hash both use only that text, so two
 * warnings with the same message are equal.
 */
package app.agent;

public final class Warning implements ChatItem {
    public final String text;

    public Warning(String message) {
        this.text = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Warning)) return false;
        Warning that = (Warning) other;
        if (!java.util.Objects.equals(this.text, that.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Aviso(texto=" + text + ")";
    }
}
