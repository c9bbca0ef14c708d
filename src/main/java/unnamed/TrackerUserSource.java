package unnamed;

import android.content.Context;

/**
 * What AnalyticsTracker3 reads the user's state through (its counterpart of the framework
 * UEFirebaseTracker's UETrackerListener): the app context with which the tracker asks for the
 * logged user's id and the subscription state when it builds its tags.
 */
public final class TrackerUserSource {
    public final Context context;

    public TrackerUserSource(Context context) {
        this.context = context;
    }
}
