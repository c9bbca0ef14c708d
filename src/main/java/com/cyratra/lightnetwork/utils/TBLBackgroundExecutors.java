/*
 * Runs work on one shared background thread, so tasks run one at a time in the order they are
 * submitted. The context variant hands its task the application context rather than the context
 * passed in. It drops the task with a warning when either context is null.
 */
package com.cyratra.lightnetwork.utils;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TBLBackgroundExecutors {

    public interface ContextTask {
        void run(Context appContext);
    }

    private static final String TAG = TBLBackgroundExecutors.class.getSimpleName();
    /**
     * Created when the class loads and never shut down. Tasks queue behind one another, so a slow
     * task delays every later one.
     */
    private static final ExecutorService INIT_EXECUTOR = Executors.newSingleThreadExecutor();

    private TBLBackgroundExecutors() {
    }

    public static void execute(Runnable runnable) {
        INIT_EXECUTOR.execute(runnable);
    }

    public static void executeWithAppContext(Context context, String componentName, ContextTask task) {
        if (context == null) {
            Log.w(TAG, componentName + ": context is null, skipping background task");
            return;
        }

        // Only the application context is captured in the queued task, so a shorter-lived context
        // such as an Activity is not held while the task waits.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            Log.w(TAG, componentName + ": application context is null, skipping background task");
            return;
        }

        INIT_EXECUTOR.execute(() -> task.run(appContext));
    }
}
