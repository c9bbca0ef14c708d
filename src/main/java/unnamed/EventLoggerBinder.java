/*
 * Adapts an AnalyticsEventListener to EventHandlerStub; each logEvent call goes straight to the
 * listener's onEvent.
 */
package unnamed;

import android.os.Bundle;

public final class EventLoggerBinder extends EventHandlerStub {

    public final AnalyticsEventListener eventLogger;

    public EventLoggerBinder(AnalyticsEventListener eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        eventLogger.onEvent(origin, name, bundle, timestamp);
    }

    @Override
    public final int id() {
        // Binders around the same listener report equal ids.
        return System.identityHashCode(eventLogger);
    }
}
