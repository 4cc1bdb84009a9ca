// Stand-in: foundation's BorderStroke under a made-up name.
package foundation;

public final class Border {
}
