package unnamed;

import tv.melsadex.sdk.internal.InterstitialEventDispatcher;
import tv.melsadex.sdk.internal.PlacementEvent;

/**
 * Runnable posted on a handler. Kind 7: the fill timeout of an InterstitialEventDispatcher; when it
 * fires while the dispatcher still waits for FILL or NO_FILL, the gate closes as EXPIRED, the
 * buffered height is dropped and TIMEOUT goes to the listeners.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
            default: {
                InterstitialEventDispatcher dispatcher = (InterstitialEventDispatcher) target;
                if (dispatcher.state != InterstitialEventDispatcher.GateState.WAITING_FOR_GATE) {
                    return;
                }
                dispatcher.state = InterstitialEventDispatcher.GateState.EXPIRED;
                dispatcher.pendingHeight = null;
                dispatcher.dispatchToListeners(PlacementEvent.TIMEOUT, null);
            }
        }
    }
}
