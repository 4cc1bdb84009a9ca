/*
 * Supplies the label content for the K-line CSV and Ethernet pcap export buttons, reading the
 * counts from the stats tuple when drawn; ExportOptionsPanel creates one instance per button with
 * variant 0 or 1.
 */
package app.recording;

// Rótulos dos botões de exportação: CSV dos grupos K-line ou pcap dos quadros Ethernet.
public final class ExportButtons implements F1.f_2 {
    public final int $recording;
    public final s1.l_2 $stats;

    public ExportButtons(s1.l_2 stats, int i) {
        this.$recording = i;
        this.$stats = stats;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // Variant 0 gives the K-line CSV label built from stats.e; any other value gives the pcap
        // label built from stats.f.
        switch ($recording) {
            case 0:
                app.render.O_2 rowScope = (app.render.O_2) obj;
                int intValue = ((Number) obj3).intValue();
                G1.j_2.e(rowScope, "$this$OutlinedButton");
                // Same rule as the other labels: draw unless the flag bits under mask 17 equal 16
                // and B() is true, in which case P() is called.
                if ((intValue & 17) != 16 || !((G.p_2) obj2).B()) {
                    // The count is concatenated as is, so e = 4 shows "CSV (4 grupos)".
                    D.q1_2.b("CSV (" + this.$stats.e + " grupos)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, (G.p_2) obj2, 0, 0, 131070);
                    break;
                } else {
                    ((G.p_2) obj2).P();
                    break;
                }
            default:
                app.render.O_2 rowScope2 = (app.render.O_2) obj;
                int intValue2 = ((Number) obj3).intValue();
                G1.j_2.e(rowScope2, "$this$OutlinedButton");
                if ((intValue2 & 17) != 16 || !((G.p_2) obj2).B()) {
                    // Here stats.f feeds the count, e.g. f = 120 shows "pcap para o Wireshark (120
                    // quadros)".
                    D.q1_2.b("pcap para o Wireshark (" + this.$stats.f + " quadros)", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, (G.p_2) obj2, 0, 0, 131070);
                    break;
                } else {
                    ((G.p_2) obj2).P();
                    break;
                }
        }
        return s1.n_2.a;
    }
}
