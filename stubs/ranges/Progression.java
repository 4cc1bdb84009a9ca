// Stand-in: kotlin.ranges.IntProgression under a made-up name; iterates with a ProgressionIterator.
package ranges;

public class Progression extends kotlin.ranges.IntProgression {
    public Progression(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public ProgressionIterator iterator() {
        return new ProgressionIterator(getFirst(), getLast(), getStep());
    }
}
