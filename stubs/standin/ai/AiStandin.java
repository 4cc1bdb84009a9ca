// Stand-in for the AI Messages API (api.anthropic.com: /v1/models, streamed /v1/messages), for local runs and tests.
package standin.ai;

import standin.Json;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A plain-text user turn is answered with a tool_use of one of the request's tools; a turn of
 * tool_result blocks is answered with text that quotes the figures those results carry.
 */
public final class AiStandin {
    private final String apiKey;
    private final HttpsServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final AtomicInteger requests = new AtomicInteger();
    private final AtomicInteger ids = new AtomicInteger();
    private final Set<String> models = Collections.synchronizedSet(new LinkedHashSet<>());

    private AiStandin(String apiKey, int port, String keyStore, String password) throws Exception {
        this.apiKey = apiKey;
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keyStore))) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port). */
    public static AiStandin start(String apiKey, int port, String keyStore, String password) throws Exception {
        AiStandin s = new AiStandin(apiKey, port, keyStore, password);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public int requests() { return requests.get(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3 && args.length != 4) {
            System.err.println("usage: AiStandin <api-key> [port, default 443] <keystore.p12> <password>");
            System.exit(2);
        }
        int n = args.length;
        // With four arguments the second is the port; otherwise port 443 is used. Either way the
        // server listens only on the loopback address.
        AiStandin s = start(args[0], n == 4 ? Integer.parseInt(args[1]) : 443, args[n - 2], args[n - 1]);
        System.out.println("AI stand-in on https://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String key = ex.getRequestHeaders().getFirst("x-api-key");
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            if (!apiKey.equals(key)) {
                error(ex, 401, "authentication_error", key == null ? "x-api-key header is required" : "invalid x-api-key");
            } else if (ex.getRequestHeaders().getFirst("anthropic-version") == null) {
                error(ex, 400, "invalid_request_error", "anthropic-version header is required");
            } else if (route.equals("GET /v1/models")) {
                models(ex);
            } else if (route.equals("POST /v1/messages")) {
                messages(ex, body);
            } else {
                error(ex, 404, "not_found_error", "Not found: " + route);
            }
        } finally {
            ex.close();
        }
    }

    private static void error(HttpExchange ex, int status, String type, String message) throws IOException {
        send(ex, status, Json.map("type", "error", "error", Json.map("type", type, "message", message)));
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] out = Json.write(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("content-type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
    }

    /** Lists the model ids seen in message requests so far, honouring ?limit=. */
    private void models(HttpExchange ex) throws IOException {
        Matcher m = Pattern.compile("(?:^|&)limit=(\\d{1,4})").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
        // The real models endpoint lists a fixed catalogue and pages with after_id and before_id.
        // Here only ids seen in earlier message requests are listed, so data is empty before the
        // first such request, and paging parameters other than limit are ignored.
        int limit = m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 20;
        List<String> all;
        synchronized (models) { all = new ArrayList<>(models); }
        List<Object> data = new ArrayList<>();
        for (String id : all.subList(0, Math.min(limit, all.size()))) {
            data.add(Json.map("type", "model", "id", id, "display_name", id));
        }
        send(ex, 200, Json.map("data", data, "has_more", all.size() > limit,
                "first_id", all.isEmpty() ? null : all.get(0),
                "last_id", data.isEmpty() ? null : all.get(data.size() - 1)));
    }

    private void messages(HttpExchange ex, byte[] body) throws IOException {
        Map<String, Object> req;
        try {
            req = obj(Json.parse(new String(body, StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException e) {
            error(ex, 400, "invalid_request_error", e.getMessage());
            return;
        }
        List<Object> msgs = req == null ? null : list(req.get("messages"));
        Map<String, Object> last = msgs == null || msgs.isEmpty() ? null : obj(msgs.get(msgs.size() - 1));
        // The real API also accepts a final assistant turn as a prefill; here the last message
        // must come from the user or the request is refused.
        if (!(req != null && req.get("model") instanceof String) || last == null || !"user".equals(last.get("role"))) {
            error(ex, 400, "invalid_request_error", "model and messages ending with a user turn are required");
            return;
        }
        // The real API answers a request without stream as a single JSON message; this server
        // refuses it with a 400.
        if (!Boolean.TRUE.equals(req.get("stream"))) {
            error(ex, 400, "invalid_request_error", "this stand-in answers streamed requests only");
            return;
        }
        String model = (String) req.get("model");
        models.add(model);

        List<Map<String, Object>> results = new ArrayList<>();
        StringBuilder userText = new StringBuilder();
        Object content = last.get("content");
        if (content instanceof String) userText.append(content);
        for (Object o : content instanceof List ? (List<?>) content : List.of()) {
            Map<String, Object> b = obj(o);
            if (b == null) continue;
            if ("tool_result".equals(b.get("type"))) results.add(b);
            else if ("text".equals(b.get("type"))) userText.append(b.get("text")).append('\n');
        }
        Map<String, Object> block;
        // No model runs here. A turn holding tool results gets a sentence built from their
        // figures, and any other user turn gets the first tool call whose inputs can be filled, or
        // a fixed text when none fits.
        if (!results.isEmpty()) {
            block = Json.map("type", "text", "text", describeResults(results, msgs));
        } else {
            block = toolUse(list(req.get("tools")), userText.toString().trim());
            if (block == null) block = Json.map("type", "text", "text", "Nenhuma ferramenta pôde ser usada para: " + userText.toString().trim());
        }
        stream(ex, model, body.length, block);
    }

    /** Sends one content block as the API's server-sent events. */
    private void stream(HttpExchange ex, String model, int requestBytes, Map<String, Object> block) throws IOException {
        boolean tool = "tool_use".equals(block.get("type"));
        // Tokens are estimated as one per four bytes, rounded up: a 10-byte body counts (10 + 3) /
        // 4 = 3. The cache counts are always 0, whereas the real API counts with its tokenizer.
        long inTokens = (requestBytes + 3) / 4;
        long outTokens = (Json.write(block).length() + 3) / 4;
        ex.getResponseHeaders().set("content-type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        event(out, "message_start", Json.map("type", "message_start", "message", Json.map(
                "id", "msg_standin_" + ids.incrementAndGet(), "type", "message", "role", "assistant", "model", model,
                "content", List.of(), "stop_reason", null, "stop_sequence", null,
                "usage", Json.map("input_tokens", inTokens, "output_tokens", 1L,
                        "cache_creation_input_tokens", 0L, "cache_read_input_tokens", 0L))));
        event(out, "ping", Json.map("type", "ping"));
        Map<String, Object> start = new LinkedHashMap<>(block);
        if (tool) start.put("input", Map.of());
        else start.put("text", "");
        event(out, "content_block_start", Json.map("type", "content_block_start", "index", 0, "content_block", start));
        // Text and tool input are cut into fixed pieces of 24 code points rather than the pieces a
        // model would emit. Counting code points keeps surrogate pairs whole.
        List<String> parts = chunks(tool ? Json.write(block.get("input")) : (String) block.get("text"), 24);
        if (tool) parts.add(0, "");
        for (String part : parts) {
            event(out, "content_block_delta", Json.map("type", "content_block_delta", "index", 0, "delta", tool
                    ? Json.map("type", "input_json_delta", "partial_json", part)
                    : Json.map("type", "text_delta", "text", part)));
        }
        event(out, "content_block_stop", Json.map("type", "content_block_stop", "index", 0));
        event(out, "message_delta", Json.map("type", "message_delta",
                "delta", Json.map("stop_reason", tool ? "tool_use" : "end_turn", "stop_sequence", null),
                "usage", Json.map("output_tokens", outTokens)));
        event(out, "message_stop", Json.map("type", "message_stop"));
    }

    private static void event(OutputStream out, String name, Object data) throws IOException {
        out.write(("event: " + name + "\ndata: " + Json.write(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static List<String> chunks(String s, int size) {
        List<String> parts = new ArrayList<>();
        for (int i = 0; i < s.length(); ) {
            int end = s.offsetByCodePoints(i, Math.min(size, s.codePointCount(i, s.length())));
            parts.add(s.substring(i, end));
            i = end;
        }
        return parts;
    }

    /**
     * The first tool whose required inputs can be filled, trying tools named in the text first.
     * A property written in the text as name=value or name: value takes that value; any other
     * required property takes its schema default, first enum value, minimum, 0 or false.
     */
    private Map<String, Object> toolUse(List<Object> tools, String text) {
        if (tools == null) return null;
        List<Map<String, Object>> order = new ArrayList<>();
        for (Object o : tools) {
            Map<String, Object> t = obj(o);
            if (t == null || !(t.get("name") instanceof String)) continue;
            if (mentions(text, (String) t.get("name"))) order.add(0, t);
            else order.add(t);
        }
        for (Map<String, Object> t : order) {
            Map<String, Object> input = fill(obj(t.get("input_schema")), text);
            if (input != null) {
                return Json.map("type", "tool_use", "id", "toolu_standin_" + ids.incrementAndGet(), "name", t.get("name"), "input", input);
            }
        }
        return null;
    }

    private static boolean mentions(String text, String word) {
        return Pattern.compile("(?<!\\w)" + Pattern.quote(word) + "(?!\\w)", Pattern.CASE_INSENSITIVE).matcher(text).find();
    }

    private static Map<String, Object> fill(Map<String, Object> schema, String text) {
        Map<String, Object> props = schema == null ? null : obj(schema.get("properties"));
        List<Object> required = schema == null ? null : list(schema.get("required"));
        Map<String, Object> input = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : props == null ? Map.<String, Object>of().entrySet() : props.entrySet()) {
            Map<String, Object> p = obj(e.getValue());
            Matcher m = Pattern.compile("(?<!\\w)" + Pattern.quote(e.getKey()) + "\\s*[=:]\\s*([^\\s,;]+)").matcher(text);
            Object v = m.find() && p != null ? convert(m.group(1), p) : null;
            if (v == null && required != null && required.contains(e.getKey()) && p != null) v = fallback(p);
            if (v != null) input.put(e.getKey(), v);
        }
        for (Object r : required == null ? List.of() : required) {
            if (!input.containsKey(r)) return null;
        }
        return input;
    }

    private static Object convert(String s, Map<String, Object> p) {
        List<Object> choices = list(p.get("enum"));
        if (choices != null) return choices.contains(s) ? s : null;
        try {
            switch (String.valueOf(p.get("type"))) {
                case "integer": return Long.parseLong(s);
                case "number": return Double.parseDouble(s);
                case "boolean": return s.equals("true") || s.equals("false") ? Boolean.valueOf(s) : null;
                case "string": return s;
                default: return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object fallback(Map<String, Object> p) {
        List<Object> choices = list(p.get("enum"));
        if (p.containsKey("default")) return p.get("default");
        if (choices != null && !choices.isEmpty()) return choices.get(0);
        switch (String.valueOf(p.get("type"))) {
            case "integer": case "number": return p.get("minimum") != null ? p.get("minimum") : (Object) 0L;
            case "boolean": return false;
            default: return null;
        }
    }

    /** One line per tool_result: the tool's name (from the matching tool_use) and its figures. */
    private static String describeResults(List<Map<String, Object>> results, List<Object> msgs) {
        Map<Object, Object> names = new HashMap<>();
        for (Object m : msgs) {
            Map<String, Object> msg = obj(m);
            List<Object> blocks = msg == null ? null : list(msg.get("content"));
            for (Object b : blocks == null ? List.of() : blocks) {
                Map<String, Object> block = obj(b);
                if (block != null && "tool_use".equals(block.get("type"))) names.put(block.get("id"), block.get("name"));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> r : results) {
            String text = textOf(r.get("content"));
            Object name = names.getOrDefault(r.get("tool_use_id"), "ferramenta");
            sb.append(Boolean.TRUE.equals(r.get("is_error")) ? "A ferramenta " + name + " falhou: " : "Resultado de " + name + ": ");
            List<String> figures = new ArrayList<>();
            try {
                figures(Json.parse(text), "", figures);
            } catch (IllegalArgumentException notJson) {
                figures.add(text);
            }
            sb.append(figures.isEmpty() ? "(vazio)" : String.join(", ", figures)).append(".\n");
        }
        return sb.toString().trim();
    }

    private static String textOf(Object content) {
        if (!(content instanceof List)) return content == null ? "" : String.valueOf(content);
        StringBuilder sb = new StringBuilder();
        for (Object o : (List<?>) content) {
            Map<String, Object> b = obj(o);
            if (b != null && "text".equals(b.get("type"))) sb.append(b.get("text"));
        }
        return sb.toString();
    }

    /** Flattens scalars as path=value; arrays are given as their item count, long texts skipped. */
    private static void figures(Object v, String path, List<String> out) {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : obj(v).entrySet()) {
                figures(e.getValue(), path.isEmpty() ? e.getKey() : path + "." + e.getKey(), out);
            }
        } else if (v instanceof List) {
            out.add((path.isEmpty() ? "" : path + ": ") + ((List<?>) v).size() + " itens");
        } else if (!(v instanceof String) || ((String) v).length() <= 80) {
            out.add(path.isEmpty() ? String.valueOf(v) : path + "=" + v);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) { return o instanceof Map ? (Map<String, Object>) o : null; }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : null; }
}
