package com.beltara.hoood.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltara.hoood.BeltaraHoood;

/**
 * Follows the app's activities for the Beltara SDK: keeps the activity currently in front (the
 * permission prompt and the settings dialog are opened from it) and, while Beltara analytics is on,
 * records each resumed activity as a session event (BeltaraHoood.sessionEvent).
 * BeltaraHoood registers {@link #lifecycleCallbacks} on the Application and sets {@link #hoood} in init.
 */
public class BeltaraAnalyticsAppState {

    /** The SDK instance the session events go to; null until BeltaraHoood.init. */
    public BeltaraHoood hoood;
    /** The activity in front, null when none is resumed. */
    public volatile Activity activity;
    /**
     * Run once the next time an activity is resumed (e.g. a prompt waiting for a foreground activity);
     * cleared before it runs.
     */
    public static Runnable pendingCallback;

    private final Context context;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
            activity = a;
            final BeltaraHoood sdk = hoood;
            if (sdk != null && !sdk.isAnalyticDisabled()) {
                sdk.sessionEvent(a.getClass().getCanonicalName());
            }
            final Runnable pending = pendingCallback;
            if (pending != null) {
                pendingCallback = null;
                pending.run();
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity a) {
            if (activity == a) {
                activity = null;
            }
        }
    };

    public BeltaraAnalyticsAppState(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /** @return the activity in front, or null */
    @Nullable
    public Activity getCurrentActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }
}
