// Stand-in for the CAN logger board (a device), for local runs and tests: its HTTP API (port 80).
package standin.board;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** /api/estado, /api/modo, /api/cartao, /api/cartao/parte (Range), /api/cartao/gravacao, /api/opcoes. */
final class BoardHttp {
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "placa-http");
        t.setDaemon(true);
        return t;
    });

    BoardHttp(Board b, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/api/estado", "GET", x -> send(x, 200, b.stateJson()));
        route("/api/modo", "POST", x -> {
            String m = form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("modo");
            if (m != null && b.setMode(m)) {
                while (b.hold) java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
                send(x, 200, b.stateJson());
            }
            else send(x, 400, "{\"erro\":\"modo deve ser logger ou monitor\"}");
        });
        route("/api/cartao", "GET", x -> send(x, 200, b.cardJson()));
        route("/api/cartao/parte", "GET", x -> part(b, x));
        route("/api/cartao/gravacao", "DELETE", x -> {
            int code = b.deleteRecording(form(x.getRequestURI().getRawQuery()).getOrDefault("nome", ""));
            send(x, code, code == 200 ? "{}" : code == 404 ? "{\"erro\":\"gravação não existe\"}" : "{\"erro\":\"a gravação em curso não se apaga\"}");
        });
        route("/api/opcoes", "GET POST", x -> {
            if (x.getRequestMethod().equals("GET")) send(x, 200, b.optionsJson());
            else if (b.setOptions(form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))) send(x, 200, b.optionsJson());
            else send(x, 400, "{\"erro\":\"use escuta_eth, escuta_k ou terminador com 0 ou 1\"}");
        });
        server.setExecutor(pool);
        server.start();
    }

    int port() { return server.getAddress().getPort(); }

    void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void route(String path, String methods, HttpHandler h) {
        server.createContext(path, x -> {
            try (x) {
                if (!x.getRequestURI().getPath().equals(path)) send(x, 404, "{\"erro\":\"não existe\"}");
                else if (!List.of(methods.split(" ")).contains(x.getRequestMethod())) send(x, 405, "{\"erro\":\"método\"}");
                else h.handle(x);
            }
        });
    }

    /** The whole part (200), the rest from a "bytes=N-" Range (206), or 416 with the size when N is past the end. */
    private static void part(Board b, HttpExchange x) throws IOException {
        Map<String, String> q = form(x.getRequestURI().getRawQuery());
        byte[] data;
        try {
            data = b.part(q.get("gravacao"), Integer.parseInt(q.get("n")));
        } catch (NumberFormatException e) {
            data = null;
        }
        if (data == null) {
            send(x, 404, "{\"erro\":\"parte não existe\"}");
            return;
        }
        String range = x.getRequestHeaders().getFirst("Range");
        boolean ranged = range != null && range.matches("bytes=\\d+-");
        long off = ranged ? Long.parseLong(range.substring(6, range.length() - 1)) : 0;
        if (off >= data.length) {
            x.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            x.sendResponseHeaders(416, -1);
            return;
        }
        if (ranged) x.getResponseHeaders().set("Content-Range", "bytes " + off + "-" + (data.length - 1) + "/" + data.length);
        x.getResponseHeaders().set("Content-Type", "application/octet-stream");
        x.sendResponseHeaders(ranged ? 206 : 200, data.length - off);
        int rest = data.length - (int) off, cut = b.cutAfter > 0 ? Math.min(b.cutAfter, rest) : rest;
        x.getResponseBody().write(data, (int) off, cut);
        x.getResponseBody().flush();
        while (b.hold && cut < rest) java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
        if (cut < rest) throw new IOException("cut off");
    }

    private static void send(HttpExchange x, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, body.length);
        x.getResponseBody().write(body);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isBlank()) return m;
        for (String kv : s.trim().split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
