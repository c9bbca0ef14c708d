/*
 * Forwards every AnalyticsLogger call to the object WelredorSdkImpl.getCollectorMetrics gives for
 * the held delegate, cast to AnalyticsLogger. That target is looked up again on each call, so a
 * change to the looked-up value takes effect on the next call without rebuilding this wrapper.
 */
package unnamed;

public final class DelegatingTracker implements AnalyticsLogger {
    public final WelredorSdkImpl delegate;

    public DelegatingTracker(final WelredorSdkImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void registerListener(final DoubleMetric listener) {
        ((AnalyticsLogger) WelredorSdkImpl.getCollectorMetrics(this.delegate).value).registerListener(listener);
    }

    @Override
    public final Object trackApiCall(final ApiName apiName, final ResultSupplier resultSupplier) {
        return ((AnalyticsLogger) WelredorSdkImpl.getCollectorMetrics(this.delegate).value).trackApiCall(apiName, resultSupplier);
    }

    @Override
    public final Object invoke(final ResultSupplier resultSupplier, final ResultMapper resultMapper) {
        return ((AnalyticsLogger) WelredorSdkImpl.getCollectorMetrics(this.delegate).value).invoke(resultSupplier, resultMapper);
    }

    @Override
    public final void flush() {
        ((AnalyticsLogger) WelredorSdkImpl.getCollectorMetrics(this.delegate).value).flush();
    }
}
