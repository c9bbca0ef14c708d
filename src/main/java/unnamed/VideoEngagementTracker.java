/*
 * Tracks video engagement. The constructor seeds a counter state, feeds page details to the
 * navigation handler and derives two flags and a number from the configuration stream, each with a
 * 500 ms limit and a default value. It then builds the engagement tracker from these values. stop
 * later swaps the state to a stopped one under the analyticsSink lock and closes that tracker.
 */
package unnamed;

import com.welredor.android.EventProperties;

import java.util.concurrent.TimeUnit;

public final class VideoEngagementTracker implements VideoTracker {
    public SdkUtils2 state;
    public final MediaTracker engagementTracker;
    public final AnalyticsSink analyticsSink;
    public final ResultSupplier timeSupplier;

    public VideoEngagementTracker(AnalyticsSink analyticsSink, NavigationHandler navigationHandler, ClientInfoProvider clientInfoProvider, PageInfo pageInfo, MultiRoleAdapter multiRoleAdapter, ConfigRepository configRepository, EventProperties eventProperties, long initialValue, ResultSupplier resultSupplier) {
        this.analyticsSink = analyticsSink;
        this.timeSupplier = resultSupplier;
        // A negative initial value is clamped, so -5 starts the counter at 0.
        this.state = new CounterMetric(initialValue >= 0 ? initialValue : 0L);
        navigationHandler.handleQuery(analyticsSink.query);
        navigationHandler.handleText(pageInfo != null ? pageInfo.text : null);
        navigationHandler.handleUri(pageInfo != null ? pageInfo.uri : null);
        navigationHandler.handleUriAction(pageInfo != null ? pageInfo.uriAction : null);
        io.reactivex.Observable configurations = configRepository.configurations;
        ConfigFlagSelector configFlagSelector = new ConfigFlagSelector(7);
        // If configurations emits nothing within 500 ms on the computation scheduler, timeout
        // raises an error, onErrorReturnItem turns it into false, and first takes that value. An
        // empty completion also falls back to false through first's default.
        io.reactivex.Observable flagObservable = configurations.map(new ClickCallback(23, configFlagSelector)).timeout(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation());
        Boolean bool = Boolean.FALSE;
        io.reactivex.Single flagSingle = flagObservable.onErrorReturnItem(bool).first(bool);
        FrameProcessor frameProcessor = new FrameProcessor(7);
        io.reactivex.Single numberSingle = configurations.map(new CallbackAdapter3(20, frameProcessor)).timeout(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation()).onErrorReturnItem(0L).first(0L);
        // getClass() only forces a NullPointerException on a null Single before combining.
        flagSingle.getClass();
        numberSingle.getClass();
        io.reactivex.Maybe combined = ChannelSynchronizer.combine(flagSingle, numberSingle);
        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(6, this);
        // The combined flag and number are delivered to a CallbackDispatcher2 bound to this
        // tracker.
        combined.e(new io.reactivex.internal.operators.maybe.b(new TaskCallback(23, callbackDispatcher2)));
        MultiQueryFunction multiQueryFunction = new MultiQueryFunction(8);
        io.reactivex.Single secondFlagSingle = configurations.map(new ActionWrapper(21, multiQueryFunction)).timeout(500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation()).onErrorReturnItem(bool).first(bool);
        ReceiverInvoker receiverInvoker = new ReceiverInvoker(0, clientInfoProvider, ClientInfoProvider.class, "clientInfo", "clientInfo()Lcom/welredor/android/event/api/model/ClientInfo;", 0);
        EventPropertyUtils eventPropertyUtils = EventProperties.Companion;
        EventProperties[] eventPropertiesArr = {eventProperties, null};
        eventPropertyUtils.getClass();
        // The tracker receives the three event names, the flag, number and second-flag Singles, a
        // clientInfo() reference, the merged properties, the time supplier and a reference to
        // updatePercentageViewed.
        this.engagementTracker = new com.welredor.android.b(flagSingle, "Videoview", "VideoEngagement", "VideoCompletion", receiverInvoker, multiRoleAdapter, numberSingle, analyticsSink, EventPropertyUtils.merge(eventPropertiesArr), secondFlagSingle, resultSupplier, new PercentageViewedReference(0, this, VideoEngagementTracker.class, "updatePercentageViewed", "updatePercentageViewed()Ljava/lang/Double;", 0));
    }

    public final void stop() {
        // Holding the analyticsSink monitor makes the state swap and the close a single step with
        // respect to any other block synchronized on the same sink.
        synchronized (this.analyticsSink) {
            SdkUtils2 sdkUtils2 = this.state;
            ((Number) this.timeSupplier.invoke()).longValue();
            StoppedState stopped = null;
            // A counting state becomes a StoppedState carrying its value, and an existing
            // StoppedState is kept, so a second stop leaves the state unchanged. Any other state
            // type throws NoWhenBranchMatchedException.
            if (sdkUtils2 instanceof CounterMetric) {
                stopped = new StoppedState(((CounterMetric) sdkUtils2).value);
            } else if (sdkUtils2 instanceof StoppedState) {
                stopped = (StoppedState) sdkUtils2;
            }
            if (stopped == null) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            this.state = stopped;
            ((com.welredor.android.b) this.engagementTracker).close();
        }
    }
}
