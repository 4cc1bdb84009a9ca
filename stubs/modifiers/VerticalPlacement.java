// Stand-in: Compose's Alignment.Vertical under a made-up name.
package modifiers;

public interface VerticalPlacement extends S.g_2 {
}
