/*
 * Builds tool descriptions and runs the tools an agent calls on a recorded CAN bus, reading a
 * SampleStore and returning JSON wrapped in an Annotation. Each tool first reads and range-checks
 * its arguments through readIntParam, readDoubleParam or parseId, then queries the store and
 * formats ids with formatId. It ends in okResult or errorResult. markBase and compareWithBase
 * share state through the store: markBase moves each identifier's current buckets into slots and
 * stamps store.flushing, and compareWithBase refuses to run while flushing is 0. Work on
 * store.histograms happens inside store.lock, and the JSON is built outside it where possible.
 */
package app.agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.canlog.ByteChange;
import app.canlog.ByteSummary;
import app.canlog.ChainedComparator;
import app.canlog.ChannelMask;
import app.canlog.EncodedFrame;
import app.canlog.FileComparator;
import app.canlog.MediaDescription;
import app.canlog.ReceiverState;
import app.canlog.RecordingState;
import app.canlog.SampleStore;
import app.canlog.TimedPayload;
import app.core.FontSupport;
import app.lazy.NamedCode;
import app.util.ArrayUtils;
import app.util.CollectionUtils;
import app.util.ListUtils;
import app.util.NumberUtils;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As ferramentas que o agente pode chamar sobre a gravação do barramento CAN. Cada uma devolve o JSON
 * da resposta e um rótulo curto do que fez.
 */
public final class CanTools {
    /* -------------------------------------------------------------------------------------- *
     * Apoio: montar o schema JSON das ferramentas.
     * -------------------------------------------------------------------------------------- */

    /** Uma propriedade do schema JSON (string, integer ou number). */
    public static JSONObject schemaProperty(String tipo, String descricao) throws JSONException {
        return new JSONObject().put("type", tipo).put("description", descricao);
    }

    /**
     * Como toolSchema, sem nenhum campo obrigatório; com o bit 4 de {@code padroes} ligado, as
     * propriedades ficam vazias.
     */
    public static JSONObject toolSchemaWithDefaults(String nome, String descricao, JSONObject properties, int padroes) throws JSONException {
        // Only the value 4 of the flag is tested. For example, padroes 5 gives 5 & 4 = 4, so the
        // properties are empty, while padroes 3 gives 0, so the given properties are kept.
        return toolSchema(nome, descricao, (padroes & 4) != 0 ? new JSONObject() : properties, Collections.emptyList());
    }

    /** O esqueleto comum a todas as ferramentas: {name, description, input_schema}. */
    public static JSONObject toolSchema(String nome, String descricao, JSONObject properties, List<?> required) throws JSONException {
        // The tool wrapper and the input schema are two separate objects. The schema object is
        // nested under "input_schema" and holds "type", "properties" and "required".
        JSONObject schema = new JSONObject()
                .put("type", "object")
                .put("properties", properties);

        // O campo "required" sempre existe no schema, mesmo que seja uma array vazia ([]).
        JSONArray requiredArray = new JSONArray(required);
        schema.put("required", requiredArray);

        return new JSONObject()
                .put("name", nome)
                .put("description", descricao)
                .put("input_schema", schema);
    }

    /* -------------------------------------------------------------------------------------- *
     * As ferramentas.
     * -------------------------------------------------------------------------------------- */

    /** O estado da gravação e do barramento. */
    public static Annotation statusGravacao(SampleStore store) throws JSONException {
        RecordingState st = store.recordingState();
        // JSONObject.put with a null value removes the key, so a missing recording is stored as
        // JSONObject.NULL further down to keep "gravacao" present in the answer.
        JSONObject rec = (st.recordedFrames == null) ? null : new JSONObject()
                .put("quadros", st.recordedFrames.longValue())
                .put("segundos", Math.round(st.recordedSeconds * 10) / 10.0)
                .put("gravando", st.recording)
                .put("perdidos", st.lostFrames)
                .put("partes", st.parts)
                .put("observacao", "decodificar_sinal e traco_id leem só a parte que está na memória; as partes mais antigas, guardadas no celular, entram só na exportação");
        // The seconds are rounded to one decimal by scaling by 10. For example, 12.345 becomes
        // 123.45, rounds to 123 and ends as 12.3.
        return okResult(new JSONObject()
                        .put("identificadores", st.identifiers)
                        .put("quadros_vistos", st.framesSeen)
                        .put("perdas_na_rede", st.networkLosses)
                        .put("erros_do_barramento", st.busErrors)
                        .put("base_marcada", st.baseMarked)
                        .put("gravacao", (rec == null) ? JSONObject.NULL : rec),
                "olhou o estado da gravação");
    }

