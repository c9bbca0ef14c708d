/*
 * Watches activity creation and passes each launch intent to NotificationClickIntentHandler,
 * unless the intent's derived id matches the one handled last. Only onActivityCreated does any
 * work; the other callbacks are empty.
 */
package com.cyratra.android.plus.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

class TaboolaActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "TaboolaLifecycle";
    /**
     * Id of the last intent handed on. It is null at first, so the first intent is always handled.
     * Only the latest id is kept, so intents A, B, A are all handled.
     */
    private String lastHandledIntentId;

    public TaboolaActivityLifecycleCallbacks() {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated: " + activity.getClass().getSimpleName());
        // Only creation is checked, so an intent delivered later to an already created activity
        // does not pass through here.
        Intent intent = activity.getIntent();
        handleIntentIfNew(activity, intent);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // לא מטפלים כאן ב-Intent
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private void handleIntentIfNew(Activity activity, Intent intent) {
        if (intent == null) return;

        String intentId = generateIntentId(intent);

        // The id is recorded after the handler call, which catches its own exceptions, so an
        // intent whose handling failed is still marked as handled.
        if (!intentId.equals(lastHandledIntentId)) {
            Log.d(TAG, "Handling new notification intent");
            handleActivityIntent(activity, intent);
            lastHandledIntentId = intentId;
        } else {
            Log.d(TAG, "Skipping already handled intent");
        }
    }

    private void handleActivityIntent(Activity activity, Intent intent) {
        Log.d(TAG, "Handling activity intent: " + intent);
        if (intent != null) {
            try {
                NotificationClickIntentHandler.handleNotificationIntent(activity, intent);
            } catch (Exception e) {
                Log.e(TAG, "Error handling notification intent", e);
            }
        }
    }

    /**
     * Builds the action plus an optional type and timestamp. For example, action OPEN, type "news"
     * and timestamp 1700 give "OPEN:news:1700". An intent with no action and neither extra gives
     * "null", so two such intents in a row look the same and the second is skipped.
     */
    private String generateIntentId(Intent intent) {
        StringBuilder id = new StringBuilder();
        id.append(intent.getAction() != null ? intent.getAction() : "null");

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A key holding a value of another type reads as null for the type or 0 for the
            // timestamp.
            if (extras.containsKey("notification_type")) {
                id.append(":").append(extras.getString("notification_type"));
            }
            if (extras.containsKey("notification_timestamp")) {
                id.append(":").append(extras.getLong("notification_timestamp"));
            }
        }

        return id.toString();
    }
}
