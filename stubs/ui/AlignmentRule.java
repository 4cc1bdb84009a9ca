// Stand-in: Compose's Alignment.Horizontal under a made-up name (the renderer's S.f_2).
package ui;

public interface AlignmentRule extends S.f_2 {
}
