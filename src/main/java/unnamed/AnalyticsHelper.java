package unnamed;

import android.content.Context;

/**
 * The registration flow's analytics helper (UERegistroManager.analyticsHelper). It holds the
 * context that the login and register screens send their tracking events with; the screens read
 * it and skip tracking while none is set.
 */
public final class AnalyticsHelper {
    public final Context context;

    public AnalyticsHelper(Context context) {
        this.context = context;
    }

    /**
     * A login that ended in a session: sent as the login-success event of the login channel, with
     * the login type (for example the social provider "google" or "microsoft") and the user id.
     * Either may be null.
     */
    public void trackLogin(String typeLogin, String userId) {
        AnalyticsTracker.trackConsentLogin(context, "login_success", "login", typeLogin, userId);
    }
}
