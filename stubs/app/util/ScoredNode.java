// Stand-in for Compose's focus search candidate under a made-up name: a node and its score.
package app.util;

public final class ScoredNode {
    public final Object node;
    public final int score;

    public ScoredNode(Object node, int score) {
        this.node = node;
        this.score = score;
    }
}
