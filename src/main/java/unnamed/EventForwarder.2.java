/*
 * Forwards tracked events: when the origin is in the tracker's trackedEvents, a new bundle holding
 * the origin's mapped name under "events" is sent on the tracker's channel with code 2.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder implements ExtraFeatureMarker {
    public final EventTracker tracker;

    public EventForwarder(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    @Override
    public final void onEvent(String str, String origin, Bundle bundle, long j) {
        EventTracker eventTracker = this.tracker;
        if (eventTracker.trackedEvents.contains(origin)) {
            Bundle bundle2 = new Bundle();
            ConfigExtras configExtras = AnalyticsEventFilter.DEFAULT_EXTRAS;
            String findMappedValue = AppHelpers.findMappedValue(origin, IndexChecks.sourceNames, IndexChecks.targetNames);
            // Without a mapping from sourceNames to targetNames, the origin itself is sent.
            if (findMappedValue == null) {
                findMappedValue = origin;
            }
            bundle2.putString("events", findMappedValue);
            eventTracker.channel.send(2, bundle2);
        }
    }
}
