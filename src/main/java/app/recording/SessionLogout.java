/*
 * Runs as a coroutine body that reports a logout by POSTing an empty JSON object to "sair" with
 * the stored token through the cloud view model's AppBridge. g() builds a fresh instance through
 * i() and runs it with unit, and the result is always unit.
 */
package app.recording;

import org.json.JSONObject;

import app.garrito.AppBridge;

// Avisa o servidor da saída quando há token; falhas são ignoradas.
public final class SessionLogout extends y1.i_2 implements F1.e_2 {
    public final CloudViewModel this$0;
    public final String token;

    public SessionLogout(CloudViewModel cloudViewModel, String str, w1.c_2 continuation) {
        super(2, continuation);
        this.this$0 = cloudViewModel;
        this.token = str;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        SessionLogout sessionLogout = (SessionLogout) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        sessionLogout.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new SessionLogout(this.this$0, this.token, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        AppBridge appBridge = this.this$0.cloudLinkBridge;
        String str = this.token;
        appBridge.getClass();
        // An empty token skips the request entirely.
        if (str.length() > 0) {
            try {
                AppBridge.send(appBridge, "POST", "sair", new JSONObject(), null, null, null, str, 120);
            } catch (Throwable th) {
                a.a_2.r(th);
            }
        }
        return s1.n_2.a;
    }
}
