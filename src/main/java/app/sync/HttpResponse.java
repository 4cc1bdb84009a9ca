package app.sync;

import org.json.JSONObject;

/** Resposta do site: o código HTTP e o corpo JSON lido (objeto, lista ou null). */
public final class HttpResponse {
    public int code;
    public Object body;

    public JSONObject json() {
        return body instanceof JSONObject ? (JSONObject) body : null;
    }
}
