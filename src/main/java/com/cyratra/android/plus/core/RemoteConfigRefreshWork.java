/*
 * Schedules and runs the periodic WorkManager job that refreshes remote configs.
 * rescheduleWorkIfNeeded compares the requested interval with the interval last stored in
 * CoreLocalStorage, after raising the requested one to a 15-minute floor, and also looks at the
 * job's current states. When a reschedule is needed it cancels the old job and enqueues a new one
 * under the same unique name. Each run waits for the SDK+ core to become available, asks its
 * ConfigManager for an async update, and completes when that update reports back.
 */
package com.cyratra.android.plus.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.androidinternal.utils.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 *  A background work that triggers periodically to ask the remote for new configs.
 *  The periodic time is set according to the config value.
 *
 *  */
public class RemoteConfigRefreshWork extends ListenableWorker {
    private final static String TAG = RemoteConfigRefreshWork.class.getSimpleName();
    /**
     * WorkManager does not accept periodic intervals under 15 minutes. 15 * 60 * 1000 = 900000 ms,
     * and every requested interval is raised to this value before it is used or compared.
     */
    private final static long REFRESH_WORK_MINIMUM_INTERVAL_MS = 15 * 60 * 1000; //15 min
    /**
     * Used both as the unique-work name and as a tag, so cancel, status query and enqueue all
     * address the same single job.
     */
    private final static String UNIQUE_CONFIG_REFRESH_WORK_NAME = "TBRemoteConfigRefreshWork";
    private static final String BUNDLE_EXTRAS_REFRESH_INTERVAL_MS = "com.cyratra.android.plus.core.remote_config.extras.refreshIntervalMs";

    public RemoteConfigRefreshWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancelRefreshConfigWork(Context context) {
        try {
            WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_CONFIG_REFRESH_WORK_NAME);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

    }

    /**
     * Reads the stored interval first because shouldRescheduleWork compares against it. Nothing
     * changes when that check returns false, including when its query threw.
     */
    public static void rescheduleWorkIfNeeded(@NonNull Context applicationContext, CoreLocalStorage coreLocalStorage, long newRefreshIntervalMs) {
        long oldRefreshInterval = coreLocalStorage.getLastConfigRefreshWorkScheduleIntervalMs();
        Log.d(TAG, "rescheduleWorkIfNeeded(), called with: newRefreshIntervalMs = [" + newRefreshIntervalMs + "] oldRefreshInterval = [" + oldRefreshInterval + "]");
        if (shouldRescheduleWork(applicationContext, newRefreshIntervalMs, oldRefreshInterval)) {
            cancelRefreshConfigWork(applicationContext);
            scheduleRemoteConfigRefreshWork(applicationContext, coreLocalStorage, newRefreshIntervalMs);
            Log.i(TAG, "rescheduleWorkIfNeeded: work has been rescheduled");
        }
    }

