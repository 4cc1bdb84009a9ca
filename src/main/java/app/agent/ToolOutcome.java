/*
 * A chat item recording one tool run, holding its short label and whether it ended as a failure.
 * Equality compares both fields.
 */
package app.agent;

public final class ToolOutcome implements ChatItem {
    public final String label;
    public final boolean error; // marcado como falha

    public ToolOutcome(String label, boolean error) {
        this.label = label;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolOutcome)) return false;
        ToolOutcome that = (ToolOutcome) other;
        if (!java.util.Objects.equals(this.label, that.label)) return false;
        if (this.error != that.error) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the label hash with Boolean.hashCode, which is 1231 for true and 1237
        // for false. The same label therefore hashes differently on failure.
        int result = label.hashCode();
        result = 31 * result + Boolean.hashCode(error);
        return result;
    }

    @Override
    public String toString() {
        return "Ferramenta(rotulo=" + label + ", erro=" + error + ")";
    }
}
