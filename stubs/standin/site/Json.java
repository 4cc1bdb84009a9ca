// Stand-in for the app's cloud site (tiny JSON reader and writer), for local runs and tests.
package standin.site;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) { this.s = s; }

    static Object parse(String text) {
        Json p = new Json(text);
        Object v = p.value();
        p.ws();
        if (p.i < p.s.length()) throw new IllegalArgumentException("JSON: sobra no fim");
        return v;
    }

    private Object value() {
        ws();
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            if (!take('}')) {
                do { String k = string(); expect(':'); m.put(k, value()); } while (take(','));
                expect('}');
            }
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            i++;
            if (!take(']')) {
                do { l.add(value()); } while (take(','));
                expect(']');
            }
            return l;
        }
        if (c == '"') return string();
        if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
        if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
        if (s.startsWith("null", i)) { i += 4; return null; }
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String t = s.substring(start, i);
        if (t.isEmpty()) throw new IllegalArgumentException("JSON: valor inválido em " + start);
        try { return Long.parseLong(t); } catch (NumberFormatException e) { return Double.parseDouble(t); }
    }

    private String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            if (e == 'u') {
                b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                i += 4;
            } else {
                int k = "nrtbf".indexOf(e);
                b.append(k >= 0 ? "\n\r\t\b\f".charAt(k) : e);
            }
        }
        return b.toString();
    }

    private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private boolean take(char c) {
        ws();
        if (i < s.length() && s.charAt(i) == c) { i++; return true; }
        return false;
    }

    private void expect(char c) {
        if (!take(c)) throw new IllegalArgumentException("JSON: esperava '" + c + "' em " + i);
    }

    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        if (v instanceof Map || v instanceof Collection) {
            boolean map = v instanceof Map;
            b.append(map ? '{' : '[');
            String sep = "";
            for (Object o : map ? ((Map<?, ?>) v).entrySet() : (Collection<?>) v) {
                b.append(sep);
                sep = ",";
                if (!map) { write(b, o); continue; }
                quote(b, String.valueOf(((Map.Entry<?, ?>) o).getKey()));
                b.append(':');
                write(b, ((Map.Entry<?, ?>) o).getValue());
            }
            b.append(map ? '}' : ']');
        } else if (v instanceof String) {
            quote(b, (String) v);
        } else if (v instanceof Double && !Double.isFinite((Double) v)) {
            b.append("null");
        } else {
            b.append(v);
        }
    }

    private static void quote(StringBuilder b, String t) {
        b.append('"');
        for (char c : t.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        b.append('"');
    }
}
