/*
 * Draws the label of the marked-events CSV export button inside an OutlinedButton row, showing the
 * event count fixed at construction; ExportOptionsPanel builds one for its events group.
 */
package app.recording;

// Rótulo do botão que exporta em CSV os eventos marcados.
public final class EventCsvButton implements F1.f_2 {
    public final int eventCount;

    public EventCsvButton(int i) {
        this.eventCount = i;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        app.render.O_2 rowScope = (app.render.O_2) obj;
        int intValue = ((Number) obj3).intValue();
        G1.j_2.e(rowScope, "$this$OutlinedButton");
        // The text is drawn unless the flag bits under mask 17 equal exactly 16 and B() is true,
        // in which case P() is called instead; e.g. flags 16 may skip, while 0 or 17 always draw.
        if ((intValue & 17) != 16 || !((G.p_2) obj2).B()) {
            D.q1_2.b("CSV (" + this.eventCount + " eventos)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, (G.p_2) obj2, 0, 0, 131070);
        } else {
            ((G.p_2) obj2).P();
        }
        return s1.n_2.a;
    }
}