    /** A tabela de identificadores, filtrada por canal, ordenada por id, taxa ou mudanças. */
    public static Annotation tabelaIds(JSONObject obj, SampleStore store) throws InvalidArgumentException, JSONException {
        // The channel is optional. When it is given it must be an integer from 0 to 7, and when it
        // is absent or null no channel filter is applied.
        Integer canal = obj.has("canal") && !obj.isNull("canal")
                ? readIntParam(obj, "canal", null, 0, 7)
                : null;
        int limite = readIntParam(obj, "limite", 60, 1, 150);
        // Any value other than "taxa" or "mudancas", including "id", keeps the order histogramSummaries
        // returned. No sort by id happens here.
        String ordenar = obj.optString("ordenar", "id");
        List<EncodedFrame> lista = store.histogramSummaries();
        List<EncodedFrame> aux = new ArrayList<>();

        for (EncodedFrame e : lista) {
            // canal is unboxed for the comparison, which is safe here because the null check comes
            // first.
            if (canal != null && e.channel != canal) continue;
            aux.add(e);
        }

        List<EncodedFrame> ordem;
        if (Objects.equals(ordenar, "taxa")) {
            ordem = ListUtils.sortedWith(aux, new MetricComparator(1));
        } else if (Objects.equals(ordenar, "mudancas")) {
            ordem = ListUtils.sortedWith(aux, new MetricComparator(2));
        } else {
            ordem = aux;
        }

        JSONArray ids = new JSONArray();
        // The limit is applied after the filter and the optional sort. "identificadores_no_total"
        // therefore reports the filtered count, which can be larger than "mostrando".
        for (EncodedFrame id : (List<EncodedFrame>) ListUtils.take(limite, ordem)) {
            JSONObject item = new JSONObject()
                    .put("canal", id.channel)
                    .put("id", formatId(id.id, id.extended))
                    .put("bytes_do_quadro", id.frameLength)
                    .put("hz", Math.round(id.hz * 10) / 10.0)
                    .put("quadros", id.frameCount)
                    .put("ultimo", FontSupport.toHex(id.lastData, ""));

            JSONArray bytes = new JSONArray();
            // Each entry of byteStats becomes a four-number array in the order given by
            // "formato_dos_bytes", one array per byte of the frame.
            for (ByteSummary bc : id.byteStats) {
                bytes.put(new JSONArray(ArrayUtils.asList(new Object[]{
                        Integer.valueOf(bc.min), Integer.valueOf(bc.max),
                        Integer.valueOf(bc.distinct), Long.valueOf(bc.changes)})));
            }
            ids.put(item.put("bytes", bytes));
        }

        return okResult(new JSONObject()
                .put("identificadores_no_total", aux.size())
                .put("mostrando", ids.length())
                .put("formato_dos_bytes", "[mínimo, máximo, distintos, mudanças] por byte, do byte 0 ao último")
                .put("ids", ids), "consultou a tabela de identificadores");
    }

    /* -------------------------------------------------------------------------------------- *
     * Leitura dos parâmetros e formatação dos valores.
     * -------------------------------------------------------------------------------------- */

    /** Lê um inteiro entre min e max; sem o campo, usa o padrão ou falha se não houver padrão. */
    public static int readIntParam(JSONObject obj, String key, Integer padrao, int min, int max) throws InvalidArgumentException {
        if (!obj.has(key) || obj.isNull(key)) {
            if (padrao == null) throw new InvalidArgumentException("falta o campo " + key);
            return padrao;
        }

        // A missing or non-numeric value becomes NaN, which the next check rejects with the same
        // message as a fractional value.
        double bruto = obj.optDouble(key, Double.NaN);

        // Tem de ser um número inteiro
        if (Double.isNaN(bruto) || bruto != Math.floor(bruto)) {
            throw new InvalidArgumentException(key + " tem de ser um inteiro");
        }

        // The range check runs on the double before the cast. This means a value such as 1e12 is
        // rejected instead of overflowing the int.
        if (bruto < min || bruto > max) {
            throw new InvalidArgumentException(key + " tem de estar entre " + min + " e " + max);
        }

        return (int) bruto;
    }

