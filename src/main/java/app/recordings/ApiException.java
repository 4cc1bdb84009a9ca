package app.recordings;

import app.errors.RetryableError;

import org.json.JSONObject;

/** Falha ao falar com o servidor; {@code statusCode} é o código HTTP. */
public final class ApiException extends Exception implements RetryableError {
    public final int statusCode;
    /** Corpo JSON da resposta, se houver. */
    public final JSONObject body;

    public ApiException(int statusCode, String mensagem, JSONObject body) {
        super(mensagem);
        G1.j_2.e(mensagem, "mensagem");
        this.statusCode = statusCode;
        this.body = body;
    }

    /** Código 0, erros 5xx ou corpo com "sha" ou "tentarDeNovo" permitem tentar de novo. */
    @Override
    public final boolean isRetryable() {
        int code = this.statusCode;
        // Code 0 and codes 500 to 599 are always retryable. For example, 503 retries, while 404 or
        // 600 retry only with a body flag.
        if (code != 0 && (500 > code || code >= 600)) {
            JSONObject body = this.body;
            // optBoolean reads missing keys as false, so a null or flagless body means no retry.
            if ((body == null || !body.optBoolean("sha")) && (body == null || !body.optBoolean("tentarDeNovo"))) {
                return false;
            }
        }
        return true;
    }
}
