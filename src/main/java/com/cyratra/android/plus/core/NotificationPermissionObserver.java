/*
 * Watches whether the app holds the notification posting permission on Android 13 and later, and
 * reports changes as tracked events and to an optional listener. The constructor registers an
 * activity lifecycle callback with the application, so every activity resume runs a check. That
 * check compares the current permission result with one stored in private shared preferences.
 * Until a first interaction is recorded, a result is reported only when the permission is granted
 * or the system would show a rationale; after that, any difference from the stored result is
 * reported and stored. onDestroy unregisters the callback and drops the listener, and
 * trackPermissionRequested separately logs an "ask" event.
 */
package com.cyratra.android.plus.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public class NotificationPermissionObserver {
    private static final String TAG = "NotifPermissionObserver";
    private static final String PREFS_NAME = "taboola_notification_prefs";
    private static final String KEY_PREVIOUS_PERMISSION_STATE = "previous_permission_state";
    private static final String KEY_FIRST_INTERACTION_TRACKED = "first_interaction_tracked";
    /**
     * Sentinel stored until a real permission result is saved; it can equal neither
     * PERMISSION_GRANTED (0) nor PERMISSION_DENIED (-1), and stateToString prints it as UNDEFINED.
     */
    private static final int STATE_UNDEFINED = -100;
    private static final String POST_NOTIFICATIONS_PERMISSION = "android.permission.POST_NOTIFICATIONS";

    // Callback for permission state changes
    public interface PermissionChangeListener {
        void onPermissionChanged(boolean granted);
    }

    private final Context context;
    private final TaboolaEventTracker eventTracker;
    /**
     * Optional; called after each tracked event and cleared by onDestroy.
     */
    private PermissionChangeListener permissionChangeListener;
    private final SharedPreferences preferences;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private static final String EVENT_NAME = "notification_permission";
    private static final String ACTION_ALLOW = "allow";
    private static final String ACTION_BLOCK = "block";
    private static final String ACTION_ASK = "ask";
    private static final String PARAM_ACTION = "action";

    public NotificationPermissionObserver(final Context context, final TaboolaEventTracker eventTracker) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // The runtime notification permission exists only from API 33 (TIRAMISU); below it no
        // callback is registered and lifecycleCallbacks stays null, which onDestroy checks before
        // unregistering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    // Rechecking on every resume catches permission changes made while the
                    // activity was in the background.
                    checkAndTrackPermissionState(activity);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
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
            };

            try {
                // The cast assumes the application context is an Application; any exception here
                // is caught and logged, which can leave the callback unregistered or the sentinel
                // unstored.
                Application app = (Application) context.getApplicationContext();
                app.registerActivityLifecycleCallbacks(lifecycleCallbacks);

                // Initialize the previous permission state if not set
                if (!preferences.contains(KEY_PREVIOUS_PERMISSION_STATE)) {
                    // apply writes asynchronously; the contains check keeps a real result saved by
                    // an earlier instance from being reset to the sentinel.
                    preferences.edit()
                            .putInt(KEY_PREVIOUS_PERMISSION_STATE, STATE_UNDEFINED)
                            .apply();
                    Log.d(TAG, "Stored initial permission state: UNDEFINED");
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to initialize permission observer", e);
                e.printStackTrace();
            }
        } else {
            this.lifecycleCallbacks = null;
            Log.d(TAG, "Device API level below Android 13, notification permission tracking disabled");
        }
    }

    private void checkAndTrackPermissionState(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;

        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
        int currentState = context.checkSelfPermission(POST_NOTIFICATIONS_PERMISSION);
        int previousState = preferences.getInt(KEY_PREVIOUS_PERMISSION_STATE, STATE_UNDEFINED);
        boolean firstInteractionTracked = preferences.getBoolean(KEY_FIRST_INTERACTION_TRACKED, false);

        Log.d(TAG, "Permission state check. Current: " + stateToString(currentState) +
                ", Previous: " + stateToString(previousState) +
                ", FirstInteractionTracked: " + firstInteractionTracked);

        // Until the first interaction is saved, the stored-state comparison is skipped entirely.
        if (!firstInteractionTracked) {
            handleFirstInteraction(activity, currentState);
            return;
        }

        handleStateChange(currentState, previousState);
    }

    private void handleFirstInteraction(Activity activity, int currentState) {
        // Example: a denied result with no rationale tracks and saves nothing, so this branch runs
        // again on the next resume; a denied result with the rationale flag true tracks "block"
        // and saves -1.
        boolean showRationale = shouldShowNotificationRationale(activity);

        if (currentState == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "First interaction: permission granted");
            trackAndNotify(true);
            saveState(currentState);
        } else if (showRationale) {
            Log.d(TAG, "First interaction: permission explicitly denied");
            trackAndNotify(false);
            saveState(currentState);
        }
        // Otherwise the state is neither tracked nor saved
    }

    private void handleStateChange(int currentState, int previousState) {
        // Example: stored -1 and current 0 after the user enables notifications tracks "allow" and
        // stores 0; later resumes that still read 0 return here without tracking.
        if (currentState == previousState) {
            return; // No change in permission state
        }

        boolean isGranted = currentState == PackageManager.PERMISSION_GRANTED;
        Log.d(TAG, "Permission state changed, granted=" + isGranted);

        trackAndNotify(isGranted);
        // The first-interaction flag is already true on this path, so only the state key is
        // rewritten.
        savePreviousState(currentState);
    }

    private void savePreviousState(int state) {
        preferences.edit()
                .putInt(KEY_PREVIOUS_PERMISSION_STATE, state)
                .apply();
    }

    private void saveState(int state) {
        preferences.edit()
                .putInt(KEY_PREVIOUS_PERMISSION_STATE, state)
                .putBoolean(KEY_FIRST_INTERACTION_TRACKED, true)
                .apply();
    }

    private boolean shouldShowNotificationRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS_PERMISSION);
    }

    private String stateToString(int state) {
        if (state == STATE_UNDEFINED) {
            return "UNDEFINED";
        } else if (state == PackageManager.PERMISSION_GRANTED) {
            return "GRANTED";
        }
        return "DENIED";
    }

    private void trackAndNotify(boolean granted) {
        // The event is sent to the tracker before the listener hears of the change.
        if (granted) {
            trackPermissionGranted();
        } else {
            trackPermissionNotGranted();
        }

        // Notify listener
        if (permissionChangeListener != null) {
            permissionChangeListener.onPermissionChanged(granted);
        }
    }

    private void trackPermissionGranted() {
        // All permission events share one name and differ only in the action parameter: allow,
        // block or ask.
        HashMap<String, String> additionalParams = MapsKt.hashMapOf(new Pair<>(PARAM_ACTION, ACTION_ALLOW));
        eventTracker.trackEvent(EVENT_NAME, additionalParams);
    }

    private void trackPermissionNotGranted() {
        HashMap<String, String> additionalParams = MapsKt.hashMapOf(new Pair<>(PARAM_ACTION, ACTION_BLOCK));
        eventTracker.trackEvent(EVENT_NAME, additionalParams);
    }

    public void onDestroy() {
        // Skips unregistering when no callback was created; an unregister error is only logged,
        // and the listener is cleared either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && lifecycleCallbacks != null) {
            try {
                Application app = (Application) context.getApplicationContext();
                app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            } catch (Exception e) {
                Log.e(TAG, "Error during cleanup", e);
            }
        }
        permissionChangeListener = null;
    }

    public void setPermissionChangeListener(PermissionChangeListener listener) {
        this.permissionChangeListener = listener;
        Log.d(TAG, "Permission change listener set");
    }

    public void trackPermissionRequested() {
        // Sends the "ask" action directly and changes neither the stored state nor the
        // first-interaction flag.
        HashMap<String, String> additionalParams = MapsKt.hashMapOf(new Pair<>(PARAM_ACTION, ACTION_ASK));
        eventTracker.trackEvent(EVENT_NAME, additionalParams);
    }
}
