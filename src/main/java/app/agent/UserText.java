/*
 * A user chat message that acts as a value object: equality and hash both depend only on the text,
 * which must be non-null.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

/** Uma mensagem do usuário. */
public final class UserText implements ChatItem {
    public final String text;

    public UserText(String texto) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        this.text = texto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserText)) {
            return false;
        }
        UserText other = (UserText) obj;
        // areEqual tolerates nulls, although the constructor already rules them out.
        return Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "Usuario(texto=" + this.text + ")";
    }
}
