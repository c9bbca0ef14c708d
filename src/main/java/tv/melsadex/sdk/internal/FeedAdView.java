/*
 * Hosts a feed-format ad in the web view and keeps a viewability poller running only while the
 * view is attached. The constructor wires the placement feed for clicks and height changes,
 * switches the shared SfWebView feed flags on, and posts a first ViewabilityPollTask. Attaching
 * posts a fresh task, and detaching cancels the task and drops it. The poller's handler and
 * pollTask are the shared state, and each of these methods removes the pending task before posting
 * a new one.
 */
package tv.melsadex.sdk.internal;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;

import tv.melsadex.sdk.combinedsdk.adplacement.MelsadexAdPlacementFeed;

import kotlin.Unit;

public class FeedAdView extends SfWebView {
    public static final int DEFAULT_STATE;

    public final MelsadexAdPlacementFeed placementFeed;
    public final ViewabilityPoller poller;

    static {
        DEFAULT_STATE = 0;
    }

    public FeedAdView(Context ctx, String unitId, String pageUrl, int widgetId, String priceKey, MelsadexAdPlacementFeed feed, MelsadexAdPlacementFeed eventBridge, boolean notifyOnHeightChanged, String adTagUrl, String vastProxyType, String vastProxyKey, String vastVpaidMode) {
        super(ctx, unitId, pageUrl, widgetId, priceKey, feed, notifyOnHeightChanged, WidgetUrlParams.LinkType.PERMALINK, adTagUrl, vastProxyType, vastProxyKey, vastVpaidMode);
        this.placementFeed = feed;
        super.setSfWebViewEventsListener(eventBridge);
        // These fields are static, so constructing any FeedAdView turns feed mode on for every
        // SfWebView, and nothing here turns it back off.
        SfWebView.feedModeEnabled = true;
        super.setUnitFormat("feed");
        SfWebView.feedUnitEnabled = true;
        // Each visible range the poller reports is passed to updateVisibleRect; the lambda returns
        // Unit because the callback is a Kotlin function type.
        this.poller = new ViewabilityPoller(this, visibleRange -> { updateVisibleRect(visibleRange); return Unit.INSTANCE; });
        // Start polling right away, replacing any pending task
        ViewabilityPollTask pendingTask = this.poller.pollTask;
        Handler pollHandler = this.poller.handler;
        if (pendingTask != null) {
            pollHandler.removeCallbacks(pendingTask);
        }
        ViewabilityPollTask startTask = new ViewabilityPollTask(this.poller);
        this.poller.pollTask = startTask;
        pollHandler.post(startTask);
    }

    @Override // tv.melsadex.sdk.internal.SfWebView
    public final void onRecClick(Context context, String url) {
        this.placementFeed.onRecClick(url);
    }

    @Override // tv.melsadex.sdk.internal.SfWebView
    public final void onHeightChanged(int height) throws JSONException {
        super.onHeightChanged(height);
        // The superclass handles the height first and the placement feed is told afterwards, so a
        // JSONException from the superclass skips the feed notification.
        this.placementFeed.didChangeHeight(height);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewabilityPoller viewabilityPoller = this.poller;
        Handler handler = viewabilityPoller.handler;
        ViewabilityPollTask viewabilityPollTask = viewabilityPoller.pollTask;
        if (viewabilityPollTask != null) {
            handler.removeCallbacks(viewabilityPollTask);
        }
        viewabilityPoller.pollTask = new ViewabilityPollTask(viewabilityPoller);
        handler.post(viewabilityPoller.pollTask);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewabilityPoller viewabilityPoller = this.poller;
        ViewabilityPollTask viewabilityPollTask = viewabilityPoller.pollTask;
        if (viewabilityPollTask != null) {
            viewabilityPoller.handler.removeCallbacks(viewabilityPollTask);
        }
        // Clearing the reference lets the next attach skip removeCallbacks and simply post a fresh
        // task.
        viewabilityPoller.pollTask = null;
    }
}
