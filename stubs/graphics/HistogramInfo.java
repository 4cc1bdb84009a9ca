// Stand-in: Compose's Shape (a button's) under a made-up name.
package graphics;

public interface HistogramInfo {
}
