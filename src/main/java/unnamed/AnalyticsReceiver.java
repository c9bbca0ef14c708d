package unnamed;

import android.os.Bundle;

/**
 * Receives each analytics event as it is logged: its name and its parameters.
 */
public interface AnalyticsReceiver {
    void onAnalyticsEvent(String name, Bundle params);
}
