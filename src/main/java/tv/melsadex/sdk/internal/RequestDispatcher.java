/*
 * Bundles the EventBus it is given with a new WidgetCache and its own single-thread executor.
 * ServiceLocator.getInstance creates it on first use.
 */
package tv.melsadex.sdk.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.greenrobot.eventbus.EventBus;

public class RequestDispatcher {

    public final EventBus bus;
    public final WidgetCache cache;
    public final ExecutorService executor;

    public RequestDispatcher(EventBus bus) {
        this.bus = bus;
        this.cache = new WidgetCache();
        this.executor = Executors.newSingleThreadExecutor();
    }
}
