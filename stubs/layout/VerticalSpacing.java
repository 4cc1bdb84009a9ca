// Stand-in: Compose's Arrangement.Vertical under a made-up name (the renderer's r.h_2).
package layout;

public interface VerticalSpacing extends r.h_2 {
}