    /** Lê um número finito; sem o campo, usa o padrão. */
    public static double readDoubleParam(JSONObject obj, String key, double padrao) throws InvalidArgumentException {
        // Absent and JSON null both fall back to the default, so the caller never sees NaN for a
        // missing field.
        if (!obj.has(key) || obj.isNull(key)) return padrao;

        double raw = obj.optDouble(key, Double.NaN);
        // The NaN and infinity checks keep later arithmetic, such as bruto * fator + deslocamento,
        // finite.
        if (Double.isNaN(raw) || Double.isInfinite(raw))
            throw new InvalidArgumentException(key + " tem de ser um número");

        return raw;
    }

    /** Arredonda para 3 casas decimais. */
    public static double round3(double v) {
        // For example, 1.23456 is scaled to 1234.56, rounded to 1235 and divided back to 1.235.
        return Math.round(v * 1000) / 1000.0;
    }

    /** O id em hexadecimal: 8 dígitos se estendido (29 bits), 3 se normal (11 bits). */
    public static String formatId(long id, boolean extended) {
        // The id is zero-padded to a fixed width. For example, 0x5 prints as "005" and 0x18DAF110
        // as "18DAF110".
        if (extended) {
            return String.format("%08X", id);
        }
        return String.format("%03X", id);
    }

    /** A resposta de erro: {"erro": mensagem}. */
    public static Annotation errorResult(String mensagem, String rotulo) throws JSONException {
        String json = new JSONObject().put("erro", mensagem).toString();
        // The third argument marks the Annotation as a failure. okResult passes false for the same
        // flag.
        return new Annotation(json, rotulo, true);
    }

    /** A resposta de sucesso. */
    public static Annotation okResult(JSONObject obj, String rotulo) {
        String json = obj.toString();
        return new Annotation(json, rotulo, false);
    }

    // ===================== marcar_base =====================

    /** Guarda o estado atual de cada identificador como base e zera o estado corrente. */
    public static Annotation markBase(SampleStore store) throws JSONException {
        JSONObject antigo;
        // The swap runs under store.lock so that compareWithBase never sees an identifier with its
        // buckets moved but not yet replaced.
        synchronized (store.lock) {
            for (ReceiverState h : store.histograms.values()) {
                // The current buckets become the base and are replaced by eight new, empty
                // ChannelMask objects. Only frames that arrive after the mark count as "now".
                h.slots = h.buckets;
                ChannelMask[] frescos = new ChannelMask[8];
                for (int j = 0; j < 8; j++) frescos[j] = new ChannelMask();
                h.buckets = frescos;
            }
            // flushing holds the clock reading at the mark. compareWithBase treats 0 as "no base"
            // and subtracts this value to get the elapsed time.
            store.flushing = ((Number) store.clock.b()).longValue();
            antigo = new JSONObject().put("ok", true)
                    .put("identificadores_na_base", store.histograms.size())
                    .put("proximo_passo", "peça ao usuário para fazer a ação por uns 5 a 10 segundos e, quando ele avisar, chame comparar_com_base");
        }
        return okResult(antigo, "marcou a base");
    }

    // ===================== comparar_com_base =====================

