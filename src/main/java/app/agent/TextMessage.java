/*
 * A chat item that carries a text; two items are equal when their texts are equal.
 */
package app.agent;

public final class TextMessage implements ChatItem {
    public final String text;

    public TextMessage(String content) {
        this.text = content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMessage)) return false;
        TextMessage that = (TextMessage) other;
        if (!java.util.Objects.equals(this.text, that.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode hashes the same single field that equals compares, so equal items produce equal
        // hashes.
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Claude(texto=" + text + ")";
    }
}
