// Stand-in: Compose's PointerEventPass under its R8 name.
package i0;

public enum j_2 {
    Initial,
    Main,
    Final
}
