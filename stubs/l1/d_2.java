// Stand-in: the marker interface R8 left on DeviceException under the name l1.d_2; nothing reads it.
package l1;

public interface d_2 {
}
