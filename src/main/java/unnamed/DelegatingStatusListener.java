/*
 * Wraps another UrlRequest.StatusListener and passes each status value to it unchanged.
 */
package unnamed;

import org.chromium.net.UrlRequest;

public final class DelegatingStatusListener extends UrlRequest.StatusListener {
    public final UrlRequest.StatusListener delegate;

    public DelegatingStatusListener(UrlRequest.StatusListener statusListener) {
        this.delegate = statusListener;
    }

    @Override
    public final void onStatus(int n) {
        // The delegate must be non-null, or every status report throws NullPointerException.
        this.delegate.onStatus(n);
    }
}
