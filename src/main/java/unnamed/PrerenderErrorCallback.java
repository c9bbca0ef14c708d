/*
 * Builds an ErrorReport with a fixed message around the received value, cast to Throwable.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class PrerenderErrorCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object error) {
        new ErrorReport("Prerender operation failed", (Throwable) error);
    }
}
