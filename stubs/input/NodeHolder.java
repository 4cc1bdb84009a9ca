// Stand-in: Compose's LayoutCoordinates under a made-up name.
package input;

public interface NodeHolder {
}
