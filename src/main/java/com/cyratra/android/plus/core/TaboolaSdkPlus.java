/*
 * Coordinates start-up of an SDK core and its push-notifications feature through one process-wide
 * singleton reached by static methods. setSdkPlusCore and setCoreProvider must be called before
 * init: init asks the core to initialize, then onCoreInitialized captures the main-thread
 * executor, context and preferences and releases queued core waiters, and only then are features
 * started. Push start-up branches on connectivity and on the system notification setting, falling
 * back to a connectivity listener with timed retries, or to a permission observer whose debounced
 * changes can start push later. Waiters are kept in lists that are flushed and cleared once a
 * result is known, and most of this state is touched from the main looper.
 */
package com.cyratra.android.plus.core;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Keep;

import com.cyratra.android.plus.shared.PushTrackingHelper;
import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.NotificationHolder;

/**
 * Process-wide holder kept from removal by code shrinking; all public entry points are static and
 * delegate to the single lazily created instance.
 */
@Keep
public class TaboolaSdkPlus {

    private static final String TAG = TaboolaSdkPlus.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstanceInternal never hands out a partly
     * constructed instance.
     */
    private static volatile TaboolaSdkPlus singleton;

    /**
     * Callbacks passed to init; each feature result is reported to all of them, and the list is
     * cleared once no push start-up is still in progress.
     */
    private final List<SdkPlusInitCallback> externalCallbacks = new ArrayList<>();
    /**
     * Supplied through setSdkPlusCore; if it is still null when init runs, every active feature is
     * reported as failed.
     */
    private SdkPlusCore sdkPlusCore;
    private SdkPlusPublisherInfo sdkPlusPublisherInfo;
    /**
     * Source of the push manager read in initPushNotifications.
     */
    private ICoreProvider coreProvider;
    /**
     * Assigned before any push start-up branch runs, so it can be non-null while still
     * uninitialized; the getters check isInitialized.
     */
    private AbsPushManager pushNotificationsManager;

    /**
     * Assigned in onCoreInitialized; feature results are posted onto it so that the callback lists
     * are handled on that executor's thread.
     */
    private Executor mainThreadExecutor;
    /**
     * Core waiters that subscribed before the core finished; flushed and cleared on success or
     * failure.
     */
    private final List<InternalSdkPlusCoreInitCallback> coreInitCallbacks = new ArrayList<>();
    /**
     * Push waiters from getPushNotificationManagerAsync; flushed and cleared when the push feature
     * reports a result.
     */
    private final List<InternalFeatureInitCallback> pushInitCallbacks = new ArrayList<>();
    private Context context;
    /**
     * Blocks overlapping retries and decides whether externalCallbacks may be cleared after a
     * feature result.
     */
    private boolean isPushInitInProgress = false;

    // Network state change listener
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Atomic flag so the connectivity callback is registered at most once until
     * cleanupNetworkCallback unregisters it.
     */
    private final AtomicBoolean isNetworkCallbackRegistered = new AtomicBoolean(false);
    /**
     * Callback saved while offline; a retry consumes it and then sets it back to null.
     */
    private InternalFeatureInitCallback pendingPushInitCallback;
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts scheduled retries; it multiplies the base delay and is reset to zero by cleanup or
     * after network recovery.
     */
    private int retryAttempts = 0;
    private static final int MAX_RETRY_ATTEMPTS = 3;
    private static final long RETRY_DELAY_MS = 5000;

    // Notification permission observer
    private NotificationPermissionObserver notificationPermissionObserver;
    /**
     * Holds the last seen notification-enabled value and the time of the last live check, which
     * shouldInitializePushNotifications uses as a short cache.
     */
    private SharedPreferences sharedPreferences;
    private static final String PREFS_NAME = "TaboolaSdkPlusPrefs";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String KEY_PERMISSION_TIMESTAMP = "permissions_timestamp";

    // Permission change debouncing
    private final Handler permissionChangeHandler = new Handler(Looper.getMainLooper());
    /**
     * The one debounced permission-change task still waiting, or null once it ran or was
     * cancelled.
     */
    private Runnable pendingPermissionChange;

    /**
     * Private so instances come only from getInstanceInternal.
     */
    private TaboolaSdkPlus() {
    }

    /**
     * Stops connectivity monitoring, drops queued retries and any debounced permission change; the
     * permission observer and registered lifecycle callbacks stay in place.
     */
    public static void cleanup() {
        getInstanceInternal().cleanupNetworkCallback();
    }

