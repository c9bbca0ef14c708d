package unnamed;

import android.os.Bundle;

/**
 * Logs an analytics event with the given parameters.
 */
public interface AnalyticsEventLogger {
    void logAdEvent(Bundle params);
}
