// Stand-in for the Open Measurement SDK's ad session (IAB OM SDK, served by no registry): as DelayedRunnable reads it from the
// session registry (SharedLists.items) when the device volume changes (its state publisher), and as InterstitialOMSessionManager
// drives it (attachView, start, finish). Called members only; this stand-in measures nothing and only keeps its state.
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class AdSession {
    public AdSessionStatePublisher context;

    public final AdContext adContext;
    /** The ad session context (src/main/java/unnamed/AdSessionConfig). */
    public final Object config;
    public WeakReference<View> adView = new WeakReference<>(null);
    public boolean started;
    public boolean finished;

    public AdSession() {
        this(null, null);
    }

    public AdSession(AdContext adContext, Object config) {
        this.adContext = adContext;
        this.config = config;
    }

    /** The view whose viewability the session measures. */
    public void attachView(View view) {
        if (!finished) {
            adView = new WeakReference<>(view);
        }
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        finished = true;
        adView.clear();
    }
}
