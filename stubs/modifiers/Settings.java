// Stand-in: Compose's Modifier under a made-up name (the renderer's modifier chain is one).
package modifiers;

public interface Settings extends S.p_2 {
}
