package unnamed;

import android.content.Context;

/**
 * Starts an analytics library with the app's client key.
 */
public interface AnalyticsStarter {
    void startAnalytics(Context context, String c2Key);
}
