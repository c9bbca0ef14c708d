package com.ue.projects.framework.ueanalitica.manager;

import android.content.Context;

/**
 * A tracker that follows the life of the app: started once with the app's version, resumed and
 * paused with the app.
 */
public interface UELifecycleTracker {

    void init(Context context, String versionAppName);

    void resumeTracker();

    void pauseTracker();
}
