/*
 * Orders two objects with a delegate comparator. Only when the delegate reports a tie does it use
 * a second key, picked by order: a ByteChange new-value count, the NodeLink order of ScoredNode
 * nodes, or ScoredNode scores.
 */
package app.canlog;

import java.util.Comparator;

import app.tree.ops.NodeLink;
import app.util.ScoredNode;

public final class ChainedComparator implements Comparator {
    public final Comparator delegate;
    /**
     * Order 0 needs a FileComparator delegate, and any value other than 0 or 1 needs a
     * ChainedComparator delegate; a delegate of a different type makes the cast throw
     * ClassCastException.
     */
    public final int order;

    public ChainedComparator(Comparator comparator, int order) {
        this.order = order;
        this.delegate = comparator;
    }

    /**
     * Uses mode 1, so any delegate type works.
     */
    public ChainedComparator(Comparator comparator) {
        this.order = 1;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.order) {
            case 0:
                FileComparator fileComparator = (FileComparator) this.delegate;
                int fileOrder = fileComparator.compare(first, second);
                // Ties fall to the count of new values, highest first.
                return fileOrder == 0 ? t.i_2.f(Integer.valueOf(((ByteChange) second).newValues), Integer.valueOf(((ByteChange) first).newValues)) : fileOrder;
            case 1:
                Comparator comparator = this.delegate;
                int delegateOrder = comparator.compare(first, second);
                return delegateOrder == 0 ? NodeLink.COMPARATOR.compare(((ScoredNode) first).node, ((ScoredNode) second).node) : delegateOrder;
            default:
                ChainedComparator chainedComparator = (ChainedComparator) this.delegate;
                int chainOrder = chainedComparator.compare(first, second);
                // Passes the first score before the second, the reverse of the argument order used
                // for the counts in case 0.
                return chainOrder == 0 ? t.i_2.f(Integer.valueOf(((ScoredNode) first).score), Integer.valueOf(((ScoredNode) second).score)) : chainOrder;
        }
    }
}
