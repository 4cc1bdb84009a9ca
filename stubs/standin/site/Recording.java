// Stand-in for the app's cloud site (one recording stored part by part), for local runs and tests.
package standin.site;

import standin.Json;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/** A recording as the app created it; in a folder (gravacao.json, parte-N.bin, analise.json) or in memory. */
public final class Recording {
    public final String id;
    private final Map<String, Object> meta;
    /**
     * When folder is null, parts and the analysis live only in this object and are lost when the
     * process stops, unlike a cloud site, which keeps what was uploaded.
     */
    private final Path folder;
    private final TreeMap<Integer, Part> parts = new TreeMap<>();
    private boolean concluded;
    private Map<String, Object> analysis;

    private record Part(String sha, long size, byte[] data) {}

    Recording(String id, Map<String, Object> meta, Path folder) throws IOException {
        this.id = id;
        this.meta = meta;
        this.folder = folder;
    }

    /** The create body as the app sent it: chave, partes, bytes, nome, carro, notas, placa, firmware, app, canais, origem, consentimento. */
    public Map<String, Object> meta() { return Collections.unmodifiableMap(meta); }

    public String key() { return (String) meta.get("chave"); }

    public int partCount() { return ((Number) meta.get("partes")).intValue(); }

    public long totalBytes() { return ((Number) meta.get("bytes")).longValue(); }

    /** 1-based numbers of the parts stored so far. */
    public synchronized List<Integer> received() { return new ArrayList<>(parts.keySet()); }

    public synchronized byte[] part(int n) throws IOException {
        Part p = parts.get(n);
        if (p == null) return null;
        return p.data != null ? p.data.clone() : Files.readAllBytes(partFile(n));
    }

    public synchronized boolean concluded() { return concluded; }

    /** The analysis body as the app sent it, or null. */
    public synchronized Map<String, Object> analysis() { return analysis; }

    synchronized void putPart(int n, byte[] data, String sha) throws IOException {
        if (folder != null) Files.write(partFile(n), data);
        parts.put(n, new Part(sha, data.length, folder == null ? data : null));
    }

    /** Checks that every part is there and matches the recording key and size; null when concluded. */
    synchronized String conclude() throws IOException {
        if (concluded) return null;
        List<Integer> missing = new ArrayList<>();
        for (int n = 1; n <= partCount(); n++) if (!parts.containsKey(n)) missing.add(n);
        if (!missing.isEmpty()) return "Faltam partes da gravação: " + missing + ".";
        MessageDigest digest = sha256();
        long size = 0;
        for (Part p : parts.values()) {
            digest.update(HexFormat.of().parseHex(p.sha));
            size += p.size;
        }
        if (!HexFormat.of().formatHex(digest.digest()).equals(key())) return "As partes não batem com a chave da gravação.";
        if (size != totalBytes()) return "As partes somam " + size + " bytes, e a gravação diz " + totalBytes() + ".";
        concluded = true;
        save();
        return null;
    }

    synchronized void attach(Map<String, Object> body) throws IOException {
        analysis = body;
        if (folder != null) Files.writeString(folder.resolve("analise.json"), Json.write(body));
    }

    void save() throws IOException {
        if (folder == null) return;
        Files.createDirectories(folder);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("concluida", concluded);
        m.put("pedido", meta);
        Files.writeString(folder.resolve("gravacao.json"), Json.write(m));
    }

    private Path partFile(int n) { return folder.resolve("parte-" + n + ".bin"); }

    @SuppressWarnings("unchecked")
    static Recording load(Path folder) throws IOException {
        Map<String, Object> m = (Map<String, Object>) Json.parse(Files.readString(folder.resolve("gravacao.json")));
        Recording r = new Recording((String) m.get("id"), (Map<String, Object>) m.get("pedido"), folder);
        r.concluded = Boolean.TRUE.equals(m.get("concluida"));
        try (Stream<Path> files = Files.list(folder)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString();
                if (!name.matches("parte-\\d+\\.bin")) continue;
                byte[] data = Files.readAllBytes(f);
                r.parts.put(Integer.parseInt(name.substring(6, name.length() - 4)), new Part(hex(data), data.length, null));
            }
        }
        Path a = folder.resolve("analise.json");
        if (Files.exists(a)) r.analysis = (Map<String, Object>) Json.parse(Files.readString(a));
        return r;
    }

    static String hex(byte[] data) { return HexFormat.of().formatHex(sha256().digest(data)); }

    private static MessageDigest sha256() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
