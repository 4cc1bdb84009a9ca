// Stand-in: Compose's empty-slot marker type under its R8 name.
package G;

public final class W_2 {
}