    /** Compara o estado atual com a base: ids novos, ids que sumiram e bytes com valores novos. */
    public static Annotation compareWithBase(JSONObject obj, SampleStore store) throws InvalidArgumentException, JSONException {
        // The limit caps each of the three result lists separately.
        int limite = readIntParam(obj, "limite", 30, 1, 80);

        MediaDescription record;
        synchronized (store.lock) {
            // A flushing value of 0 means markBase has not run. In that case record stays null and
            // the tool returns the error below.
            if (store.flushing == 0) {
                record = null;
            } else {
                List<ByteChange> changes = new ArrayList<>();
                List<EncodedFrame> newIds = new ArrayList<>();
                List<EncodedFrame> goneIds = new ArrayList<>();

                for (ReceiverState h : store.histograms.values()) {
                    ChannelMask[] base = h.slots;
                    // Check if any bucket of the now-histogram was ever touched.
                    boolean seenNow = false;
                    for (ChannelMask b : h.buckets) {
                        if (b.count > 0) { seenNow = true; break; }
                    }
                    boolean seenBase = false;
                    if (base != null) {
                        for (ChannelMask b : base) {
                            if (b.count > 0) { seenBase = true; break; }
                        }
                    }

                    // An identifier is classified by where it has counts. It is new when only the
                    // current buckets have counts, gone when only the base has counts, and skipped
                    // when neither has. Only identifiers with counts in both go on to the per-byte
                    // comparison.
                    if (seenNow && !seenBase) { newIds.add(SampleStore.buildSummary(h, h.buckets)); continue; }
                    if (!seenNow && seenBase) {
                        goneIds.add(SampleStore.buildSummary(h, base));
                        continue;
                    }
                    if (!seenNow || base == null) continue;

                    // Bytes that now show values never seen in the base.
                    for (int i = 0; i < 8; i++) {
                        ChannelMask cur = h.buckets[i];
                        ChannelMask b0 = base[i];
                        // A byte position with no values in either period is not compared. For
                        // example, a byte that only exists in longer frames sent after the mark is
                        // not reported.
                        if (cur.count == 0 || b0.count == 0) continue;
                        int novos = 0;
                        for (int v = 0; v < 256; v++) {
                            // The 256 possible byte values are spread over four longs of 64 bits
                            // each. For example, the value 200 is word 200 >>> 6 = 3 and bit 200 &
                            // 63 = 8.
                            int w = v >>> 6;
                            long bit = 1L << (v & 63);
                            boolean now = (cur.bits[w] & bit) != 0;
                            boolean bas = (b0.bits[w] & bit) != 0;
                            // Only values present now and absent from the base are counted. Values
                            // that disappeared do not add to novos.
                            if (now && !bas) novos++;
                        }
                        if (novos > 0) {
                            changes.add(new ByteChange(h.channel, h.id,
                                    h.extended, i,
                                    b0.lo, b0.hi, b0.distinctCount(),
                                    cur.lo, cur.hi, cur.distinctCount(),
                                    novos));
                        }
                    }
                }

                CollectionUtils.sortWith(changes, new ChainedComparator(new FileComparator(1), 0));

                // The time since the mark is the clock difference divided by 1000 and reported as
                // seconds. The record is assembled before leaving the lock, and the JSON is built
                // afterwards from the record.
                long lost = ((Number) store.clock.b()).longValue() - store.flushing;
                record = new MediaDescription(lost / (double) 1000,
                        ListUtils.take(limite, newIds),
                        ListUtils.take(limite, goneIds),
                        ListUtils.take(limite, changes));
            }
        }

        if (record == null)
            return errorResult("não há base: chame marcar_base antes", "sem base para comparar");

        JSONArray bytes = new JSONArray();
        for (ByteChange c : (List<ByteChange>) record.changes) {
            bytes.put(new JSONObject()
                    .put("canal", c.channel).put("id", formatId(c.id, c.extended))
                    .put("byte", c.byteIndex)
                    .put("base", new JSONObject().put("min", c.baseMin)
                            .put("max", c.baseMax)
                            .put("distintos", c.baseDistinct))
                    .put("agora", new JSONObject().put("min", c.nowMin)
                            .put("max", c.nowMax)
                            .put("distintos", c.nowDistinct))
                    .put("valores_novos", c.newValues));
        }

        JSONObject res = new JSONObject()
                .put("segundos_desde_a_base", Math.round(record.secondsSinceBase * 10) / 10.0)
                .put("bytes_com_valores_novos", bytes)
                .put("ids_novos", identifiersToJson(record.newIds))
                .put("ids_que_sumiram", identifiersToJson(record.goneIds));
        return okResult(res, "comparou com a base");
    }

    /** Os identificadores em JSON: canal, id e taxa em Hz. */
    public static JSONArray identifiersToJson(List<EncodedFrame> identifiersToJson) throws JSONException {
        JSONArray obj = new JSONArray();
        for (EncodedFrame id : identifiersToJson) {
            JSONObject basico = new JSONObject().put("canal", id.channel)
                    .put("id", formatId(id.id, id.extended))
                    .put("hz", Math.round(id.hz * 10) / 10.0);
            obj.put(basico);
        }
        return obj;
    }

