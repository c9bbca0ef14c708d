package unnamed;

import android.window.OnBackAnimationCallback;

/**
 * The API 34 back callback of BackCallbackFactory: the predictive-back animation callback that
 * hands the end of the gesture to the app's handler, finished on invoke and cancelled on cancel.
 * The progress events keep the platform's default, since the handler takes list items, not back
 * events.
 */
public final class BackInvokedCallbackWrapper implements OnBackAnimationCallback {
    public final BackCallbackFactory factory;
    public final ItemCallback callback;

    public BackInvokedCallbackWrapper(BackCallbackFactory factory, ItemCallback callback) {
        this.factory = factory;
        this.callback = callback;
    }

    @Override
    public void onBackInvoked() {
        callback.onFinished();
    }

    @Override
    public void onBackCancelled() {
        callback.onCancelled();
    }
}
