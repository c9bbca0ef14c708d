package unnamed;

import tv.melsadex.sdk.internal.InterstitialWidget;
import tv.melsadex.sdk.internal.PlacementEvent;

/**
 * Main-thread task (kind 2, the only kind built) posted when an interstitial widget's bridge page
 * fails to load its main frame: unless the widget is destroyed by then, its event gate gets NO_FILL,
 * so the placement fails at once instead of waiting for the fill timeout (no ad can show from a
 * page that did not load).
 */
public final class ErrorTask implements Runnable {
    public final int kind;
    public final InterstitialWidget widget;

    public ErrorTask(int kind, InterstitialWidget widget) {
        this.kind = kind;
        this.widget = widget;
    }

    @Override
    public void run() {
        if (!widget.destroyed) {
            widget.timeoutTask.onEvent(PlacementEvent.NO_FILL, null);
        }
    }
}
