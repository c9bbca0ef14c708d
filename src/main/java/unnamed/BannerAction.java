package unnamed;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.BannerWidget;
import tv.melsadex.sdk.internal.PlacementEvent;
import tv.melsadex.sdk.internal.PlacementEventListener;

/**
 * Listener of a banner widget's event gate (kind 20, the only kind built): every event that passes
 * the gate goes to the widget's placement.
 */
public final class BannerAction implements PlacementEventListener {
    public final int kind;
    public final BannerWidget widget;

    public BannerAction(int kind, BannerWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public void onEvent(PlacementEvent event, JSONObject data) {
        widget.placement.onEvent(event, data);
    }
}
