/*
 * Wraps one of three calls on the owning service's data source as a runnable task, and the kind
 * fixed at construction picks the call run() makes and how the payload is cast. The first
 * constructor takes the kind and a ConditionalFilter. Kind 0 asks the source for the app id and
 * kind 1 asks for the current screen class. The second constructor fixes kind 2 with an
 * EventLoggerBinder to unregister. clear() drops the filter for kinds 0 and 1 and does nothing
 * otherwise.
 */
package unnamed;

import java.util.Objects;

public final class AnalyticsTask extends ConditionalTask {
    public final int kind;
    public final AnalyticsService owner;
    public final AbstractInterfaceStub payload;

    public AnalyticsTask(AnalyticsService analyticsService, ConditionalFilter conditionalFilter, int i) {
        super(analyticsService, true);
        this.kind = i;
        this.payload = conditionalFilter;
        // A null service throws NullPointerException here, after the superclass constructor has
        // already received it.
        Objects.requireNonNull(analyticsService);
        this.owner = analyticsService;
    }

    @Override // unnamed.ConditionalTask
    public final void run() {
        // Any kind other than 0 or 1 reaches default, so the payload must then be an
        // EventLoggerBinder or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                // The data source is read from the owner when the task runs, not when it is built.
                DataCollectionSource source = owner.dataSource;
                MediaUtil.checkNotNull(source);
                source.getGmpAppId((ConditionalFilter) payload);
                return;
            case 1:
                DataCollectionSource source2 = owner.dataSource;
                MediaUtil.checkNotNull(source2);
                source2.getCurrentScreenClass((ConditionalFilter) payload);
                return;
            default:
                DataCollectionSource source3 = owner.dataSource;
                MediaUtil.checkNotNull(source3);
                source3.unregisterOnMeasurementEventListener((EventLoggerBinder) payload);
                return;
        }
    }

    public void clear() {
        switch (kind) {
            case 0:
                ((ConditionalFilter) payload).setFilter(null);
                return;
            case 1:
                ((ConditionalFilter) payload).setFilter(null);
                return;
            default:
                return;
        }
    }

    public AnalyticsTask(AnalyticsService analyticsService, EventLoggerBinder eventLoggerBinder) {
        super(analyticsService, true);
        this.kind = 2;
        this.payload = eventLoggerBinder;
        Objects.requireNonNull(analyticsService);
        this.owner = analyticsService;
    }
}
