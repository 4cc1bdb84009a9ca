// Stand-in: Compose's OffsetProvider (where a selection handle sits) under a made-up name.
package app.garrito;

public interface ItemState {
}
