// Stand-in: Compose's HandlePositionProvider under a made-up name: the handle's alignment and position.
package app.garrito;

public final class Action implements popup.PositionProvider {
    public final modifiers.Insets alignment;
    public final ItemState position;

    public Action(modifiers.Insets alignment, ItemState position) {
        this.alignment = alignment;
        this.position = position;
    }
}
