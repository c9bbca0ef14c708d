/*
 * Handles a banner widget's placement events. A height change is posted to the widget's main
 * handler, which applies it. Widget settings restart the gate's fill timer with the new timeout,
 * but only while the gate is still waiting. Other events are ignored.
 */
package unnamed;

import android.os.Handler;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.BannerWidget;
import tv.melsadex.sdk.internal.InterstitialEventDispatcher;
import tv.melsadex.sdk.internal.PlacementEvent;
import tv.melsadex.sdk.internal.PlacementEventListener;

/**
 * Listener of a banner widget's event gate (kind 18, the only kind built): a height change resizes
 * the widget's web view, and widget settings reschedule the fill timeout while the gate still
 * waits. (This role was merged into DispatchingCallback2.onEvent before.)
 */
public final class BannerTask implements PlacementEventListener {
    public final int kind;
    public final BannerWidget bannerWidget;

    public BannerTask(int kind, BannerWidget bannerWidget) {
        this.kind = kind;
        this.bannerWidget = bannerWidget;
    }

    @Override
    public void onEvent(PlacementEvent event, JSONObject payload) {
        BannerWidget bannerWidget = this.bannerWidget;
        switch (event) {
            // optInt gives 0 when the payload has no "height" key. A null payload is ignored.
            case HEIGHT_CHANGED:
                if (payload != null) {
                    int optInt = payload.optInt("height");
                    bannerWidget.getMainHandler().post(new HeightUpdateTask(optInt, 0, bannerWidget));
                    return;
                }
                return;
            case WIDGET_SETTINGS:
                if (payload != null) {
                    JSONObject optJSONObject = payload.optJSONObject("settings");
                    if (optJSONObject != null) {
                        InterstitialEventDispatcher gate = bannerWidget.delayedTask;
                        long optLong = optJSONObject.has("inAppBannerFillTimeoutSeconds") ? optJSONObject.optLong("inAppBannerFillTimeoutSeconds", 0L) : 0L;
                        // fall back to a 5 second fill timeout
                        if (optLong <= 0) {
                            optLong = 5;
                        }
                        // For example, a setting of 12 gives 12000 ms, while a missing key or a
                        // value of 0 gives 5000 ms.
                        long timeoutMillis = optLong * 1000;
                        PostRunnable timeoutTask = gate.timeoutTask;
                        Handler handler = gate.handler;
                        // Only a gate in WAITING_FOR_GATE is rescheduled. In any other state even
                        // timeoutMillis keeps its old value.
                        if (gate.state != InterstitialEventDispatcher.GateState.WAITING_FOR_GATE) {
                            return;
                        }
                        gate.timeoutMillis = timeoutMillis;
                        // Removing the pending task before posting it again restarts the countdown
                        // from now. Posting it twice would leave two timeouts queued.
                        handler.removeCallbacks(timeoutTask);
                        handler.postDelayed(timeoutTask, gate.timeoutMillis);
                        return;
                    }
                    return;
                }
                return;
            // Any other event type is ignored.
            default:
                return;
        }
    }
}
