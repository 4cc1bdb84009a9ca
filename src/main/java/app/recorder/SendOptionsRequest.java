/*
 * Coroutine block that turns one option on at host by POSTing the form body key=1 to /api/opcoes
 * on port 80. It yields true only for a 200 reply. The connect times out after 3 seconds and reads
 * after 5, and any Exception yields false. i copies the block onto a new continuation and g runs
 * the copy.
 */
package app.recorder;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public final class SendOptionsRequest extends y1.i_2 implements F1.e_2 {
    public final String host;
    public final String key;

    public SendOptionsRequest(String host, String key, w1.c_2 continuation) {
        super(2, continuation);
        this.host = host;
        this.key = key;
    }

    @Override
    public final Object l(Object obj) {
        boolean z = false;
        a.a_2.Y(obj);
        try {
            WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
            HttpURLConnection openHttpConnection = WifiNetworks.openHttpConnection(new URL("http://" + this.host + ":80/api/opcoes"));
            openHttpConnection.setConnectTimeout(3000);
            openHttpConnection.setReadTimeout(5000);
            openHttpConnection.setRequestMethod("POST");
            openHttpConnection.setDoOutput(true);
            openHttpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            boolean accepted;
            try {
                OutputStream outputStream = openHttpConnection.getOutputStream();
                try {
                    // key is written without URL encoding, so it must already be form-safe; key
                    // "k" sends the body k=1.
                    String str = this.key + "=1";
                    Charset charset = O1.a_2.a;
                    byte[] bytes = str.getBytes(charset);
                    G1.j_2.d(bytes, "getBytes(...)");
                    outputStream.write(bytes);
                } catch (Throwable writeError) {
                    // Close the stream, keeping the write failure as the primary error
                    CloseUtils.closeWithCause(outputStream, writeError);
                    throw writeError;
                }
                // Closing the body stream first completes the request before getResponseCode waits
                // for the reply.
                outputStream.close();
                accepted = openHttpConnection.getResponseCode() == 200;
            } catch (Throwable th) {
                openHttpConnection.disconnect();
                throw th;
            }
            openHttpConnection.disconnect();
            z = accepted;
        } catch (Exception unused) {
        }
        // Boxed because the block's result type is Object.
        return Boolean.valueOf(z);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new SendOptionsRequest(this.host, this.key, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SendOptionsRequest) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }
}
