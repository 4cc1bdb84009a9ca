/*
 * Downloads one numbered part of a recording from the board over HTTP into a file, resuming
 * through a ".baixando" temporary file beside the target. It asks only for the bytes after what
 * the temporary file already holds, then appends or rewrites depending on the response. It checks
 * the received count and finally replaces the target with the temporary file. Outcomes come back
 * as a PartResult: a null message means success, and fatal marks failures not worth retrying. i
 * copies the fields and keeps the scope that l later reads; g builds a copy through i and runs it.
 */
package app.recorder;

import app.core.FontSupport;
import app.errors.ErrorMessages;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.CancellationException;

public final class PartDownloader extends y1.i_2 implements F1.e_2 {
    public Object scope;
    public final File file;
    public final String host;
    public final int port;
    public final int partNumber;
    public final F1.c_2 onProgress;
    public final String recording;

    public PartDownloader(File file, String host, int port, String recording, int partNumber, F1.c_2 onProgress, w1.c_2 completion) {
        super(2, completion);
        this.file = file;
        this.host = host;
        this.port = port;
        this.recording = recording;
        this.partNumber = partNumber;
        this.onProgress = onProgress;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((PartDownloader) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 completion) {
        PartDownloader downloader = new PartDownloader(file, host, port, recording, partNumber, onProgress, completion);
        downloader.scope = obj;
        return downloader;
    }

    @Override
    public final Object l(Object result) {
        // partNumber is copied to i and used in every message and in the n query parameter.
        int i = partNumber;
        FontSupport.throwIfFailure(result);
        P1.x_2 coroutineScope = (P1.x_2) scope;
        File file = this.file;
        File file_parentFile = file.getParentFile();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(file.getName());
        stringBuilder.append(".baixando");
        // the part is downloaded next to the target first, so an interrupted download can be resumed
        File tmp = new File(file_parentFile, stringBuilder.toString());
        try {
            File file_getParentFile = file.getParentFile();
            // The mkdirs result is ignored; if the folder cannot be made, opening the temporary
            // file fails and lands in the general catch.
            if (file_getParentFile != null) file_getParentFile.mkdirs();
            long j;
            // The resume offset j is the temporary file's current size, or 0 when there is none.
            if (tmp.exists()) {
                j = tmp.length();
            } else {
                j = 0;
            }
            WifiNetworks wifi_networks = WifiNetworks.INSTANCE;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("http://");
            stringBuilder2.append(host);
            stringBuilder2.append(":");
            stringBuilder2.append(port);
            stringBuilder2.append("/api/cartao/parte?gravacao=");
            // The recording name is URL-encoded as UTF-8, so characters such as & or spaces cannot
            // break the query.
            stringBuilder2.append(URLEncoder.encode(recording, "UTF-8"));
            stringBuilder2.append("&n=");
            stringBuilder2.append(i);
            URL url = new URL(stringBuilder2.toString());
            HttpURLConnection con = WifiNetworks.openHttpConnection(url);
            con.setConnectTimeout(4000);
            con.setReadTimeout(15000);
            // Example: with 400000 bytes already saved, the request carries "Range:
            // bytes=400000-".
            if (j > 0) {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("bytes=");
                stringBuilder3.append(j);
                stringBuilder3.append("-");
                con.setRequestProperty("Range", stringBuilder3.toString());
            }
            try {
                int code = con.getResponseCode();
                // Example: 1000000 bytes saved and a total of 1000000 skip the download and go
                // straight to the rename. A total of 800000, a missing total, or nothing saved
                // deletes the temporary file and returns a non-fatal result, so the next try
                // starts from zero.
                if (code == 416) {
                    // the requested range starts at the end: the local copy is complete if its size matches the total
                    String range = con.getHeaderField("Content-Range");
                    Long total = null;
                    if (range != null) {
                        String string = O1.f_2.A0(O1.f_2.x0(range, "*/", "")).toString();
                        total = O1.m_2.i0(string, 10);
                    }
                    if (j == 0 || total == null || total.longValue() != j) {
                        tmp.delete();
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append("a cópia da parte ");
                        stringBuilder4.append(i);
                        stringBuilder4.append(" no celular não servia (era de outra gravação): apaguei e começo de novo");
                        return new PartResult(stringBuilder4.toString(), false);
                    }
                } else if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                    long contentLength = con.getContentLengthLong();
                    // A 200 carries the whole part, so the offset is reset and the file below is
                    // opened to overwrite rather than append.
                    if (code == HttpURLConnection.HTTP_OK) {
                        j = 0;
                    }
                    FileOutputStream out = new FileOutputStream(tmp, j > 0);
                    PartResult incomplete = null;
                    try {
                        InputStream input = con.getInputStream();
                        try {
                            byte[] buffer = new byte[32768];
                            // received starts at the resume offset, so onProgress gets the size on
                            // disk, not just this response's bytes.
                            long received = j;
                            while (true) {
                                P1.z_2.h(coroutineScope.m());
                                int lidos = input.read(buffer);
                                if (lidos < 0) {
                                    break;
                                }
                                out.write(buffer, 0, lidos);
                                received += (long) lidos;
                                onProgress.h(Long.valueOf(received));
                            }
                            // A negative content length means the server gave none, and then no
                            // count check is made.
                            if (contentLength >= 0) {
                                // Example: offset 400000 plus a Content-Length of 600000 expects
                                // 1000000; stopping at 900000 yields a non-fatal result and keeps
                                // the temporary file for the next resume.
                                long expected = contentLength + j;
                                if (received != expected) {
                                    StringBuilder stringBuilder5 = new StringBuilder();
                                    stringBuilder5.append("a parte ");
                                    stringBuilder5.append(i);
                                    stringBuilder5.append(" veio incompleta (");
                                    stringBuilder5.append(received);
                                    stringBuilder5.append(" de ");
                                    stringBuilder5.append(expected);
                                    stringBuilder5.append(" bytes)");
                                    incomplete = new PartResult(stringBuilder5.toString(), false);
                                }
                            }
                        } catch (Throwable inputError) {
                            // On a read or write error the input is handed with that error to
                            // WaitingStatus.closeFinally and the error is rethrown; the output is
                            // then handled the same way before the general catch sees it.
                            WaitingStatus.closeFinally(input, inputError);
                            throw inputError;
                        }
                        input.close();
                    } catch (Throwable outputError) {
                        WaitingStatus.closeFinally(out, outputError);
                        throw outputError;
                    }
                    // Both streams are closed before an incomplete result is returned, and the
                    // finally still disconnects.
                    out.close();
                    if (incomplete != null) {
                        return incomplete;
                    }
                } else {
                    StringBuilder stringBuilder6 = new StringBuilder();
                    stringBuilder6.append("a placa respondeu ");
                    stringBuilder6.append(code);
                    stringBuilder6.append(" ao baixar a parte ");
                    stringBuilder6.append(i);
                    // client errors are final, except timeouts and rate limiting
                    boolean fatal = 400 <= code && code < 500 && code != 408 && code != 429;
                    return new PartResult(stringBuilder6.toString(), fatal);
                }
            } finally {
                con.disconnect();
            }
            // The old target is removed first, so the rename below has no file in its way.
            if (file.exists()) {
                file.delete();
            }
            // A failed rename is fatal, and the temporary file stays where it was.
            if (!tmp.renameTo(file)) {
                StringBuilder stringBuilder7 = new StringBuilder();
                stringBuilder7.append("não consegui guardar a parte ");
                stringBuilder7.append(i);
                return new PartResult(stringBuilder7.toString(), true);
            }
            return new PartResult(null, false);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception ex) {
            // Any other reason, such as a timeout or a refused connection, gives fatal false so
            // the part can be retried.
            String motivo = ErrorMessages.describe(ex);
            String message = "o download da parte " + i + " falhou: " + motivo;
            // storage problems will not go away by retrying
            boolean fatal = motivo.equals("o celular est\u00e1 sem espa\u00e7o")
                    || motivo.equals("sem permiss\u00e3o para gravar nesse lugar")
                    || motivo.equals("o armazenamento est\u00e1 somente para leitura");
            return new PartResult(message, fatal);
        }
    }
}
