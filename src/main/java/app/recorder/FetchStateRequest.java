/*
 * Coroutine block that reads the device state from host's /api/estado over HTTP on port 80 and
 * turns the JSON reply into a DeviceState. A non-200 status, bad JSON, an empty mode or any
 * network Exception ends as null rather than an exception. i builds a fresh copy bound to a new
 * continuation, and g runs it.
 */
package app.recorder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FetchStateRequest extends y1.i_2 implements F1.e_2 {
    public final String host;
    public final int timeoutMs;

    public FetchStateRequest(String host, int timeoutMs, w1.c_2 continuation) {
        super(2, continuation);
        this.host = host;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object l(Object obj) {
        DeviceState deviceState;
        int i = this.timeoutMs;
        a.a_2.Y(obj);
        try {
            WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
            HttpURLConnection openHttpConnection = WifiNetworks.openHttpConnection(new URL("http://" + this.host + ":80/api/estado"));
            // The same timeoutMs bounds both the connect and each read.
            openHttpConnection.setConnectTimeout(i);
            openHttpConnection.setReadTimeout(i);
            try {
                if (openHttpConnection.getResponseCode() == 200) {
                    InputStream inputStream = openHttpConnection.getInputStream();
                    G1.j_2.d(inputStream, "getInputStream(...)");
                    String text = a.a_2.Q(new BufferedReader(new InputStreamReader(inputStream, O1.a_2.a), 8192));
                    try {
                        JSONObject jSONObject = new JSONObject(text);
                        String optString = jSONObject.optString("modo", "");
                        G1.j_2.b(optString);
                        // A missing or empty modo gives null; for example {"modo":""} yields no
                        // state.
                        if (optString.length() != 0) {
                            JSONObject monitor = jSONObject.optJSONObject("monitor");
                            // With {"modo":"x","monitor":{}} the port defaults to 8300; with no
                            // monitor object, as in {"modo":"x"}, the port is null.
                            deviceState = new DeviceState(optString, monitor != null ? Integer.valueOf(monitor.optInt("porta", 8300)) : null);
                        } else {
                            deviceState = null;
                        }
                    } catch (Exception unused) {
                        deviceState = null;
                    }
                } else {
                    deviceState = null;
                }
            } catch (Throwable th) {
                openHttpConnection.disconnect();
                throw th;
            }
            openHttpConnection.disconnect();
            return deviceState;
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new FetchStateRequest(this.host, this.timeoutMs, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((FetchStateRequest) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }
}