    /**
     * Clean up network monitoring resources
     */
    private void cleanupNetworkCallback() {
        // The flag is reset only when unregistering succeeds, so after a failure a later
        // setupNetworkStateChangeListener still sees it set and returns early.
        if (isNetworkCallbackRegistered.get() && networkCallback != null && connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                isNetworkCallbackRegistered.set(false);
                Logger.d(TAG, "Network state change listener unregistered");
            } catch (Exception e) {
                Logger.e(TAG, "Failed to unregister network callback: " + e.getMessage());
            }
        }

        // Clean up retry mechanism
        retryHandler.removeCallbacksAndMessages(null);
        pendingPushInitCallback = null;
        retryAttempts = 0;
        
        // Clean up permission change handling
        if (pendingPermissionChange != null) {
            permissionChangeHandler.removeCallbacks(pendingPermissionChange);
            pendingPermissionChange = null;
            Logger.d(TAG, "Permission change handling cleaned up");
        }
    }

    public static ICoreProvider getCoreProvider() {
        return getInstanceInternal().coreProvider;
    }

    /**
     * Only PUSH_NOTIFICATIONS has a waiter list; null or any other feature yields null, which
     * callers skip.
     */
    private List<InternalFeatureInitCallback> getFeatureInitCallbacks(PlusFeature feature) {
        if (feature != null) {
            switch (feature) {
                case PUSH_NOTIFICATIONS:
                    return pushInitCallbacks;
            }
        }

        return null;
    }

    /**
     * Double-checked locking: the unsynchronized read is the fast path and the second check inside
     * the lock stops two threads from each creating an instance.
     */
    private static TaboolaSdkPlus getInstanceInternal() {
        if (singleton == null) {
            synchronized (TaboolaSdkPlus.class) {
                if (singleton == null) {
                    singleton = new TaboolaSdkPlus();
                }
            }
        }

        return singleton;
    }

    /**
     * Returns null until the push manager reports it is initialized, including while start-up is
     * waiting on network or permission; use the async variant to wait.
     */
    public static TBLPushManager getPushNotificationManager() {
        AbsPushManager baseManager = getInstanceInternal().pushNotificationsManager;
        if (baseManager != null && baseManager.isInitialized()) {
            return baseManager;
        }
        return null;
    }

    /**
     * Either answers at once on the main-thread executor when push is already initialized or
     * queues until onFeatureInitSuccessful or onFeatureInitFailed flushes the push list.
     */
    public static void getPushNotificationManagerAsync(PushManagerCallback pushManagerCallback) {
        getInstanceInternal().subscribeForFeatureInit(PlusFeature.PUSH_NOTIFICATIONS, new InternalFeatureInitCallback() {
            @Override
            public void onFeatureInitFailed(PlusFeature feature, Exception e) {
                pushManagerCallback.onManagerRetrieveFailed(e);
            }

            @Override
            public void onFeatureInitSuccessful(PlusFeature feature) {
                // The manager field is read again at delivery time, because a success can be
                // reported before the field is set.
                AbsPushManager baseManager = getInstanceInternal().pushNotificationsManager;
                if (baseManager != null) {
                    pushManagerCallback.onManagerRetrieved(baseManager);
                } else {
                    pushManagerCallback.onManagerRetrieveFailed(new Throwable("Fail to get Push manager"));
                }
            }
        });
    }

    /**
     * Queues the callback until core init finishes, or posts it to the main-thread executor if the
     * core is already initialized.
     */
    public static void getSdkPlusCoreAsync(InternalSdkPlusCoreInitCallback sdkPlusCoreCallback) {
        getInstanceInternal().subscribeForSdkPlusCoreInit(sdkPlusCoreCallback);
    }

    public static SdkPlusCore getSdkPlusCoreInternal() {
        return getInstanceInternal().sdkPlusCore;
    }

    /**
     * Handle notification permission changes
     */
    private void handleNotificationPermissionChanged(boolean isEnabled) {
        Logger.d(TAG, "Notification permission changed: " + isEnabled);

        if (pendingPermissionChange != null) {
            permissionChangeHandler.removeCallbacks(pendingPermissionChange);
            Logger.d(TAG, "Cancelled pending permission change handling");
        }

        pendingPermissionChange = new Runnable() {
            @Override
            public void run() {
                processPermissionChange(isEnabled);
            }
        };


        final long PERMISSION_CHANGE_DELAY_MS = 200;
        permissionChangeHandler.postDelayed(pendingPermissionChange, PERMISSION_CHANGE_DELAY_MS);

        Logger.d(TAG, "Scheduled permission change processing with " + PERMISSION_CHANGE_DELAY_MS + "ms delay");
    }

    /**
     * Synchronized so concurrent init calls do not interleave; each call stores the publisher
     * info, adds its callback and runs core init again.
     */
    public static synchronized void init(SdkPlusPublisherInfo sdkPlusPublisherInfo, SdkPlusInitCallback sdkPlusInitCallback) {
        getInstanceInternal().initInternal(sdkPlusPublisherInfo, sdkPlusInitCallback);
    }

    /**
     * Each active feature gets a callback that posts its result onto the main-thread executor
     * before the list handling in onFeatureInitFailed or onFeatureInitSuccessful; only
     * PUSH_NOTIFICATIONS is started, so other active features get no result from here.
     */
    private void initFeatures() {
        for (PlusFeature feature : sdkPlusPublisherInfo.getActiveFeatures()) {
            InternalFeatureInitCallback internalModuleInitCallback = new InternalFeatureInitCallback() {
                @Override
                public void onFeatureInitFailed(PlusFeature feature, Exception e) {
                    mainThreadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            Logger.e(TAG, "onFeatureInitFailed " + feature.name() + ",  ", e);
                            TaboolaSdkPlus.this.onFeatureInitFailed(feature, e);
                        }
                    });
                }

                @Override
                public void onFeatureInitSuccessful(PlusFeature feature) {
                    mainThreadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            TaboolaSdkPlus.this.onFeatureInitSuccessful(feature);
                        }
                    });
                }
            };

            if (feature == PlusFeature.PUSH_NOTIFICATIONS) {
                initPushNotifications(internalModuleInitCallback);
            }
        }
    }

    /**
     * Publisher info is stored before the core check, so isFeatureActivated answers even when core
     * init fails.
     */
    private void initInternal(SdkPlusPublisherInfo sdkPlusPublisherInfo, SdkPlusInitCallback sdkPlusInitCallback) {
        this.sdkPlusPublisherInfo = sdkPlusPublisherInfo;

        if (sdkPlusInitCallback != null) {
            this.externalCallbacks.add(sdkPlusInitCallback);
        }

        // Without a core, nothing can start, so all core waiters and every active feature are
        // failed with the same error and the lists are cleared.
        if (sdkPlusCore == null) {
            Throwable error = new IllegalStateException("SDK+ core unavailable - SdkPlusContextProvider did not run in this process");
            Logger.e(TAG, "initInternal | " + error.getMessage(), error);
            notifyInitFailed(sdkPlusPublisherInfo, error);
            return;
        }

        // onCoreInitialized must run before initFeatures because it sets the executor, context and
        // preferences that push start-up reads.
        this.sdkPlusCore.init(sdkPlusPublisherInfo, new CoreInitCallback() {
            @Override
            public void onCoreInitSuccessful(SdkPlusCore sdkPlusCore) {
                onCoreInitialized(sdkPlusCore);
                initFeatures();
            }

            @Override
            public void onCoreInitFailed(Throwable error) {
                Logger.e(TAG, "onCoreInitFailed: " + error.toString(), error);
                notifyInitFailed(sdkPlusPublisherInfo, error);
            }
        });
    }

    /**
     * Three outcomes: online with notifications enabled starts the manager; online with
     * notifications disabled reports success at once and waits for a permission grant; offline
     * stores the callback and falls back to connectivity monitoring and retries.
     */
    private void initPushNotifications(final InternalFeatureInitCallback internalModuleInitCallback) {
        this.pushNotificationsManager = coreProvider.getPushNotificationsManager();

        // Connectivity is taken from the core's own network state rather than from
        // ConnectivityManager.
        if (sdkPlusCore.getNetworkState().isConnected()) {
            isPushInitInProgress = true;
            // A fresh online attempt clears the retry count left from earlier offline attempts.
            retryAttempts = 0;

            // Check if we should initialize based on system permissions
            if (shouldInitializePushNotifications()) {
                Logger.d(TAG, "Initializing push notifications - permissions available");
                initializePushNotificationsInternal(internalModuleInitCallback);
            } else {
                Logger.d(TAG, "Waiting for notification permissions before initializing");
                // Set up observer for permission changes and don't mark as initialized yet
                setupPermissionObserver();
                // Cleared before the success call, so onFeatureInitSuccessful treats push as
                // finished and clears externalCallbacks.
                isPushInitInProgress = false;
                // Return success but don't mark as initialized - wait for permissions
                internalModuleInitCallback.onFeatureInitSuccessful(PlusFeature.PUSH_NOTIFICATIONS);
            }
        } else {
            Logger.w(TAG, "initPushNotifications: No internet connection, setting up retry mechanism");
            // Store the initialization callback for retry with network monitoring
            this.pendingPushInitCallback = internalModuleInitCallback;
            // Register network state change listener
            setupNetworkStateChangeListener();
            // Start retry mechanism
            scheduleRetry();
        }
    }

    /**
     * Checks permission a second time because time may have passed since the caller's check, such
     * as on a delayed retry; a disabled setting fails the feature with a SecurityException.
     */
    private void initializePushNotificationsInternal(InternalFeatureInitCallback internalModuleInitCallback) {
        // Final permission validation before actual initialization
        if (!shouldInitializePushNotifications()) {
            Logger.w(TAG, "Permissions changed, cancelling initialization");
            internalModuleInitCallback.onFeatureInitFailed(
                    PlusFeature.PUSH_NOTIFICATIONS,
                    new SecurityException("Notification permissions not available")
            );
            return;
        }

        Logger.d(TAG, "Permission validation passed, proceeding with initialization");

        // Set up observer to handle permission changes
        setupPermissionObserver();

        // The manager reports through the given callback, which for start-up from initFeatures
        // posts to onFeatureInitFailed or onFeatureInitSuccessful.
        pushNotificationsManager.init(
                sdkPlusCore,
                sdkPlusPublisherInfo.getPublisherName(),
                internalModuleInitCallback
        );
    }

    /**
     * Checks if push notifications should be initialized based on system notification settings.
     * This prevents initialization if permissions have been revoked after monitoring started.
     * 
     * @return true if notifications are enabled and should be initialized, false otherwise
     */
    private boolean shouldInitializePushNotifications() {
        // The live system setting is always read, even when the cached value is returned below.
        NotificationHolder notificationHolder = new NotificationHolder(context);
        boolean notificationsEnabled = notificationHolder.notificationManager.areNotificationsEnabled();
        
        // Also check our stored permission state with a small cache for rapid changes
        long lastPermissionCheckTime = sharedPreferences.getLong(KEY_PERMISSION_TIMESTAMP, 0);
        long currentTime = System.currentTimeMillis();
        
        Logger.d(TAG, "shouldInitializePushNotifications: notificationsEnabled=" + notificationsEnabled 
                + ", lastCheckTime=" + lastPermissionCheckTime + ", currentTime=" + currentTime);
        
        // If permission was checked recently (within last 100ms), use cached state to avoid rapid changes
        final long PERMISSION_CACHE_DURATION = 100;
        // Example: last live check at 1000 ms and now 1050 ms gives 50, under 100, so the stored
        // value is returned and the timestamp is not renewed; at 1150 ms the difference is 150 and
        // the live value is stored and returned.
        if (currentTime - lastPermissionCheckTime < PERMISSION_CACHE_DURATION) {
            // Defaults to false when nothing has been stored yet.
            boolean storedPermissionState = sharedPreferences.getBoolean(KEY_NOTIFICATIONS_ENABLED, false);
            Logger.d(TAG, "Using stored permission state (recent check): " + storedPermissionState);
            return storedPermissionState;
        }
        
        // Update timestamp and store current state
        sharedPreferences.edit()
                .putLong(KEY_PERMISSION_TIMESTAMP, currentTime)
                .putBoolean(KEY_NOTIFICATIONS_ENABLED, notificationsEnabled)
                .apply();
        
        Logger.d(TAG, "Updated permission state and timestamp");
        return notificationsEnabled;
    }

    /**
     * Returns false before init has stored publisher info or when it has no active features list.
     */
    public static boolean isFeatureActivated(PlusFeature feature) {
        SdkPlusPublisherInfo sdkPlusPublisherInfo = getInstanceInternal().sdkPlusPublisherInfo;
        PlusFeature[] plusFeatures = sdkPlusPublisherInfo != null ? sdkPlusPublisherInfo.getActiveFeatures() : null;
        if (plusFeatures == null) {
            Log.e(TAG, "onReceive: couldn't get active features");
            return false;
        }

        boolean isFeatureActive = Arrays.asList(plusFeatures).contains(feature);
        Log.d(TAG, "isFeatureActivated: " + feature + " is activated during sdk+ init: " + isFeatureActive);

        return isFeatureActive;
    }

    /**
     * Fails core waiters first, then reports every active feature to every external callback; for
     * example two features and three callbacks give six failure calls, after which both lists are
     * emptied.
     */
    private void notifyInitFailed(SdkPlusPublisherInfo sdkPlusPublisherInfo, Throwable throwable) {
        for (InternalSdkPlusCoreInitCallback callback : this.coreInitCallbacks) {
            callback.onSdkPlusCoreInitFailed(throwable);
        }

        this.coreInitCallbacks.clear();

        PlusFeature[] features = sdkPlusPublisherInfo.getActiveFeatures();
        if (features != null) {
            for (PlusFeature plusFeature : features) {
                for (SdkPlusInitCallback callback : this.externalCallbacks) {
                    callback.onFeatureInitFailed(plusFeature, throwable);
                }
            }
        }

        this.externalCallbacks.clear();
    }

    /**
     * Runs on core success before features start; the executor, context and preferences it sets
     * are read by push start-up, permission handling and the subscribe methods.
     */
    private void onCoreInitialized(SdkPlusCore sdkPlusCore) {
        mainThreadExecutor = sdkPlusCore.getSdkPlusExecutors().getMainThreadExecutor();
        context = sdkPlusCore.getApplicationContext();
        // Private preferences backing the permission cache used by
        // shouldInitializePushNotifications and processPermissionChange.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        
        // Clear stale UTM params if this is a new session
        PushTrackingHelper.clearUtmParamsIfSessionChanged(context);
        
        if (!(context instanceof Application)) {
            Logger.e(TAG, "SDK must be initialized with Application context");
        }

        Application application = (Application) context;
        application.registerActivityLifecycleCallbacks(new TaboolaActivityLifecycleCallbacks());
        Logger.d(TAG, "Registered TaboolaActivityLifecycleCallbacks");

        // Core waiters are released only after the fields above are set, so they can use the
        // main-thread executor and context.
        for (InternalSdkPlusCoreInitCallback callback : this.coreInitCallbacks) {
            callback.onSdkPlusCoreInitSuccessful(sdkPlusCore);
        }

        this.coreInitCallbacks.clear();
    }

    /**
     * Runs on the main-thread executor; notifies push waiters, then external callbacks, then
     * decides whether connectivity monitoring stays active.
     */
    private void onFeatureInitFailed(PlusFeature feature, Exception e) {
        List<InternalFeatureInitCallback> internalCallbacks = getFeatureInitCallbacks(feature);
        if (internalCallbacks != null) {
            for (InternalFeatureInitCallback internalCallback : internalCallbacks) {
                internalCallback.onFeatureInitFailed(feature, e);
            }

            internalCallbacks.clear();
        }

        for (SdkPlusInitCallback callback : externalCallbacks) {
            callback.onFeatureInitFailed(feature, e);
        }
        
        // Clean up network callback if this was a push notifications init
        if (feature == PlusFeature.PUSH_NOTIFICATIONS) {
            isPushInitInProgress = false;
            // Keep the network callback active only if the failure was a network error
            // and we have a pending callback for retry
            if (!(e instanceof NetworkErrorException) || pendingPushInitCallback == null) {
                cleanupNetworkCallback();
            } else {
                Logger.d(TAG, "Push notifications failed due to network error, will retry when network becomes available");
            }
        }
        
        // External callbacks are kept while a push start-up is still running, so they can still
        // receive its result.
        if (!isPushInitInProgress) {
            externalCallbacks.clear();
        }
    }

    /**
     * Runs on the main-thread executor; in the same order as the failure path, it notifies push
     * waiters and external callbacks before updating push state.
     */
    private void onFeatureInitSuccessful(PlusFeature feature) {
        List<InternalFeatureInitCallback> internalCallbacks = getFeatureInitCallbacks(feature);
        if (internalCallbacks != null) {
            for (InternalFeatureInitCallback internalCallback : internalCallbacks) {
                internalCallback.onFeatureInitSuccessful(feature);
            }

            internalCallbacks.clear();
        }

        for (SdkPlusInitCallback callback : externalCallbacks) {
            callback.onFeatureInitSuccessful(this, feature);
        }
        
        // Mark push notifications as not in progress and clean up network callback
        if (feature == PlusFeature.PUSH_NOTIFICATIONS) {
            isPushInitInProgress = false;
            // Besides unregistering the listener, this drops queued retries and any debounced
            // permission change still waiting.
            cleanupNetworkCallback();
        }
        
        if (!isPushInitInProgress) {
            externalCallbacks.clear();
        }
    }

    /**
     * Process permission change after debouncing delay
     */
    private void processPermissionChange(boolean isEnabled) {
        Logger.d(TAG, "Processing permission change: " + isEnabled);
        
        // Update stored preference
        sharedPreferences.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, isEnabled).apply();
        
        if (isEnabled) {
            // Permissions were granted, initialize push if the manager exists but isn't initialized yet
            Logger.d(TAG, "Notification permissions granted - initializing push notifications");
            // Start-up is retried only when a manager was obtained earlier and is still
            // uninitialized; a grant after success or before push start-up does nothing more.
            if (pushNotificationsManager != null && !pushNotificationsManager.isInitialized()) {
                mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The callback given here only logs, so queued push waiters and external
                        // callbacks are not notified through this path.
                        initPushNotifications(new InternalFeatureInitCallback() {
                            @Override
                            public void onFeatureInitFailed(PlusFeature feature, Exception e) {
                                Logger.e(TAG, "Failed to initialize push notifications after permission grant", e);
                            }

                            @Override
                            public void onFeatureInitSuccessful(PlusFeature feature) {
                                Logger.d(TAG, "Push notifications initialized after permission grant");
                            }
                        });
                    }
                });
            }
        } else {
            Logger.d(TAG, "Notifications disabled by user");
        }
        
        // Clearing the field marks that no debounced change is pending for cleanupNetworkCallback
        // and the next debounce.
        pendingPermissionChange = null;
    }

    /**
     * Retry push notifications initialization
     */
    private void retryPushNotificationsInit() {
        if (pendingPushInitCallback != null && !isPushInitInProgress) {
            Logger.d(TAG, "Retrying push notifications initialization (attempt " + (retryAttempts + 1) + ")");
            // Set before the work so that a retry from the handler and one from the connectivity
            // callback cannot both proceed.
            isPushInitInProgress = true;

            if (shouldInitializePushNotifications()) {
                initializePushNotificationsInternal(pendingPushInitCallback);
            } else {
                Logger.d(TAG, "Still waiting for notification permissions, marking as successful but waiting");
                pendingPushInitCallback.onFeatureInitSuccessful(PlusFeature.PUSH_NOTIFICATIONS);
            }
            // The callback is dropped after this single attempt, so later connectivity events find
            // nothing to retry.
            pendingPushInitCallback = null;
            cleanupNetworkCallback();
        } else {
            Logger.d(TAG, "Retry skipped - no pending callback or init already in progress");
        }
    }

    /**
     * Schedule a retry for push notifications initialization
     */
    private void scheduleRetry() {
        // Check if we're still connected to avoid unnecessary retries
        if (!sdkPlusCore.getNetworkState().isConnected()) {
            Logger.d(TAG, "No network available, not scheduling retry");
            return;
        }
        
        // Attempts count from one, so the delay grows linearly: 5000 ms for the first, 10000 ms
        // for the second and 15000 ms for the third.
        if (retryAttempts < MAX_RETRY_ATTEMPTS) {
            retryAttempts++;
            Logger.d(TAG, "Scheduling push notifications retry attempt " + retryAttempts + " in " + RETRY_DELAY_MS + "ms");
            
            retryHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked at run time because the connectivity callback may already have
                    // consumed the pending callback.
                    if (pendingPushInitCallback != null && !isPushInitInProgress) {
                        retryPushNotificationsInit();
                    }
                }
            }, RETRY_DELAY_MS * retryAttempts); // Linear backoff
        } else {
            Logger.e(TAG, "Max retry attempts reached, waiting for network recovery");
        }
    }

    /**
     * Must be set before init reaches push start-up, which calls it without a null check.
     */
    public static void setCoreProvider(ICoreProvider coreProvider) {
        getInstanceInternal().coreProvider = coreProvider;
    }

    /**
     * Must be set before init; initInternal fails every feature while this is null.
     */
    public static void setSdkPlusCore(SdkPlusCore sdkPlusCore) {
        getInstanceInternal().sdkPlusCore = sdkPlusCore;
    }

    /**
     * Set up network state change listener to retry push notifications initialization
     * when network connectivity is restored
     */
    private void setupNetworkStateChangeListener() {
        // The atomic flag makes repeated offline attempts share one registered callback.
        if (isNetworkCallbackRegistered.get()) {
            return;
        }
        
        context = sdkPlusCore.getApplicationContext();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
        if (connectivityManager == null) {
            return;
        }
        
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // onAvailable runs on a connectivity thread, so the work is posted to the
                // main-looper handler to run alongside the other retry state changes.
                Logger.d(TAG, "Network became available, retrying push notifications initialization");
                
                // Post to handler to ensure proper thread execution
                retryHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If we have a pending callback and reached max retries, reset the retry count
                        if (pendingPushInitCallback != null && retryAttempts >= MAX_RETRY_ATTEMPTS) {
                            Logger.d(TAG, "Network recovered after max retries, resetting and retrying");
                            retryAttempts = 0; // Reset retry count
                            retryPushNotificationsInit();
                        } else if (pendingPushInitCallback != null && !isPushInitInProgress) {
                            retryPushNotificationsInit();
                        } else {
                            Logger.d(TAG, "Network available but no pending callback or init already in progress");
                        }
                    }
                });
            }
            
            @Override
            public void onLost(Network network) {
                Logger.d(TAG, "Network connection lost");
            }
        };
        
        // Only networks offering internet capability trigger onAvailable.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        
        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            isNetworkCallbackRegistered.set(true);
            Logger.d(TAG, "Network state change listener registered");
        } catch (SecurityException e) {
            Logger.e(TAG, "Failed to register network callback: " + e.getMessage());
        }
    }

    /**
     * Set up observer for notification permission changes
     */
    private void setupPermissionObserver() {
        if (notificationPermissionObserver == null) {
            TaboolaEventTracker eventTracker = new TaboolaEventTracker(
                    context,
                    sdkPlusPublisherInfo.getPublisherName(),
                    sdkPlusPublisherInfo.getPublisherName(),
                    getCoreProvider());

            notificationPermissionObserver = new NotificationPermissionObserver(context, eventTracker);
            notificationPermissionObserver.setPermissionChangeListener(new NotificationPermissionObserver.PermissionChangeListener() {
                @Override
                public void onPermissionChanged(boolean isEnabled) {
                    handleNotificationPermissionChanged(isEnabled);
                }
            });

            Logger.d(TAG, "Notification permission observer set up successfully");
        }
    }

    /**
     * Only PUSH_NOTIFICATIONS is handled; callbacks for any other feature are neither queued nor
     * called.
     */
    private void subscribeForFeatureInit(PlusFeature pushNotifications, final InternalFeatureInitCallback internalFeatureInitCallback) {
        if (pushNotifications == PlusFeature.PUSH_NOTIFICATIONS) {
            if (this.pushNotificationsManager != null && this.pushNotificationsManager.isInitialized()) {
                mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        internalFeatureInitCallback.onFeatureInitSuccessful(PlusFeature.PUSH_NOTIFICATIONS);
                    }
                });
            } else {
                this.pushInitCallbacks.add(internalFeatureInitCallback);
            }
        }
    }

    /**
     * If the core is already initialized, the answer is posted to the main-thread executor instead
     * of run inline; otherwise the waiter is queued for onCoreInitialized or notifyInitFailed.
     */
    private void subscribeForSdkPlusCoreInit(InternalSdkPlusCoreInitCallback internalSdkPlusCoreInitCallback) {
        if (sdkPlusCore != null && sdkPlusCore.isCoreInitialized()) {
            mainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    internalSdkPlusCoreInitCallback.onSdkPlusCoreInitSuccessful(sdkPlusCore);
                }
            });
        } else {
            this.coreInitCallbacks.add(internalSdkPlusCoreInitCallback);
        }
    }

    /**
     * Track when permission request is shown to user
     */
    public static void trackPermissionRequested() {
        NotificationPermissionObserver observer = getInstanceInternal().notificationPermissionObserver;
        if (observer != null) {
            observer.trackPermissionRequested();
        } else {
            Logger.w(TAG, "trackPermissionRequested: observer not initialized");
        }
    }
}
