package app.agent;

import java.util.List;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.canlog.ByteSummary;
import app.canlog.EncodedFrame;

/**
 * Every mode sorts in descending order, because obj2 is compared before obj.
 */
public final class MetricComparator implements Comparator {
    public final int mode;

    public MetricComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            // Mode 0 ranks by frame count, highest first.
            case 0:
                return ComparisonsKt.compareValues(((EncodedFrame) obj2).frameCount, ((EncodedFrame) obj).frameCount);
            // Mode 1 ranks by rate, highest first.
            case 1:
                return ComparisonsKt.compareValues(((EncodedFrame) obj2).hz, ((EncodedFrame) obj).hz);
            // Any other mode ranks by the changes summed over the bytes. An empty list counts as 0. Totals of
            // 300 and 100 put 300 first.
            default:
                List fragments2 = ((EncodedFrame) obj2).byteStats;
                long sum = 0;
                for (Object element : fragments2) {
                    sum += ((ByteSummary) element).changes;
                }
                Long size2 = sum;
                List fragments = ((EncodedFrame) obj).byteStats;
                long sum2 = 0;
                for (Object element2 : fragments) {
                    sum2 += ((ByteSummary) element2).changes;
                }
                return ComparisonsKt.compareValues(size2, Long.valueOf(sum2));
        }
    }
}
