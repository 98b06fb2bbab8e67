package metrics;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the billing library's dropped-event metrics; written from BillingTask. It holds how
 * many events each log source dropped per reason, the log sources in the order they were read, and
 * the window the counts cover: from the last metrics upload to the time they were read.
 */
public final class DroppedEventCounts {
    /** The count of a log source and reason that has no row. */
    public static final int defaultCount = 0;

    public final Map<String, Map<Integer, Long>> counts;
    public final List<String> logSources;
    public final long windowStartMs;
    public final long windowEndMs;

    public DroppedEventCounts(Map<String, Map<Integer, Long>> counts, List<String> logSources, long windowStartMs, long windowEndMs) {
        this.counts = counts;
        this.logSources = logSources;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
    }
}
