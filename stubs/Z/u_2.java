// Stands in for Compose's Color.copy(alpha) under its R8 name.
package Z;

public final class u_2 {
    public static long b(float alpha, long color) {
        return J_2.c((color >>> 32 & 0xffffffL) | (long) Math.round(alpha * 255) << 24);
    }
}
