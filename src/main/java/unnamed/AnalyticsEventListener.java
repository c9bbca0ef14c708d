/*
 * Passes analytics events on to the service's listener as message 3. Events with no origin, or
 * whose name is in the filter's excluded set, are dropped. Each remaining event is sent as a
 * Bundle holding its name, creation time in milliseconds and original params.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventListener implements ExtraFeatureMarker {

    public final AnalyticsService2 analyticsService;

    public AnalyticsEventListener(AnalyticsService2 analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params, long creationTimestamp) {
        if (origin == null)
            return;
        if (AnalyticsEventFilter.excludedEvents.contains(name))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", creationTimestamp);
        bundle.putBundle("params", params);
        this.analyticsService.listener.onMessage(3, bundle);
    }
}
