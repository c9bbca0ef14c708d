package unnamed;

import org.json.JSONObject;

import tv.melsadex.sdk.internal.BannerWidget;
import tv.melsadex.sdk.internal.PlacementEvent;

/**
 * Main-thread task (kind 7, the only kind built) that hands one event of a banner widget's bridge
 * page to the widget's event gate. The event is dropped once the widget is destroyed or when its
 * name has no PlacementEvent.
 */
public final class EventTask implements Runnable {
    public final int kind;
    public final BannerWidget widget;
    public final String eventName;
    public final JSONObject data;

    public EventTask(int kind, BannerWidget widget, String eventName, JSONObject data) {
        this.kind = kind;
        this.widget = widget;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public void run() {
        if (widget.destroyed) {
            return;
        }
        PlacementEvent event = PlacementEvent.byName.get(eventName);
        if (event != null) {
            widget.delayedTask.onEvent(event, data);
        }
    }
}
