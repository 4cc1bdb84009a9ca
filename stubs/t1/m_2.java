// Stand-in: kotlin.collections.CollectionsKt.collectionSizeOrDefault under its R8 name.
package t1;

public final class m_2 {
    private m_2() {
    }

    public static int p(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
