/*
 * Task that, when executed, turns the analytics service's data collection on or off, as fixed at
 * construction.
 */
package unnamed;

import java.util.Objects;

public final class DataCollectionToggle extends ConditionalTask {

    public final boolean enabled;

    public final AnalyticsService service;

    public DataCollectionToggle(AnalyticsService service, boolean enabled) {
        super(service, true);
        this.enabled = enabled;
        Objects.requireNonNull(service);
        this.service = service;
    }

    @Override
    public final void execute() {
        // The data source is read at execute time rather than captured in the constructor, then
        // checked by MediaUtil.checkNotNull before use.
        DataCollectionSource dataSource = service.dataSource;
        MediaUtil.checkNotNull(dataSource);
        dataSource.setDataCollectionEnabled(enabled);
    }
}
