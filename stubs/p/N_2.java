// Stand-in: Compose's Orientation under its R8 name.
package p;

public enum N_2 {
    Vertical,
    Horizontal
}
