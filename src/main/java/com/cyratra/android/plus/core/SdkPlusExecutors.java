/*
 * Supplies the SDK+ executors: one that posts to the main thread, two separate work-stealing pools
 * for worker and network tasks, and a single-thread executor for disk IO, so disk tasks run one at
 * a time in submission order.
 */
package com.cyratra.android.plus.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SdkPlusExecutors {
    private final Executor mainThreadExecutor;

    private final Executor workerThreadExecutor;
    private final Executor networkExecutor;
    private final Executor diskIOExecutor;

    public SdkPlusExecutors() {
        mainThreadExecutor = new MainThreadExecutor();
        this.workerThreadExecutor = getWorkerExecutor();
        this.networkExecutor = getWorkerExecutor();
        this.diskIOExecutor = Executors.newSingleThreadExecutor();
    }

    private static Executor getWorkerExecutor() {
        // Each call makes a new pool sized to the available processors, so worker and network
        // tasks never share threads.
        return Executors.newWorkStealingPool();
    }

    public Executor getDiskIOExecutor() {
        return diskIOExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public Executor getWorkerThreadExecutor() {
        return workerThreadExecutor;
    }

    public static class MainThreadExecutor implements Executor {

        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            // post always queues the command, even when called on the main thread, so it runs
            // later rather than inline.
            mainThreadHandler.post(command);
        }
    }
}
