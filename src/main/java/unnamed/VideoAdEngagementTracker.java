/*
 * Sets up video ad engagement tracking in its constructor. It prepares a config-driven Boolean
 * flag, a client info reference, merged event properties and a percentage-viewed function, and
 * passes them with three event names to a newly built object. It then starts engagementTimer from
 * a delay clamped at zero.
 */
package unnamed;

import com.welredor.android.EventProperties;

import java.util.concurrent.TimeUnit;

public final class VideoAdEngagementTracker implements VideoAdTracker {
    public final ResultSupplier clock;
    public final AnalyticsSink eventSink;
    public DurationCounter engagementTimer;

    public VideoAdEngagementTracker(long initialDelay, AnalyticsSink eventSink, ClientInfoProvider clientInfoProvider, AdInfo adInfo, RoutingRequestHandler eventRouter, EventProperties videoProperties, ConfigRepository configRepository, ResultSupplier clock) {
        this.eventSink = eventSink;
        this.clock = clock;

        io.reactivex.Single trueSingle = io.reactivex.Single.just(Boolean.TRUE);
        io.reactivex.Single zeroSingle = io.reactivex.Single.just(0L);
        io.reactivex.n configUpdates = configRepository.configuration;
        ConfigFlagMapper flagMapper = new ConfigFlagMapper(0);
        // If no mapped config value arrives within 500 ms, timeout makes the stream fail.
        io.reactivex.n flagUpdates = configUpdates.map(new RxFunctionAdapter(1, flagMapper)).timeout(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation());
        Boolean fallback = Boolean.FALSE;
        // Errors, including the timeout, become false, and first(false) also gives false for a
        // stream that ends empty.
        io.reactivex.Single flagSingle = flagUpdates.onErrorReturnItem(fallback).first(fallback);

        BoundMethodReference clientInfoReference = new BoundMethodReference(0, clientInfoProvider, ClientInfoProvider.class, "clientInfo", "clientInfo()Lcom/welredor/android/event/api/model/ClientInfo;", 0, 0);

        // Without adInfo the first slot is null, and no ad properties are built.
        EventProperties[] propertiesArray = {adInfo != null ? RuntimeHelpers.buildAdProperties(adInfo) : null, videoProperties};
        EventProperties mergedProperties = EventPropertyUtils.merge(propertiesArray);

        SyncedDurationFunction percentageViewed = new SyncedDurationFunction(0, this, VideoAdEngagementTracker.class, "updatePercentageViewed", "updatePercentageViewed()Ljava/lang/Double;", 0);

        new com.welredor.android.b(trueSingle, "VideoAdView", "VideoAdEngagement", "VideoAdCompletion", clientInfoReference, eventRouter, zeroSingle, eventSink, mergedProperties, flagSingle, clock, percentageViewed);

        // A negative delay such as -200 is clamped to 0 before the counter is made.
        if (initialDelay < 0) {
            initialDelay = 0;
        }
        this.engagementTimer = new CounterMetric(initialDelay);

        EventPropertyUtils.merge(adInfo != null ? RuntimeHelpers.buildAdProperties(adInfo) : null, videoProperties);
    }
}