    /** O modelo pelo nome; OPUS se o nome não for conhecido. */
    public static ModelInfo parseModel(String valor) {
        // A null or unknown name matches no constant, because name().equals(null) is false, so
        // OPUS is returned.
        for (ModelInfo m : ModelInfo.values()) if (m.name().equals(valor)) return m;
        return ModelInfo.OPUS;
    }

    /**
     * Aplica a fórmula bruto * fator + deslocamento a uma faixa de bytes de um identificador e
     * resume a série resultante.
     */
    public static Annotation testDecoding(JSONObject obj, SampleStore store) throws InvalidArgumentException, JSONException {
        NamedCode id_ = parseId(obj);
        long idBits = ((Number) id_.first).longValue();
        Boolean ext = (Boolean) id_.second;
        // The Boolean is unboxed once here for formatId. The boxed ext is still what the store
        // query receives.
        boolean isExt = ext;
        Integer canal = obj.has("canal") && !obj.isNull("canal")
                ? readIntParam(obj, "canal", null, 0, 7)
                : null;
        int byteInicio = readIntParam(obj, "byte_inicio", null, 0, 7);
        int tamanhoBytes = readIntParam(obj, "tamanho_bytes", null, 1, 4);
        // fim_loop is one past the last byte read. For example, byte_inicio 6 with tamanho_bytes 3
        // gives 9, which is rejected because a classic frame has bytes 0 to 7.
        int fim_loop = byteInicio + tamanhoBytes;

        if (fim_loop > 8)
            throw new InvalidArgumentException(
                    "byte_inicio + tamanho_bytes passa do byte 7 (o CAN clássico tem 8 bytes)", 0);

        String ordem = obj.optString("ordem", "big");
        if (!(Objects.equals(ordem, "big") || Objects.equals(ordem, "little")))
            throw new InvalidArgumentException("ordem tem de ser big ou little", 0);

        boolean sinal = obj.optBoolean("com_sinal", false);
        double fator = readDoubleParam(obj, "fator", 1.0);
        double offset = readDoubleParam(obj, "deslocamento", 0.0);

        // At most 20000 frames are requested. Frames too short to contain the whole range are then
        // dropped.
        List<TimedPayload> amostras = store.query(canal, idBits, ext, 20000);
        List<TimedPayload> loop = new ArrayList<>();
        for (TimedPayload a : amostras)
            if (a.data.length >= fim_loop) loop.add(a);

        if (loop.isEmpty())
            return errorResult("não há quadros do " + formatId(idBits, isExt)
                    + " com bytes até o " + (fim_loop - 1), "decodificação sem dados");

        int n = loop.size();
        double[] valores = new double[n];
        for (int i = 0; i < n; i++) {
            byte[] dados = loop.get(i).data;
            boolean big_ = Objects.equals(ordem, "big");
            long bruto = 0;
            for (int j = 0; j < tamanhoBytes; j++) {
                // For big-endian the first byte is the most significant. For little-endian the
                // last byte of the range is read first. For example, with start 2 and size 2, big
                // reads data[2] then data[3], and little reads data[3] then data[2].
                int bi = big_ ? byteInicio + j : fim_loop - 1 - j;
                // The 0xFFL mask keeps a negative Java byte from spreading sign bits into bruto.
                bruto = (bruto << 8) | (dados[bi] & 0xFFL);
            }
            if (sinal) {
                int sBit = tamanhoBytes * 8 - 1;
                // Two's complement over the chosen width. For example, with 2 bytes the sign bit
                // is 15, so 0xFFFE = 65534 has bit 15 set and becomes 65534 - 65536 = -2.
                if ((bruto & (1L << sBit)) != 0) bruto -= (1L << (sBit + 1));
            }
            valores[i] = bruto * fator + offset;
        }

        // Até 40 amostras espaçadas por igual ao longo da série.
        JSONArray serie = new JSONArray();
        int amostras_ = Math.min(40, n);
        for (int i = 0; i < amostras_; i++) {
            // Indices are spread evenly from the first to the last value. For example, with n =
            // 100 and 40 samples, idx = i * 99 / 39, which gives 0, 2, 5, … up to 99. When only
            // one sample is taken, index 0 is used so the division by amostras_ - 1 is never by
            // zero. The cast to long keeps i * (n - 1) from overflowing.
            int idx_ = amostras_ == 1 ? 0 : (int) ((long) i * (n - 1) / (amostras_ - 1));
            serie.put(round3(valores[idx_]));
        }

        // Os instantes estão em microssegundos.
        double duracao_s = (((TimedPayload) ListUtils.last(loop)).timestampUs
                - ((TimedPayload) ListUtils.first(loop)).timestampUs) / 1E06;

        // valores has at least one element here because the empty case returned an error earlier.
        double minNum = valores[0];
        for (int i = 1; i < n; i++) minNum = Math.min(minNum, valores[i]);
        double maxNum = valores[0];
        for (int i = 1; i < n; i++) maxNum = Math.max(maxNum, valores[i]);
        double soma = 0;
        for (int i = 0; i < n; i++) soma += valores[i];
        double media = n == 0 ? Double.NaN : soma / n;
        double primeiro_ = valores[0];
        double ultimo_ = valores[n - 1];

        JSONObject result = new JSONObject()
                .put("id",            formatId(idBits, isExt))
                .put("quadros_usados", n)
                .put("duracao_s",      Math.round(duracao_s * 100) / 100.0)
                .put("minimo",         round3(minNum))
                .put("maximo",         round3(maxNum))
                .put("media",          round3(media))
                .put("primeiro",       round3(primeiro_))
                .put("ultimo",         round3(ultimo_))
                .put("serie",          serie);

        String idLabel = formatId(idBits, isExt);
        String intervalo = "bytes " + byteInicio + " a " + (fim_loop - 1);
        return okResult(result, "testou a decodificação do " + idLabel + " (" + intervalo + ")");
    }

