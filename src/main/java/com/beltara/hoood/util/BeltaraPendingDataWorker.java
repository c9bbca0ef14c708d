/*
 * Minimal WorkManager worker that logs each run and reports retry while the app is in the
 * foreground and success otherwise. It does no other work.
 */
package com.beltara.hoood.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.NetworkRestoreCallback;

public class BeltaraPendingDataWorker extends Worker {


    /**
     * The log tag is the simple name of NetworkRestoreCallback, not of this class.
     */
    public static final String TAG = NetworkRestoreCallback.class.getSimpleName();
    public final Context context;
    public BeltaraPendingDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        Log.i(TAG, "doWork");

        // Returning retry asks WorkManager to run the work again later under its backoff policy,
        // until a run finds the app in the background.
        if(BeltaraUtils.isAppInForeground(context)){
            return ListenableWorker.Result.retry();
        }
        return ListenableWorker.Result.success();
    }
}
