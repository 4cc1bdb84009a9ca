package app.agent;

import java.util.ArrayList;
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
            // Mode 0 ranks by duration, longest first.
            case 0:
                return ComparisonsKt.compareValues(((EncodedFrame) obj2).duration, ((EncodedFrame) obj).duration);
            // Mode 1 ranks by quality, highest first.
            case 1:
                return ComparisonsKt.compareValues(((EncodedFrame) obj2).quality, ((EncodedFrame) obj).quality);
            // Any other mode ranks by total fragment bytes. An empty list counts as 0. Totals of
            // 300 and 100 put 300 first.
            default:
                ArrayList fragments2 = ((EncodedFrame) obj2).fragments;
                long sum = 0;
                for (Object element : fragments2) {
                    sum += ((ByteSummary) element).bytes;
                }
                Long size2 = sum;
                ArrayList fragments = ((EncodedFrame) obj).fragments;
                long sum2 = 0;
                for (Object element2 : fragments) {
                    sum2 += ((ByteSummary) element2).bytes;
                }
                return ComparisonsKt.compareValues(size2, Long.valueOf(sum2));
        }
    }
}
