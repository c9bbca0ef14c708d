/*
 * Contract for reporting view impressions with their context and view, errors, and general events,
 * each described by a HashMap of attributes.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewEventTracker {
    void trackView(HashMap track, Context context, View view);

    void trackError(HashMap errorMsg);

    void trackEvent(HashMap event);
}
