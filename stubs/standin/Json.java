// JSON reader/writer shared by the stand-in servers (AI Messages API, cloud site), for local runs and tests.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Objects are LinkedHashMap, arrays ArrayList, numbers Long or Double, JSON null is Java null. */
public final class Json {
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    public static Object parse(String text) {
        Json p = new Json(text);
        Object v = p.value();
        p.ws();
        if (p.i != text.length()) throw p.fail();
        return v;
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) m.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return m;
    }

    public static String write(Object v) {
        StringBuilder sb = new StringBuilder();
        write(v, sb);
        return sb.toString();
    }

    private static void write(Object v, StringBuilder sb) {
        if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                quote(String.valueOf(e.getKey()), sb);
                sb.append(':');
                write(e.getValue(), sb);
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                write(o, sb);
                sep = ",";
            }
            sb.append(']');
        } else if (v instanceof String) {
            quote((String) v, sb);
        } else if (v instanceof Double && !Double.isFinite((Double) v)) {
            sb.append("null");
        } else {
            sb.append(v);
        }
    }

    private static void quote(String str, StringBuilder sb) {
        sb.append('"');
        for (char c : str.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    private IllegalArgumentException fail() { return new IllegalArgumentException("invalid JSON at offset " + i); }

    private void ws() { while (i < s.length() && " \t\r\n".indexOf(s.charAt(i)) >= 0) i++; }

    private char peek() {
        ws();
        if (i >= s.length()) throw fail();
        return s.charAt(i);
    }

    private void expect(char c) {
        if (peek() != c) throw fail();
        i++;
    }

    /** After an item: true on ',', false on the closing bracket. */
    private boolean more(char close) {
        char c = peek();
        if (c != ',' && c != close) throw fail();
        i++;
        return c == ',';
    }

    private Object value() {
        char c = peek();
        if (c == '{') {
            i++;
            Map<String, Object> m = new LinkedHashMap<>();
            if (peek() == '}') { i++; return m; }
            do {
                ws();
                String k = string();
                expect(':');
                // A key that appears twice in one object keeps its last value.
                m.put(k, value());
            } while (more('}'));
            return m;
        }
        if (c == '[') {
            i++;
            List<Object> l = new ArrayList<>();
            if (peek() == ']') { i++; return l; }
            do l.add(value()); while (more(']'));
            return l;
        }
        if (c == '"') return string();
        for (String word : new String[]{"true", "false", "null"}) {
            if (s.startsWith(word, i)) {
                i += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        Matcher m = NUMBER.matcher(s).region(i, s.length());
        if (!m.lookingAt()) throw fail();
        i = m.end();
        if (m.group(2) == null && m.group(3) == null) {
            // An integer beyond the long range, such as 9223372036854775808, makes parseLong
            // throw, so it comes back as a Double instead.
            try { return Long.parseLong(m.group()); } catch (NumberFormatException tooBig) { /* falls to Double */ }
        }
        return Double.parseDouble(m.group());
    }

    private String string() {
        if (i >= s.length() || s.charAt(i) != '"') throw fail();
        i++;
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (i >= s.length()) throw fail();
            char c = s.charAt(i++);
            if (c == '"') return sb.toString();
            if (c < 0x20) throw fail();
            if (c != '\\') { sb.append(c); continue; }
            if (i >= s.length()) throw fail();
            char e = s.charAt(i++);
            switch (e) {
                case '"': case '\\': case '/': sb.append(e); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    int code = 0;
                    for (int end = i + 4; i < end; i++) {
                        int d = i < s.length() ? Character.digit(s.charAt(i), 16) : -1;
                        if (d < 0) throw fail();
                        code = code * 16 + d;
                    }
                    sb.append((char) code);
                    break;
                default: throw fail();
            }
        }
    }
}
