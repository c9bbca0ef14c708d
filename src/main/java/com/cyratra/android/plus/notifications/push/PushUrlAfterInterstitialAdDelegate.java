/*
 * Holds back a push click URL until the app has gone to the background and come back.
 * markPendingPushUrl saves the URL in private shared preferences and clears a stopped flag. The
 * process lifecycle observer sets that flag on stop while a URL is pending. The next start hands
 * the URL to the callback and erases both entries, so a start with no stop after the mark opens
 * nothing. install must run for any of this to react.
 */
package com.cyratra.android.plus.notifications.push;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cyratra.androidinternal.utils.Logger;


/**
 * Stores a pending push {@code url} and, on the first start after the app has been <b>stopped</b>,
 * hands it to {@link OpenDeferredPushUrlCallback#openPushUrlSameAsOpenBreakingUrl}.
 */
public final class PushUrlAfterInterstitialAdDelegate {

    private static final String TAG = PushUrlAfterInterstitialAdDelegate.class.getSimpleName();
    private static final String PREFS = "taboola_plus_push_after_interstitial_ad";
    private static final String KEY_PENDING_URL = "pending_push_url";
    private static final String KEY_STOPPED_AFTER_MARK = "stopped_after_mark";

    /**
     * Stops the observer from being added twice; it is read and written only in
     * installOnMainThread, so every access happens on the main thread.
     */
    private static boolean installed;

    public interface OpenDeferredPushUrlCallback {
        void openPushUrlSameAsOpenBreakingUrl(String pushClickUrl);
    }

    private PushUrlAfterInterstitialAdDelegate() {
    }

    /**
     * Registers a lifecycle listener on the main thread that opens the pending {@code url} the first
     * time the app is <b>started</b> after it was marked stopped. Only the first call has an effect.
     */
    public static void install(Application application, OpenDeferredPushUrlCallback callback) {
        // Observers on the process lifecycle have to be added on the main thread, so calls from
        // other threads are posted there instead of running inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            installOnMainThread(application, callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> installOnMainThread(application, callback));
        }
    }

    private static void installOnMainThread(Application application,
                                            OpenDeferredPushUrlCallback callback) {
        if (installed) {
            return;
        }
        installed = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(LifecycleOwner provider) {
            }

            @Override
            public void onDestroy(LifecycleOwner provider) {
            }

            @Override
            public void onPause(LifecycleOwner provider) {
            }

            @Override
            public void onResume(LifecycleOwner provider) {
            }

            @Override
            public void onStart(LifecycleOwner provider) {
                // Fires on each process start, but tryOpenPending acts only when a URL is pending
                // and a stop has been recorded since that URL was marked.
                tryOpenPending(application.getApplicationContext(), callback);
            }

            @Override
            public void onStop(LifecycleOwner provider) {
                SharedPreferences prefs = prefs(application);
                String pending = prefs.getString(KEY_PENDING_URL, null);
                if (!TextUtils.isEmpty(pending)) {
                    // The flag is set only while a URL is pending, so stops that happen before any
                    // mark cannot trigger a later open.
                    prefs.edit().putBoolean(KEY_STOPPED_AFTER_MARK, true).apply();
                }
            }
        });
    }

    /**
     * Stores the push click URL so it is opened on the next start after the app has been stopped.
     */
    public static void markPendingPushUrl(Context context, String clickUrl) {
        if (TextUtils.isEmpty(clickUrl)) {
            return;
        }
        Logger.d(TAG, "Push article URL will open after return from ad browser (same Custom Tabs path as openBreakingUrl)");
        // Resetting the flag to false means a stop from before this mark does not count; a new
        // mark also replaces any older pending URL.
        prefs(context)
                .edit()
                .putString(KEY_PENDING_URL, clickUrl)
                .putBoolean(KEY_STOPPED_AFTER_MARK, false)
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void tryOpenPending(Context context, OpenDeferredPushUrlCallback callback) {
        SharedPreferences prefs = prefs(context);
        String pending = prefs.getString(KEY_PENDING_URL, null);
        if (TextUtils.isEmpty(pending)) {
            return;
        }
        if (!prefs.getBoolean(KEY_STOPPED_AFTER_MARK, false)) {
            return;
        }
        // Both entries are cleared before the callback runs, and apply updates the in-memory
        // values at once, so each marked URL is handed over at most once.
        prefs.edit()
                .remove(KEY_PENDING_URL)
                .remove(KEY_STOPPED_AFTER_MARK)
                .apply();
        Logger.d(TAG, "Opening push article URL after return from ad browser");
        callback.openPushUrlSameAsOpenBreakingUrl(pending);
    }
}
