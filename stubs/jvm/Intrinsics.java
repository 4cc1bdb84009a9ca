// Stand-in: kotlin.jvm.internal.Intrinsics under a made-up package (the same checks as G1.Intrinsics).
package jvm;

public final class Intrinsics extends G1.Intrinsics {
    private Intrinsics() {
    }
}
