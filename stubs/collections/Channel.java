// Stand-in: kotlin.collections copyOfRange under a made-up name.
package collections;

public final class Channel {
    private Channel() {
    }

    public static byte[] copyOfRange(int from, int to, byte[] bytes) {
        return kotlin.collections.ArraysKt.copyOfRange(bytes, from, to);
    }
}
