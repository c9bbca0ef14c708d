// Stand-in for Firebase Performance Monitoring's NetworkRequestMetricBuilderUtil.logError (firebase-perf, not served) under
// the name the unnamed R8 copy MiscUtil.forwardEvent uses: a request that failed without a response code is marked as a
// client error, then the metric is finished.
package unnamed;

public final class EventSinks {
    private EventSinks() {
    }

    public static void flush(NetworkMetrics metrics) {
        if (metrics.responseCode == -1) {
            metrics.clientError = true;
        }
        metrics.finish();
    }
}