    public static void scheduleRemoteConfigRefreshWork(@NonNull Context applicationContext, CoreLocalStorage coreLocalStorage, long refreshIntervalMs) {
        Log.d(TAG, "scheduleRemoteConfigRefreshWork(): called");
        try {
            final WorkManager workContext = WorkManager.getInstance(applicationContext);
            //push work to worker queue
            Map<String, Object> bundleData = new LinkedHashMap<>();
            // The input data keeps the interval as it was passed in, before it is raised to the
            // minimum.
            bundleData.put(BUNDLE_EXTRAS_REFRESH_INTERVAL_MS, refreshIntervalMs);
            // Example: 600000 ms (10 min) becomes 900000 ms, -1 also becomes 900000 ms, and
            // 3600000 ms stays as it is.
            long workIntervalTimeMs = Math.max(REFRESH_WORK_MINIMUM_INTERVAL_MS, refreshIntervalMs);
            // Stores the raised value, which is what shouldRescheduleWork later compares a new
            // raised interval against.
            coreLocalStorage.setLastConfigRefreshWorkScheduleIntervalMs(workIntervalTimeMs);

            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(
                    RemoteConfigRefreshWork.class, workIntervalTimeMs, TimeUnit.MILLISECONDS);
            builder.addTag(UNIQUE_CONFIG_REFRESH_WORK_NAME);
            Data data = new Data.Builder().putAll(bundleData).build();
            builder.setInputData(data);
            // REPLACE cancels any existing job under this name before starting the new one, so at
            // most one refresh job exists.
            workContext.enqueueUniquePeriodicWork(UNIQUE_CONFIG_REFRESH_WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, builder.build());
        } catch (Exception e) {
            // Any failure from WorkManager or storage is logged and swallowed, and the caller is
            // not told.
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns true when the new interval is -1 or, raised to the minimum, differs from the stored one, or when it is
     * unchanged and the work looks finished. Any exception, including one from the blocking query,
     * yields false.
     */
    private static boolean shouldRescheduleWork(@NonNull Context applicationContext, long newRefreshIntervalMs, long oldRefreshInterval) {
        Log.d(TAG, "shouldRescheduleWork(): called ");
        boolean rescheduleNeeded = false;
        try {
            WorkManager workContext = WorkManager.getInstance(applicationContext);
            // Blocks the calling thread until the status query completes.
            List<WorkInfo> workSpecs = workContext.getWorkInfosForUniqueWork(UNIQUE_CONFIG_REFRESH_WORK_NAME).get();
            boolean lastTaskFinished = true;
            if (!workSpecs.isEmpty()) {
                // The flag ends up set by the last entry in the list. FAILED or CANCELLED counts
                // as finished, and any other state counts as not finished. An empty list counts as
                // finished.
                for (WorkInfo entry : workSpecs) {
                    WorkInfo.State state = entry.getState();
                    if (state != WorkInfo.State.FAILED && state != WorkInfo.State.CANCELLED) {
                        lastTaskFinished = false;
                    } else {
                        lastTaskFinished = true;
                    }
                }
            }
            // Example: if the stored value is 900000 and the new value is 600000, the new one
            // raises to 900000, so the interval is unchanged and the result depends only on
            // whether the job looks finished. A new value of 1800000 differs and forces a
            // reschedule.
            if (newRefreshIntervalMs == -1 || Math.max(REFRESH_WORK_MINIMUM_INTERVAL_MS, newRefreshIntervalMs) != oldRefreshInterval) {
                Log.d(TAG, "shouldRescheduleWork: work interval has changed, reschedule it again");
                rescheduleNeeded = true;
            } else {
                rescheduleNeeded = lastTaskFinished ;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        return rescheduleNeeded;
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        Log.d(TAG, "startWork() called ");
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<Result>() {
            @Override
            public Object attachCompleter(@NonNull CallbackToFutureAdapter.Completer<Result> completer) {
                final InternalSdkPlusCoreInitCallback callback = new InternalSdkPlusCoreInitCallback() {
                    @Override
                    public void onSdkPlusCoreInitFailed(Throwable t) {
                        Logger.e(TAG, "onSdkPlusCoreInitFailed " + t.getMessage());
                        completer.set(Result.success());
                    }

                    @Override
                    public void onSdkPlusCoreInitSuccessful(ISdkPlusCore sdkPlusCore) {

                        sdkPlusCore.getConfigManager().triggerAsyncConfigsUpdate(new ConfigManager.AsyncConfigsUpdateCallback() {
                            @Override
                            public void onConfigUpdateFailed(Throwable throwable) {
                                Logger.e(TAG, "onConfigUpdateFailed " + throwable.getMessage());
                                completer.set(Result.success());
                            }

                            @Override
                            public void onConfigUpdatedSuccessfully() {
                                Log.d(TAG, "onConfigUpdatedSuccessfully: called");
                                completer.set(Result.success());
                            }
                        });
                    }
                };

                // The core lookup is asynchronous, and the completer is set from whichever
                // callback above runs.
                BridgeInternalCore.getSdkPlusCoreAsync(callback);
                // The returned object serves only as the future's debug label for
                // CallbackToFutureAdapter.
                return callback;
            }
        });
    }
}
