/*
 * Holds process-wide static state that decides whether the external browser should be reopened
 * after the push interstitial closes. beginTracking registers an activity lifecycle listener on
 * the Application, and any resumed activity that is not an InterstitialActivity sets a flag.
 * onPushInterstitialStarting turns that flag into a one-shot decision and unregisters the
 * listener. consumeReopenExternalBrowserAfterInterstitialClose then reads and clears the decision.
 * The expected order is beginTracking, then onPushInterstitialStarting, then consume.
 * abandonTracking drops both the listener and any pending decision.
 */
package com.cyratra.android.plus.notifications.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.cyratra.android.plus.notifications.push.interstitial.InterstitialActivity;
import com.cyratra.androidinternal.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Tracks whether a host-app activity resumes before the push interstitial starts, to decide whether
 * the external browser should be reopened after the interstitial closes.
 */
public final class PushExternalBrowserInterstitialTracker {

    private static final String TAG = PushExternalBrowserInterstitialTracker.class.getSimpleName();

    /**
     * Gates both the listener and onPushInterstitialStarting. endTrackingInternal clears it before
     * unregistering, so a resume event that arrives during teardown is ignored.
     */
    private static final AtomicBoolean trackingActive = new AtomicBoolean(false);
    /**
     * Three states: null means no decision is pending, and true or false is the recorded decision.
     * Because consume uses getAndSet(null), each decision can be read only once.
     */
    private static final AtomicReference<Boolean> reopenExternalBrowserWhenInterstitialCloses = new AtomicReference<>(null);

    /**
     * Volatile so that writes made on one thread are visible to callbacks and calls on other
     * threads.
     */
    private static volatile Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Remembers the Application that the listener was registered on, so that endTrackingInternal
     * unregisters it from that same instance.
     */
    private static volatile Application registeredApplication;
    private static volatile boolean sawNonInterstitialActivityResume;

    private PushExternalBrowserInterstitialTracker() {
    }

    /**
     * {@code true} if no non-interstitial activity resumed while tracking before the interstitial started.
     * Read once, then cleared.
     */
    public static boolean consumeReopenExternalBrowserAfterInterstitialClose() {
        // Reads and clears in one atomic step. A pending true returns true once, and the next call
        // sees null and returns false. Null and false both give false.
        Boolean next = reopenExternalBrowserWhenInterstitialCloses.getAndSet(null);
        return next != null && next;
    }

    /**
     * Stops tracking and clears any pending reopen decision.
     */
    public static void abandonTracking() {
        // endTrackingInternal leaves the pending decision untouched, so it has to be cleared
        // separately here.
        endTrackingInternal();
        reopenExternalBrowserWhenInterstitialCloses.set(null);
    }

    public static void beginTracking(Context context) {
        // Ending first unregisters any earlier listener, so repeated calls to beginTracking never
        // leave two listeners registered.
        endTrackingInternal();
        Context appContext = context.getApplicationContext();
        // When the application context is not an Application, no listener can be registered, and
        // tracking stays inactive.
        if (!(appContext instanceof Application)) {
            Logger.d(TAG, "beginTracking: application context is not Application, skip");
            return;
        }
        Application application = (Application) appContext;
        registeredApplication = application;
        // Resets the flag and the decision before registering, so events from an earlier session
        // cannot carry over.
        sawNonInterstitialActivityResume = false;
        trackingActive.set(true);
        reopenExternalBrowserWhenInterstitialCloses.set(null);

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (!trackingActive.get()) {
                    return;
                }
                // The interstitial's own resume does not count against reopening the browser.
                if (activity instanceof InterstitialActivity) {
                    return;
                }
                sawNonInterstitialActivityResume = true;
                Logger.d(TAG, "Host app activity resumed before/during interstitial: " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        Logger.d(TAG, "beginTracking");
    }

    private static void endTrackingInternal() {
        trackingActive.set(false);
        if (lifecycleCallbacks != null && registeredApplication != null) {
            try {
                // Copies the volatile field into a local before the null check, so the check and
                // the unregister call use the same reference.
                Application app = registeredApplication;
                if (app != null) {
                    app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            } catch (Exception e) {
                Logger.e(TAG, "endTrackingInternal: unregister failed " + e.getMessage(), e);
            }
        }
        lifecycleCallbacks = null;
        registeredApplication = null;
        sawNonInterstitialActivityResume = false;
    }

    /**
     * Records whether the external browser should be reopened when the interstitial closes
     * ({@code true} when no non-interstitial activity resumed while tracking), then stops tracking.
     */
    public static void onPushInterstitialStarting() {
        // When nothing is being tracked, no new decision is recorded.
        if (!trackingActive.get()) {
            return;
        }
        // For example, if a host activity resumed after beginTracking, the flag is true and reopen
        // is false. If only the interstitial resumed, or nothing did, reopen is true.
        boolean reopen = !sawNonInterstitialActivityResume;
        reopenExternalBrowserWhenInterstitialCloses.set(reopen);
        Logger.d(TAG, "onPushInterstitialStarting: reopenExternalBrowserWhenInterstitialCloses=" + reopen + " (sawNonInterstitialActivityResume=" + sawNonInterstitialActivityResume + ")");
        // The decision must be stored before this call, because endTrackingInternal resets
        // sawNonInterstitialActivityResume to false.
        endTrackingInternal();
    }
}
