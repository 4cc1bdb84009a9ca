/*
 * Sends the mode to the board as a form POST of "modo=<mode>" to the host on port 80 at /api/modo.
 * It reports a Boolean that is true only when the response code is exactly 200. Every Exception on
 * the way, from building the URL to reading the code, leaves the result false.
 */
package app.recorder;

import app.core.FontSupport;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ModeSetter extends y1.i_2 implements F1.e_2 {
    public final String host;
    public final String mode;

    public ModeSetter(String host, String mode, w1.c_2 completion) {
        super(2, completion);
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ModeSetter) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 completion) {
        return new ModeSetter(host, mode, completion);
    }

    @Override
    public final Object l(Object obj) {
        FontSupport.throwIfFailure(obj);
        // Starts false, so any path that throws before the response code is read yields false.
        boolean ok = false;
        try {
            WifiNetworks wifi_networks = WifiNetworks.INSTANCE;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("http://");
            stringBuilder.append(host);
            stringBuilder.append(":80/api/modo");
            URL url = new URL(stringBuilder.toString());
            HttpURLConnection con = WifiNetworks.openHttpConnection(url);
            con.setConnectTimeout(3000);
            con.setReadTimeout(5000);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try {
                OutputStream out = con.getOutputStream();
                try {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("modo=");
                    stringBuilder2.append(mode);
                    byte[] bytes = stringBuilder2.toString().getBytes(O1.a_2.a);
                    out.write(bytes);
                } catch (Throwable th) {
                    // On a write failure the stream and the error go to
                    // WaitingStatus.closeFinally, then the error is rethrown; an Exception ends in
                    // the outer catch.
                    WaitingStatus.closeFinally(out, th);
                    throw th;
                }
                out.close();
                // The body stream is closed before the response code is read; any other 2xx code,
                // such as 204, also counts as failure.
                ok = con.getResponseCode() == 200;
            } finally {
                // Runs whether or not the exchange succeeded, before the outer catch sees any
                // error.
                con.disconnect();
            }
        } catch (Exception ignored) {
            // any failure counts as the board not accepting the mode
        }
        return ok;
    }
}
