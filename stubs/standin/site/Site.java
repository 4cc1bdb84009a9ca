// Stand-in for the app's cloud site (account, recording upload API, site pages), for local runs and tests.
package standin.site;

import standin.Json;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * One account; API under /api/ as the app's AppBridge.send calls it (session cookie btt_sessao), and the
 * two pages the app opens. Recordings live in memory, or in a folder when one is given.
 */
public final class Site {
    private static final String COOKIE = "btt_sessao";
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String login;
    private final byte[] key;
    private final Path dir;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Recording> recordings = new TreeMap<>(Comparator.comparingInt(String::length).thenComparing(Comparator.naturalOrder()));
    private final AtomicInteger partUploads = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private int lastId;
    /** A test's hook: while set, a part's upload waits before it is taken. */
    public volatile boolean hold;

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("uso: java standin.site.Site <porta> <login> <senha> [pasta]");
            System.exit(2);
        }
        Site site = start(Integer.parseInt(args[0]), args[1], args[2], args.length > 3 ? Path.of(args[3]) : null);
        System.out.println("site em " + site.baseUrl());
    }

    public static Site start(int port, String login, String password) throws IOException {
        return start(port, login, password, null);
    }

    /** Port 0 picks a free port; dir null keeps everything in memory. */
    public static Site start(int port, String login, String password, Path dir) throws IOException {
        return new Site(port, login, password, dir);
    }

    private Site(int port, String login, String password, Path dir) throws IOException {
        this.login = login.trim().toLowerCase(Locale.ROOT);
        this.key = derive(this.login, password);
        this.dir = dir;
        if (dir != null) load();
        // The server listens only on the loopback address, so only clients on this same machine
        // can reach it, unlike a cloud site the app reaches over the network.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The site root to give the app. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public synchronized List<Recording> recordings() { return new ArrayList<>(recordings.values()); }

    public synchronized Recording recording(String id) { return recordings.get(id); }

    /** Part PUTs received, whether accepted or not. */
    public int partUploads() { return partUploads.get(); }

    public int sessions() { return sessions.size(); }

    /** The app's key: PBKDF2-HMAC-SHA256 of the password, salt "sampleapp|" + login, 300000 rounds, 32 bytes. */
    static byte[] derive(String login, String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), ("sampleapp|" + login).getBytes(StandardCharsets.UTF_8), 300000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void load() throws IOException {
        Files.createDirectories(dir);
        try (Stream<Path> folders = Files.list(dir)) {
            for (Path f : (Iterable<Path>) folders::iterator) {
                if (!Files.exists(f.resolve("gravacao.json"))) continue;
                Recording r = Recording.load(f);
                recordings.put(r.id, r);
                if (r.id.matches("\\d{1,9}")) lastId = Math.max(lastId, Integer.parseInt(r.id));
            }
        }
    }

    /** An error answer: {"erro": message} plus any flags the app reads. */
    @SuppressWarnings("serial")
    private static final class Fail extends Exception {
        final int status;
        final Map<String, Object> body = new LinkedHashMap<>();

        Fail(int status, String message) {
            super(message);
            this.status = status;
            body.put("erro", message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            // The whole body is read first, so an early error answer never cuts an upload short.
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/api/")) {
                page(ex, path);
                return;
            }
            int status = 200;
            Object reply;
            try {
                reply = api(ex, path.substring(5), body);
            } catch (Fail f) {
                status = f.status;
                reply = f.body;
            } catch (RuntimeException e) {
                status = 400;
                reply = Map.of("erro", "Pedido inválido: " + e.getMessage());
            }
            send(ex, status, reply);
        }
    }

    private Object api(HttpExchange ex, String path, byte[] body) throws Fail, IOException {
        String method = ex.getRequestMethod();
        String[] p = path.split("/");
        if (path.equals("entrar")) {
            need(method, "POST");
            return signIn(ex, json(body));
        }
        if (path.equals("sair")) {
            need(method, "POST");
            String token = session(ex);
            if (token != null) sessions.remove(token);
            ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
            return Map.of();
        }
        if (!path.startsWith("can/gravacoes")) throw new Fail(404, "O site não conhece este endereço: /api/" + path);
        String token = session(ex);
        if (token == null || !sessions.contains(token)) {
            throw new Fail(401, "Você não está logado, ou a sessão expirou. Entre de novo.");
        }
        if (path.equals("can/gravacoes")) {
            need(method, "POST");
            return create(json(body));
        }
        if (p.length == 5 && p[3].equals("partes")) {
            need(method, "PUT");
            while (hold) java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            partUploads.incrementAndGet();
            return putPart(find(p[2]), p[4], ex.getRequestHeaders().getFirst("X-Parte-Sha256"), body);
        }
        if (p.length == 4 && p[3].equals("concluir")) {
            need(method, "POST");
            Recording r = find(p[2]);
            String problem = r.conclude();
            if (problem != null) throw new Fail(409, problem);
            return Map.of("id", r.id, "pronto", true);
        }
        if (p.length == 4 && p[3].equals("analise")) {
            need(method, "PUT");
            Recording r = find(p[2]);
            if (!r.concluded()) throw new Fail(409, "A gravação ainda não foi concluída.");
            Map<String, Object> a = json(body);
            if (text(a, "texto").isEmpty()) throw new Fail(400, "Falta o texto da análise.");
            r.attach(a);
            return Map.of("id", r.id);
        }
        throw new Fail(404, "O site não conhece este endereço: /api/" + path);
    }

    private Object signIn(HttpExchange ex, Map<String, Object> b) throws Fail {
        byte[] sent = Base64.getDecoder().decode(text(b, "chave"));
        if (!login.equals(text(b, "login")) || !MessageDigest.isEqual(key, sent)) {
            throw new Fail(401, "Usuário ou senha não conferem.");
        }
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        sessions.add(token);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly; SameSite=Lax");
        return Map.of("login", login, "usuario", login, "situacao", "ativa");
    }

    private synchronized Object create(Map<String, Object> b) throws Fail, IOException {
        String chave = text(b, "chave").toLowerCase(Locale.ROOT);
        if (!chave.matches("[0-9a-f]{64}")) throw new Fail(400, "A chave da gravação precisa ter 64 dígitos hexadecimais.");
        if (!(b.get("partes") instanceof Long) || (Long) b.get("partes") < 1) throw new Fail(400, "Número de partes inválido.");
        if (!(b.get("bytes") instanceof Long) || (Long) b.get("bytes") < 0) throw new Fail(400, "Tamanho da gravação inválido.");
        if (text(b, "consentimento").isEmpty()) throw new Fail(403, "Falta o aceite do texto de envio.");
        b.put("chave", chave);
        // The same key is the same recording: answer with what is already stored, so the app resumes.
        Recording r = recordings.values().stream().filter(x -> x.key().equals(chave)).findFirst().orElse(null);
        if (r == null) {
            String id = String.valueOf(++lastId);
            r = new Recording(id, b, dir == null ? null : dir.resolve(id));
            r.save();
            recordings.put(id, r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("pronto", r.concluded());
        m.put("recebidas", r.received());
        return m;
    }

    private Object putPart(Recording r, String number, String sha, byte[] data) throws Fail, IOException {
        int n = number.matches("\\d{1,6}") ? Integer.parseInt(number) : 0;
        if (n < 1 || n > r.partCount()) throw new Fail(400, "A gravação não tem a parte " + number + ".");
        if (r.concluded()) throw new Fail(409, "A gravação já foi concluída.");
        if (sha == null) throw new Fail(400, "Falta o cabeçalho X-Parte-Sha256.");
        String got = Recording.hex(data);
        if (!got.equalsIgnoreCase(sha.trim())) {
            Fail f = new Fail(400, "A parte " + n + " chegou diferente do que o app mandou (SHA-256).");
            f.body.put("sha", true);
            throw f;
        }
        r.putPart(n, data, got);
        return Map.of("parte", n);
    }

    private synchronized Recording find(String id) throws Fail {
        Recording r = recordings.get(id);
        if (r == null) throw new Fail(404, "Gravação " + id + " não encontrada.");
        return r;
    }

    private static void need(String method, String wanted) throws Fail {
        if (!method.equals(wanted)) throw new Fail(405, "Este endereço só aceita " + wanted + ".");
    }

    private static String session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String c : header.split(";")) {
                c = c.trim();
                if (c.startsWith(COOKIE + "=")) return c.substring(COOKIE.length() + 1);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(byte[] body) throws Fail {
        Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
        if (!(o instanceof Map)) throw new Fail(400, "O corpo precisa ser um objeto JSON.");
        return (Map<String, Object>) o;
    }

    private static String text(Map<String, Object> m, String name) {
        Object v = m.get(name);
        return v instanceof String ? (String) v : "";
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        write(ex, status, "application/json; charset=utf-8", Json.write(json));
    }

    private static void write(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** The pages the app opens in the browser (LinkAction): the recordings list and the privacy note. */
    private void page(HttpExchange ex, String path) throws IOException {
        StringBuilder b = new StringBuilder("<!doctype html><meta charset=\"utf-8\">");
        if (path.equals("/ferramentas/btt-can/gravacoes/index.html")) {
            b.append("<title>Gravações</title><h1>Gravações de ").append(esc(login)).append("</h1><table border=1>")
                .append("<tr><th>nº<th>nome<th>carro<th>placa<th>partes<th>bytes<th>concluída<th>análise");
            for (Recording r : recordings()) {
                Map<String, Object> m = r.meta();
                Map<String, Object> a = r.analysis();
                b.append("<tr><td>").append(esc(r.id)).append("<td>").append(esc(m.get("nome")))
                    .append("<td>").append(esc(m.get("carro"))).append("<td>").append(esc(m.get("placa")))
                    .append("<td>").append(r.received().size()).append('/').append(r.partCount())
                    .append("<td>").append(r.totalBytes()).append("<td>").append(r.concluded() ? "sim" : "não")
                    .append("<td>").append(a == null ? "" : "<pre>" + esc(a.get("texto")) + "</pre>");
            }
            write(ex, 200, "text/html; charset=utf-8", b.append("</table>").toString());
        } else if (path.equals("/privacidade/index.html")) {
            b.append("<title>Privacidade</title><h1>Privacidade</h1><section id=\"btt-can\"><h2>Gravações do app</h2>")
                .append("<p>Este site local guarda as gravações enviadas pelo app, com os dados do envio e a análise anexada, ")
                .append(dir == null ? "só na memória, até parar." : "na pasta " + esc(dir) + ".").append("</p></section>");
            write(ex, 200, "text/html; charset=utf-8", b.toString());
        } else {
            write(ex, 404, "text/html; charset=utf-8", b.append("<p>Página não encontrada.</p>").toString());
        }
    }

    private static String esc(Object v) {
        return v == null ? "" : v.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
