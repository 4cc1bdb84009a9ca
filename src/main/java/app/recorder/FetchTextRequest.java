/*
 * Coroutine block that GETs a path from host on port 80 with 4-second connect and read timeouts.
 * It returns the whole body as a String on status 200 and null otherwise. Any Exception also gives
 * null, so a caller cannot tell a failure from a non-200 reply. i copies the block onto a new
 * continuation and g runs the copy.
 */
package app.recorder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FetchTextRequest extends y1.i_2 implements F1.e_2 {
    public final String host;
    public final String path;

    public FetchTextRequest(String host, String path, w1.c_2 continuation) {
        super(2, continuation);
        this.host = host;
        this.path = path;
    }

    @Override
    public final Object l(Object obj) {
        String str;
        a.a_2.Y(obj);
        try {
            WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
            HttpURLConnection openHttpConnection = WifiNetworks.openHttpConnection(new URL("http://" + this.host + ":80" + this.path));
            openHttpConnection.setConnectTimeout(4000);
            openHttpConnection.setReadTimeout(4000);
            try {
                if (openHttpConnection.getResponseCode() == 200) {
                    InputStream inputStream = openHttpConnection.getInputStream();
                    G1.j_2.d(inputStream, "getInputStream(...)");
                    str = a.a_2.Q(new BufferedReader(new InputStreamReader(inputStream, O1.a_2.a), 8192));
                } else {
                    str = null;
                }
            } catch (Throwable th) {
                openHttpConnection.disconnect();
                throw th;
            }
            openHttpConnection.disconnect();
            return str;
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new FetchTextRequest(this.host, this.path, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((FetchTextRequest) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }
}
