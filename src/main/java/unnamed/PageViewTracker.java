/*
 * Builds the engagement tracker for one page view from the SDK component's shared services and a
 * new analytics sink tagged with a random UUID. The tracker is then installed as the component's
 * single active page tracker under the component's lock. Construction also logs the view, notifies
 * the component and launches an API call. close() does not stop the tracker directly; it records a
 * CLOSE_PAGE_TRACKER API call with a task that holds the component and this object.
 */
package unnamed;

import android.net.Uri;

import com.welredor.android.EventProperties;

import java.util.UUID;

/**
 * PageViewTracker
 * <p>
 * Tracks a single page view. Creating a new page view tracker closes the previous one.
 */
public final class PageViewTracker implements ReadableCloseable {

    public final SdkComponent component;
    public final AnalyticsSink analyticsSink;
    public final WelredorEngagementTracker engagementTracker;

    public PageViewTracker(SdkComponent sdkComponent, final String viewId, final Uri url, final Uri referrer, final EventProperties eventProperties) {
        this.component = sdkComponent;
        this.analyticsSink = new AnalyticsSink(UUID.randomUUID().toString(), 6);
        Checks.checkInitialized(sdkComponent);
        SecondLevelOwner owner = sdkComponent.secondLevelOwner;

        final MultiRoleAdapter multiRoleAdapter = new MultiRoleAdapter(21, owner);

        WelredorEngagementTracker tracker = new WelredorEngagementTracker(
                analyticsSink,
                sdkComponent.eventTracker,
                sdkComponent.timeSource,
                viewId,
                url,
                referrer,
                multiRoleAdapter,
                sdkComponent.errorReporter,
                eventProperties,
                sdkComponent.configProvider);

        // replace the page tracker that is currently active
        synchronized (sdkComponent) {
            // Checking, closing and replacing all happen inside one synchronized block, so two
            // trackers built at once cannot both see the old one.
            if (sdkComponent.pageTracker != null) {
                sdkComponent.pageTracker.close();
            }
            // The field is read again after close(): the warning is logged only when close() left
            // it non-null.
            if (sdkComponent.pageTracker != null) {
                LoggerExtensions.logWelredorInternalWarn(sdkComponent.logger, new LogMessages(13));
            }
            sdkComponent.pageTracker = tracker;
        }
        LoggerExtensions.logWelredorWarn(sdkComponent.logger, new PageViewLogMessage(8, analyticsSink, eventProperties));

        ComponentEvents.onPageTrackerCreated(sdkComponent);
        // The final field is assigned only after the tracker is installed and the component is
        // notified.
        engagementTracker = tracker;

        // Runs last, after engagementTracker is set, so the handler given this sees a fully built
        // object.
        ApiCalls.launchCall(sdkComponent, new ResultHandler2(5, this, sdkComponent));
    }

    @Override
    public final void close() {
        SdkComponent sdkComponent = this.component;
        sdkComponent.apiTracker.trackApiCall(ApiName.CLOSE_PAGE_TRACKER, new DispatchTask4(3, sdkComponent, this));
    }
}
