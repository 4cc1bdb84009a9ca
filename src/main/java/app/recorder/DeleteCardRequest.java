/*
 * Coroutine block that asks the device at host to delete the recording called name, using an HTTP
 * DELETE on port 80, and yields true only for a 200 reply; i copies the block onto a new
 * continuation and g runs that copy.
 */
package app.recorder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class DeleteCardRequest extends y1.i_2 implements F1.e_2 {
    public final String host;
    public final String name;

    public DeleteCardRequest(String host, String name, w1.c_2 continuation) {
        super(2, continuation);
        this.host = host;
        this.name = name;
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        boolean z = false;
        try {
            WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
            // The name is URL-encoded as UTF-8, so a name such as "a b" goes out as nome=a+b.
            HttpURLConnection openHttpConnection = WifiNetworks.openHttpConnection(new URL("http://" + this.host + ":80/api/cartao/gravacao?nome=" + URLEncoder.encode(this.name, "UTF-8")));
            openHttpConnection.setConnectTimeout(3000);
            openHttpConnection.setReadTimeout(8000);
            openHttpConnection.setRequestMethod("DELETE");
            boolean deleted;
            try {
                deleted = openHttpConnection.getResponseCode() == 200;
            } finally {
                openHttpConnection.disconnect();
            }
            z = deleted;
        } catch (Exception unused) {
        }
        // Any failure, such as a timeout or an unreachable host, leaves z false.
        return z;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        return new DeleteCardRequest(this.host, this.name, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DeleteCardRequest) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }
}
