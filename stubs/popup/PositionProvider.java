// Stand-in: Compose's PopupPositionProvider under a made-up name.
package popup;

public interface PositionProvider {
}
