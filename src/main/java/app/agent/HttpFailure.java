/*
 * Holds a failure message; RETRYABLE_CODES lists five HTTP status codes as boxed Integers.
 */
package app.agent;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class HttpFailure {
    public static final Set RETRYABLE_CODES = SetsKt.setOf(new Integer[]{429, 500, 502, 503, 529});
    public final String message;

    public HttpFailure(String mensagem) {
        this.message = mensagem;
    }
}
