/*
 * Checked exception for bad tool input; ToolRequestJob turns its message into an error result.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String mensagem) {
        super(mensagem);
        Intrinsics.checkNotNullParameter(mensagem, "mensagem");
    }

    public InvalidArgumentException(String mensagem, int flags) {
        super(mensagem);
    }
}
