/*
 * Task that asks the service's data collection source for user properties under a namespace and
 * key, with the listener receiving the result. On failure the listener gets null.
 */
package unnamed;

import java.util.Objects;

public final class UserPropertiesTask extends ConditionalTask {
    public final String namespace;
    public final String key;
    public final boolean includeAll;
    public final ConditionalFilter listener;
    public final AnalyticsService connection;

    public UserPropertiesTask(
            AnalyticsService analyticsService, String str, String str2, boolean z, ConditionalFilter conditionalFilter) {
        super(analyticsService, true);
        this.namespace = str;
        this.key = str2;
        this.includeAll = z;
        this.listener = conditionalFilter;
        // This null check runs only after the superclass constructor has already received the
        // service.
        this.connection = (AnalyticsService) Objects.requireNonNull(analyticsService);
    }

    @Override
    public final void execute() {
        DataCollectionSource dataCollectionSource = connection.dataSource;
        // dataSource is read when the task runs, not at construction, so it must be set by then.
        MediaUtil.checkNotNull(dataCollectionSource);
        dataCollectionSource.getUserProperties(namespace, key, includeAll, listener);
    }

    @Override
    public final void onFailure() {
        listener.onResult(null);
    }
}
