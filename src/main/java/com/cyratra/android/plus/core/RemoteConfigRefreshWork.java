package com.cyratra.android.plus.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;

import com.cyratra.android.plus.common.ISdkPlusCore;
import com.cyratra.androidinternal.utils.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AsyncWorker;
import unnamed.Completer;
import unnamed.CompleterAttacher;
import unnamed.DatabaseQueryAction;
import unnamed.ExecutorFutureAttacher;
import unnamed.FutureHelper;
import unnamed.InputData;
import unnamed.ListenableFuture;
import unnamed.PeriodicRequest;
import unnamed.PeriodicWorkRequestBuilder;
import unnamed.ResultSuccess;
import unnamed.SerialTaskExecutor;
import unnamed.TaskExecutor;
import unnamed.WorkContext;
import unnamed.WorkDataUtils;
import unnamed.WorkDefinition;
import unnamed.WorkInfoEntry;
import unnamed.WorkQueryCallback;
import unnamed.WorkRequestBuilder;
import unnamed.WorkState;
import unnamed.WorkTaskExecutor;

/**
 *  A background work that triggers periodically to ask the remote for new configs.
 *  The periodic time is set according to the config value.
 *
 *  */
public class RemoteConfigRefreshWork extends AsyncWorker {
    private final static String TAG = RemoteConfigRefreshWork.class.getSimpleName();
    /**
     * Floor for the period. A smaller requested interval is raised to it, e.g. a 5 minute config
     * (300000 ms) is scheduled at 900000 ms.
     */
    private final static long REFRESH_WORK_MINIMUM_INTERVAL_MS = 15 * 60 * 1000; //15 min
    private final static String UNIQUE_CONFIG_REFRESH_WORK_NAME = "TBRemoteConfigRefreshWork";
    private static final String BUNDLE_EXTRAS_REFRESH_INTERVAL_MS = "com.cyratra.android.plus.core.remote_config.extras.refreshIntervalMs";

    public RemoteConfigRefreshWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void cancelRefreshConfigWork(Context context) {
        try {
            WorkContext.getInstance(context).cancelUniqueWork(UNIQUE_CONFIG_REFRESH_WORK_NAME);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

    }

    /**
     * Replaces the unique periodic work only when shouldRescheduleWork says so. The old work is
     * cancelled before the new one is queued under the same name.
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
            final WorkContext workContext = WorkContext.getInstance(applicationContext);
            //push work to worker queue
            Map<String, Object> bundleData = new LinkedHashMap<>();
            // The requested interval goes into the input data as given, before the minimum is
            // applied.
            bundleData.put(BUNDLE_EXTRAS_REFRESH_INTERVAL_MS, refreshIntervalMs);
            long workIntervalTimeMs = Math.max(REFRESH_WORK_MINIMUM_INTERVAL_MS, refreshIntervalMs);
            // The clamped interval is stored, and it is stored before the request is built, so it
            // is kept even if enqueueing later throws.
            coreLocalStorage.setLastConfigRefreshWorkScheduleIntervalMs(workIntervalTimeMs);

            WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(
                    RemoteConfigRefreshWork.class, workIntervalTimeMs, TimeUnit.MILLISECONDS);
            ((Set) builder.tags).add(UNIQUE_CONFIG_REFRESH_WORK_NAME);
            InputData data = new InputData(bundleData);
            WorkDataUtils.validateInputData(data);
            ((WorkDefinition) builder.workSpec).inputData = data;
            workContext.enqueueUnique(UNIQUE_CONFIG_REFRESH_WORK_NAME, (PeriodicRequest) builder.build());
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Returns true when the new interval is -1 or differs from the stored one, or when it is
     * unchanged and the work looks finished. Any exception, including one from the blocking query,
     * yields false.
     */
    private static boolean shouldRescheduleWork(@NonNull Context applicationContext, long newRefreshIntervalMs, long oldRefreshInterval) {
        Log.d(TAG, "shouldRescheduleWork(): called ");
        boolean rescheduleNeeded = false;
        try {
            WorkContext workContext = WorkContext.getInstance(applicationContext);
            WorkDatabase workDatabase = workContext.workDatabase;

            TaskExecutor taskExecutor = workContext.taskExecutor;
            WorkQueryCallback query = new WorkQueryCallback(UNIQUE_CONFIG_REFRESH_WORK_NAME, 3);
            SerialTaskExecutor serialExecutor = (SerialTaskExecutor) ((WorkTaskExecutor) taskExecutor).serialExecutor;
            DatabaseQueryAction delegate = new DatabaseQueryAction(6, query, workDatabase);
            // Blocks the calling thread until the status query on the serial executor completes.
            List<WorkInfoEntry> workSpecs = (List<WorkInfoEntry>) FutureHelper.create(new ExecutorFutureAttacher(serialExecutor, "loadStatusFuture", delegate)).result.get();
            // An empty list leaves this true, so with an unchanged interval the work is scheduled
            // again.
            boolean lastTaskFinished = true;
            if (!workSpecs.isEmpty()) {
                // Each entry overwrites the flag, so after the loop it holds the state of the
                // final entry only: true when that entry is FAILED or CANCELLED.
                for (WorkInfoEntry entry : workSpecs) {
                    WorkState state = entry.state;
                    if (state != WorkState.FAILED && state != WorkState.CANCELLED) {
                        lastTaskFinished = false;
                    } else {
                        lastTaskFinished = true;
                    }
                }
            }
            if (newRefreshIntervalMs == -1 || newRefreshIntervalMs != oldRefreshInterval) {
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
    public ListenableFuture startWork() {
        Log.d(TAG, "startWork() called ");
        return FutureHelper.create(new CompleterAttacher() {
            @Override
            public Object attachCompleter(@NonNull Completer completer) {
                final InternalSdkPlusCoreInitCallback callback = new InternalSdkPlusCoreInitCallback() {
                    @Override
                    public void onSdkPlusCoreInitFailed(Throwable t) {
                        Logger.e(TAG, "onSdkPlusCoreInitFailed " + t.getMessage());
                        completer.set(new ResultSuccess());
                    }

                    @Override
                    public void onSdkPlusCoreInitSuccessful(ISdkPlusCore sdkPlusCore) {

                        sdkPlusCore.getConfigManager().triggerAsyncConfigsUpdate(new ConfigManager.AsyncConfigsUpdateCallback() {
                            @Override
                            public void onConfigUpdateFailed(Throwable throwable) {
                                Logger.e(TAG, "onConfigUpdateFailed " + throwable.getMessage());
                                completer.set(new ResultSuccess());
                            }

                            @Override
                            public void onConfigUpdatedSuccessfully() {
                                Log.d(TAG, "onConfigUpdatedSuccessfully: called");
                                completer.set(new ResultSuccess());
                            }
                        });
                    }
                };

                BridgeInternalCore.getSdkPlusCoreAsync(callback);
                return callback;
            }
        });
    }
}
