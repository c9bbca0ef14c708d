package com.ue.projects.framework.ueanalitica.manager;

import android.content.Context;

import java.util.HashMap;

/**
 * A tracker of user actions (events with their parameters).
 */
public interface UEActionTracker {

    void trackAction(Context context, String actionName, HashMap<String, Object> trackParams);
}
