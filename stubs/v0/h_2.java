// Stand-in: Compose's semantics keys under their R8 name: w, y, x, z page up, down, left, right; g set progress; disabled.
package v0;

public final class h_2 {
    public static final r_2 w = new r_2("PageUp"), y = new r_2("PageDown"), x = new r_2("PageLeft"), z = new r_2("PageRight"),
            g = new r_2("SetProgress"), disabled = new r_2("Disabled");
}
