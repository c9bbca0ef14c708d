/*
 * Single callback that logs a named, typed analytics event with Bundle parameters.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsCallback {
    void onLogEvent(String event_name, String event_type, Bundle params);
}
