/*
 * Holds the state a ViewabilityPollTask reads on each tick: the view, the callback, and a
 * main-looper handler so the callback runs on the main thread.
 */
package tv.melsadex.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewabilityPoller {
    public static final class PollerMarker {
        private PollerMarker() {}
    }

    public final FeedAdView view;
    public final Function1<IntSize, Unit> visibilityCallback;
    public final Handler handler;
    /**
     * The current loop's task; a task keeps rescheduling itself only while it is stored here.
     */
    public ViewabilityPollTask pollTask;

    public ViewabilityPoller(FeedAdView view, Function1<IntSize, Unit> visibilityCallback) {
        this.view = view;
        this.visibilityCallback = visibilityCallback;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
