/*
 * Pairs an EventBus with a WidgetCache, both supplied by the caller.
 */
package tv.melsadex.sdk.internal;

import org.greenrobot.eventbus.EventBus;

public class ResourceHolder {

    public final EventBus bus;
    public final WidgetCache cache;

    public ResourceHolder(EventBus bus, WidgetCache cache) {
        this.bus = bus;
        this.cache = cache;
    }
}
