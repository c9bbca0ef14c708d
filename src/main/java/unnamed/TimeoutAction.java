package unnamed;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.InterstitialWidget;
import tv.melsadex.sdk.internal.PlacementEvent;
import tv.melsadex.sdk.internal.PlacementEventListener;

/**
 * Listener of an interstitial widget's event gate (kind 2, the only kind built): every event that
 * passes the gate, the fill timeout's TIMEOUT included, goes to the widget's placement.
 */
public final class TimeoutAction implements PlacementEventListener {
    public final int kind;
    public final InterstitialWidget widget;

    public TimeoutAction(int kind, InterstitialWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public void onEvent(PlacementEvent event, JSONObject data) {
        widget.placement.onEvent(event, data);
    }
}
