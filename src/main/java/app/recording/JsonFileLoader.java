/*
 * Loads a file as a JSONObject inside a two-argument task. g uses i to make a fresh copy that
 * holds the given receiver, then runs l on that copy. l returns the parsed object, or null when
 * the file is absent or when reading or parsing throws.
 */
package app.recording;

import java.io.File;

import org.json.JSONObject;

public final class JsonFileLoader extends y1.i_2 implements F1.e_2 {
    public Object receiver;
    public final File $file;

    public JsonFileLoader(File file, w1.c_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        return ((JsonFileLoader) i((P1.x_2) coroutineScope, (w1.c_2) continuation)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        JsonFileLoader jsonFileLoader = new JsonFileLoader(this.$file, continuation);
        // The receiver is stored on the new copy, not on this instance, because g runs l on the
        // copy.
        jsonFileLoader.receiver = obj;
        return jsonFileLoader;
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        P1.x_2 coroutineScope = (P1.x_2) this.receiver;
        File file = this.$file;
        Object result;
        try {
            // A missing file gives null without reading. A read error or malformed JSON throws and
            // is caught below.
            result = file.exists() ? new JSONObject(D1.i_2.Y(file)) : null;
        } catch (Throwable th) {
            // The throwable is kept as a value rather than rethrown. The return check below turns
            // any s1.i_2 result into null.
            result = a.a_2.r(th);
        }
        // A failed read yields null
        return !(result instanceof s1.i_2) ? result : null;
    }
}
