/*
 * Runs background work on one shared fixed-size executor sized to the processor count, accepting
 * plain Runnables and Callables that produce a Bitmap.
 */
package com.beltara.hoood.transport;

import android.graphics.Bitmap;

import com.beltara.hoood.util.BeltaraLogUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BeltaraThreadPool {

    private static final String TAG = BeltaraThreadPool.class.getSimpleName();
    private static BeltaraThreadPool mPool;
    private final ExecutorService mPoolExecutor;

    public static BeltaraThreadPool getInstance() {
        if (mPool == null) {
            mPool = new BeltaraThreadPool();
        }
        return mPool;
    }

    public BeltaraThreadPool() {
        BeltaraLogUtils.i(TAG, "pool size: " + Runtime.getRuntime().availableProcessors());
        // With 4 processors, 4 tasks run at once and further tasks wait in the executor's queue.
        mPoolExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    /**
     * Tasks run only once getInstance has set mPool; a directly constructed pool does nothing
     * before then. Failures such as a null runnable throwing NullPointerException are printed and
     * dropped.
     */
    public synchronized void add(Runnable r) {
        try {
            if (mPool != null) {
                mPoolExecutor.execute(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of a Future when mPool is unset or submission fails, so callers must
     * check before calling get.
     */
    public Future<Bitmap> add(Callable<Bitmap> task) {
        synchronized (this) {
            try {
                if (mPool == null) return null;
                return mPoolExecutor.submit(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
