/*
 * Asks the service's data collection source for conditional user properties matching an origin and
 * a name, passing the filter along.
 */
package unnamed;

import java.util.Objects;

public final class ConditionalPropertyTask extends ConditionalTask {
    public final String origin;
    public final String name;
    public final ConditionalFilter filter;
    public final AnalyticsService service;

    @Override
    public final void execute() {
        DataCollectionSource source = this.service.dataSource;
        // A missing data source fails here with NullPointerException instead of reaching the
        // query.
        java.util.Objects.requireNonNull(source);
        source.getConditionalUserProperties(this.origin, this.name, this.filter);
    }

    @Override
    public final void onError() {
        // On failure the filter still receives a null result, so its consumer gets an answer even
        // when execution fails.
        this.filter.deliverResult(null);
    }

    public ConditionalPropertyTask(AnalyticsService analyticsService, String str, String str2, ConditionalFilter conditionalFilter) {
        super(analyticsService, true);
        this.origin = str;
        this.name = str2;
        this.filter = conditionalFilter;
        Objects.requireNonNull(analyticsService);
        this.service = analyticsService;
    }
}
