/*
 * Gates placement events until the ad has either filled or failed, then forwards them to every
 * listener in array order. While waiting, events are dropped except a height change, which is held
 * and replayed right after the fill. After a no fill, everything is dropped. Settings events pass
 * through in every state. The fill timeout task lives on a main-looper handler and is cancelled on
 * fill or no fill. It is scheduled from outside through handler and timeoutMillis while state is
 * still WAITING_FOR_GATE.
 */
package tv.melsadex.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Assertions;
import unnamed.PostRunnable;

public final class InterstitialEventDispatcher implements PlacementEventListener {
    public static final class DispatcherMarker {
        private DispatcherMarker() {}
    }

    public static final int DEFAULT_INDEX = 0;

    public enum GateState {
        WAITING_FOR_GATE,
        FILLED,
        NO_FILL,
        EXPIRED,
    }

    public final PlacementEventListener[] listeners;
    /**
     * Delay in milliseconds for the fill timeout, 5000 until the widget's settings replace it.
     */
    public long timeoutMillis;
    public final Handler handler;
    public GateState state;
    public final PostRunnable timeoutTask;
    /**
     * Last height reported while waiting; null when none is held, or after it has been replayed or
     * discarded.
     */
    public Integer pendingHeight;

    public InterstitialEventDispatcher(PlacementEventListener[] listeners) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.listeners = listeners;
        this.timeoutMillis = 5000L;
        this.handler = handler;
        this.state = GateState.WAITING_FOR_GATE;
        this.timeoutTask = new PostRunnable(7, this);
    }

    /** A gate with one listener. */
    public InterstitialEventDispatcher(PlacementEventListener listener) {
        this(new PlacementEventListener[]{listener});
    }

    public final void dispatchToListeners(PlacementEvent event, JSONObject data) {
        for (PlacementEventListener listener : listeners) {
            listener.onEvent(event, data);
        }
    }

    @Override
    public final void onEvent(PlacementEvent event, JSONObject data) {
        // Settings are forwarded whatever the gate state, even after a no fill.
        if (event == PlacementEvent.WIDGET_SETTINGS) {
            dispatchToListeners(event, data);
            return;
        }

        switch (state) {
            case WAITING_FOR_GATE:
                switch (event) {
                    case FILL:
                        handler.removeCallbacks(timeoutTask);
                        state = GateState.FILLED;
                        dispatchToListeners(event, data);
                        // Replayed after FILL so listeners see the fill first; e.g. heights 300
                        // then 420 while waiting give FILL, then HEIGHT_CHANGED with
                        // {"height":420}.
                        Integer height = pendingHeight;
                        if (height != null) {
                            int h = height;
                            pendingHeight = null;
                            JSONObject heightData;
                            try {
                                heightData = new JSONObject().put("height", h);
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                            dispatchToListeners(PlacementEvent.HEIGHT_CHANGED, heightData);
                        }
                        return;

                    case NO_FILL:
                        handler.removeCallbacks(timeoutTask);
                        state = GateState.NO_FILL;
                        pendingHeight = null;
                        dispatchToListeners(event, data);
                        return;

                    case HEIGHT_CHANGED:
                        // Only the latest height is kept; a missing key yields 0 from optInt, and
                        // null data clears any held height.
                        Integer h = null;
                        if (data != null) {
                            h = data.optInt("height");
                        }
                        pendingHeight = h;
                        return;

                    default:
                        return;
                }
            case FILLED:
                // Every event is forwarded here; a NO_FILL also cancels the timeout and closes the
                // gate, after which only settings pass.
                if (event == PlacementEvent.NO_FILL) {
                    handler.removeCallbacks(timeoutTask);
                    state = GateState.NO_FILL;
                }
                dispatchToListeners(event, data);
                return;

            case NO_FILL:
            case EXPIRED:
                return;

            default:
                Assertions.noWhenBranchMatched();
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails and the checked exception leaves
        // unchanged; the caller's throw is never reached.
        throw (T) thrown;
    }
}
