// Stand-in: Compose's DelegatableNode under a made-up name.
package delegation;

public interface NodeHandle {
}
