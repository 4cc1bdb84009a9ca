/*
 * Adapts one object to several single-argument callbacks, where kind picks which handler h runs
 * and what type both target and the argument must be. The handlers cover adding to byte counters,
 * checking an error code, writing a CSV export, opening a link, building list items, and toString
 * text that guards against self-reference.
 */
package app.canlog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import app.core.FontSupport;
import app.ui.s0_2;
import app.device.model.CartaoGrava;
import app.device.model.ErroPlaca;

public final class Callback implements F1.c_2 {
    /**
     * Must match the type of target for that kind, because a mismatch fails with
     * ClassCastException when h is called.
     */
    public final int kind;
    public final Object target;
    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object h(Object value) {
        try {
            switch (this.kind) {
                case 0: return invoke_kind0((Long) value);
                case 1: return invoke_kind1((ErroPlaca) value);
                case 2: return invoke_kind2((OutputStream) value);
                case 3: return invoke_kind3((Long) value);
                case 4: return invoke_kind4((String) value);
                case 5: return invoke_kind5((s.g_2) value);
                case 6: return invoke_kind6(value);
                default: return invoke_kind7((Map.Entry) value);
            }
        } catch (Throwable undeclared) {
            // Rethrown without wrapping, so checked exceptions such as the IOException from kind 2
            // can leave h, which declares none.
            throw rethrow(undeclared);
        }
    }
    // kind 0: adds to the writer's byte counter
    private s1.n_2 invoke_kind0(Long bytes) {
        long count = bytes;
        PartWriter pw = (PartWriter) this.target;
        // Each call adds its amount to the writer's public field, so calls of 100 and then 50
        // leave it 150 higher.
        pw.bytesWritten += count;
        return s1.n_2.a;
    }
    // kind 1: true when started and the error code is 9
    private Boolean invoke_kind1(ErroPlaca erro) {
        return !((CartaoGrava) this.target).iniciar || erro.codigo != 9 ? false : true;
    }
    // kind 2: writes the CSV header and the events, returns the counted total
    private Long invoke_kind2(OutputStream out) throws IOException {
        PartList lista = (PartList) this.target;
        // Uses an 8192-character buffer, and text is encoded with the charset O1.a_2.a.
        OutputStreamWriter osw = new OutputStreamWriter(out, O1.a_2.a);
        BufferedWriter bw = new BufferedWriter(osw, 8192);
        bw.write("tempo_s,evento\n");
        G1.u_2 contador = new G1.u_2();
        lista.visitText(new TextLineWriter(contador, lista, bw));
        // The flush pushes buffered lines into out before returning, and out itself is not closed
        // here, which leaves that to the caller.
        bw.flush();
        // The total is whatever TextLineWriter accumulated in contador.d while the list visited
        // each part's text.
        return contador.d;
    }
    // kind 3: adds to the counter
    private s1.n_2 invoke_kind3(Long bytes) {
        long count = bytes;
        G1.u_2 counter = (G1.u_2) this.target;
        counter.d += count;
        return s1.n_2.a;
    }
    // kind 4: opens a URL
    private s1.n_2 invoke_kind4(String url) {
        Context context = (Context) this.target;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Throwable error) {
            // A failure to start the activity is passed to FontSupport.wrapError rather than being
            // rethrown by this method.
            FontSupport.wrapError(error);
        }
        return s1.n_2.a;
    }
    // kind 5: LazyColumn items
    private s1.n_2 invoke_kind5(s.g_2 builder) {
        N1.i_2 keyOf = new N1.i_2(26);
        List list = (List) this.target;
        int size = list.size();
        app.render.V_2 key = new app.render.V_2(keyOf, 1, list);
        s0_2 contentType = new s0_2(3, list);
        F0.c_2 content = new F0.c_2(1, list);
        // The item count is taken from the list before key, contentType and content are built over
        // that same list.
        builder.a(size, key, contentType, new O.a_2(content, true, -632812321));
        return s1.n_2.a;
    }
    // kind 6: collection element for toString
    private String invoke_kind6(Object element) {
        t1.a_2 collection = (t1.a_2) this.target;
        // Comparing by identity keeps a collection that contains itself from recursing forever
        // while its own text is built.
        return element == collection ? "(this Collection)" : String.valueOf(element);
    }
    // kind 7: map entry for toString
    private String invoke_kind7(Map.Entry entry) {
        t1.e_2 map = (t1.e_2) this.target;
        StringBuilder sb = new StringBuilder();
        Object key = entry.getKey();
        // Uses the same identity guard for a map that is its own key or value, so key "a" mapped
        // to the map yields "a=(this Map)".
        Object keyStr = key == map ? "(this Map)" : String.valueOf(key);
        sb.append(keyStr);
        sb.append('=');
        Object value = entry.getValue();
        Object valueStr = value == map ? "(this Map)" : String.valueOf(value);
        sb.append(valueStr);
        return sb.toString();
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
