/*
 * Records one tracking event when invoked. It copies the given properties, or starts empty, stamps
 * them with the local time, creates a random id, and passes the page's title, URL and referrer to
 * the session's view model. It then builds a VideoAdEngagementTracker from session parts and
 * dispatches an EventDispatchTask through the session's preferences, before completing the
 * session.
 */
package unnamed;

import com.welredor.android.EventProperties;

import java.util.UUID;

public final class TrackEventAction implements ResultSupplier {
    public final EventProperties properties;
    public final SessionComponent session;
    public final PageInfo pageInfo;
    public final long timestamp;
    public final AdInfo2 adInfo;

    public TrackEventAction(EventProperties properties, SessionComponent session, PageInfo pageInfo, long timestamp, AdInfo2 adInfo) {
        this.properties = properties;
        this.session = session;
        this.pageInfo = pageInfo;
        this.timestamp = timestamp;
        this.adInfo = adInfo;
    }

    @Override
    public final Object invoke() {
        EventProperties base = this.properties;
        EventProperties.Builder builder;
        // A null base and a null builder from it both fall back to an empty builder.
        if (base == null || (builder = base.toBuilder$core_productionNormalRelease()) == null) {
            builder = new EventProperties.Builder();
        }
        DateTimeValue now = DateTimeValue.now(TimeSource.systemDefault());
        EventPropertyUtils companion = EventProperties.Companion;
        companion.getClass();
        TimeFormatter formatter = EventProperties.LOCAL_TIME_DATE_FORMATTER;
        AppUtils.requireNotNullValue(formatter, "formatter");
        // Only this stamped copy goes to the tracker; the dispatched task's properties are merged
        // from base, not from this copy.
        EventProperties properties = builder.with("local_time", formatter.format(now)).build();
        // The same id is passed to both the sink and the view model.
        String uuid = UUID.randomUUID().toString();
        AnalyticsSink sink = new AnalyticsSink(uuid, 6);
        SessionComponent session = this.session;
        NavigationHandler viewModel = session.viewModel;
        viewModel.handleQuery(uuid);
        PageInfo page = this.pageInfo;
        EventProperties none = null;
        // Each page field becomes null when there is no page info.
        viewModel.handleText(page != null ? page.title : null);
        viewModel.handleUri(page != null ? page.url : null);
        viewModel.handleUriAction(page != null ? page.referrer : null);
        TrackResult trackResult = new TrackResult();
        ClientInfoProvider clientInfo = session.networkState;
        DelegatingOwner delegatingOwner = session.dataStore;
        delegatingOwner.getClass();
        MultiRoleAdapter roleAdapter = new MultiRoleAdapter(21, delegatingOwner);
        ConfigRepository configRepository = session.tracker;
        ResultSupplier resultSupplier = session.clock;
        long timestampValue = this.timestamp;
        AdInfo2 adInfo = this.adInfo;
        new VideoAdEngagementTracker(timestampValue, sink, clientInfo, adInfo, roleAdapter, properties, configRepository, resultSupplier);
        // Ad properties come first and are null without ad info; base follows them.
        EventProperties[] propertyArray = {adInfo != null ? RuntimeHelpers.buildAdProperties(adInfo) : none, base};
        companion.getClass();
        EventProperties properties2 = EventPropertyUtils.merge(propertyArray);
        AppUtils5.execute(session.preferences, new EventDispatchTask(sink, properties2, 0));
        AppUtils4.complete(session);
        // Returns the TrackResult created earlier in this method.
        return trackResult;
    }
}
