// Stand-in: the marker interface DeviceException carries under an R8 name (its library is not known).
package l1;

public interface d_2 {
}
