/*
 * Checked exception carrying a numeric status code and an error-type string besides its message,
 * which must be non-null; the getters return both values.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

public final class ToolException extends Exception {
    public final int code;
    public final String detail;

    public ToolException(int erro, String falhou, String mensagem) {
        super(mensagem);
        Intrinsics.checkNotNullParameter(mensagem, "mensagem");
        this.code = erro;
        this.detail = falhou;
    }

    public int getStatusCode() { return code; }

    public String getErrorType() { return detail; }
}
