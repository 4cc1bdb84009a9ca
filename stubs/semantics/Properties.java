// Stand-in: Compose's SemanticsProperties under a made-up name (the keys read here).
package semantics;

public final class Properties {
    public static final IdleStatus itemInfo = new IdleStatus("CollectionItemInfo"), group = new IdleStatus("SelectableGroup"),
            collectionInfo = new IdleStatus("CollectionInfo"), selected = new IdleStatus("Selected");
}