    /** "780", "18DAF110" ou "0x18DAF110" vira ID, distinguindo o ID normal (11 bits) do ID estendido (29 bits). */
    public static NamedCode parseId(JSONObject obj) throws InvalidArgumentException {
        String s = StringUtils.removePrefix(StringUtils.removePrefix(
                StringUtils.trim(obj.optString("id", "")).toString(), "0x"), "0X");
        Long idBits = NumberUtils.toLongOrNull(s, 16);
        if (idBits == null)
            throw new InvalidArgumentException("id tem de ser hexadecimal, como 0C9 ou 18DAF110", 0);
        // Values above 0x1FFFFFFF and negative values such as "-1" both fail this check.
        if (!(idBits >= 0 && idBits <= 0x1FFF_FFFF))
            throw new InvalidArgumentException("id fora da faixa de 29 bits", 0);
        // The ID is treated as extended when it is written with more than three digits or its
        // value exceeds 11 bits. For example, "780" is normal, while "0780" and "800" are
        // extended.
        Boolean extended = s.length() > 3 || idBits > 0x7FF;
        return new NamedCode(idBits, extended);
    }

    /** Os últimos quadros crus de um identificador, com o instante em segundos e os bytes em hexadecimal. */
    public static Annotation lookFrames(JSONObject obj, SampleStore store) throws InvalidArgumentException, JSONException {
        NamedCode parsed = parseId(obj);
        long idBits = ((Number) parsed.first).longValue();
        Boolean ext = (Boolean) parsed.second;
        boolean isExt = ext;
        Integer canal = obj.has("canal") && !obj.isNull("canal")
                ? readIntParam(obj, "canal", null, 0, 7)
                : null;
        int quantidade = readIntParam(obj, "quantidade", 30, 1, 100);

        List<TimedPayload> quadros = store.query(canal, idBits, ext, quantidade);
        JSONArray arr = new JSONArray();
        for (TimedPayload q : quadros) {
            // The timestamp is converted from microseconds to seconds with three decimals. For
            // example, 1234567 µs becomes 1234.567, rounds to 1235 and ends as 1.235 s.
            arr.put(new JSONObject()
                    .put("t", Math.round(q.timestampUs / 1000.0) / 1000.0)
                    .put("d", FontSupport.toHex(q.data, " ")));
        }
        JSONObject out = new JSONObject().put("id", formatId(idBits, isExt))
                .put("quadros", arr);
        return okResult(out, "olhou os quadros do " + formatId(idBits, isExt));
    }
}
