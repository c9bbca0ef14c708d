package com.cyratra.android;

import android.os.Handler;
import android.os.Looper;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.utils.TBLLogger;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * The fetch queue the classic units of a page share. In "serial" mode (the default) a unit fetches
 * only after the one before it loaded, failed or ran out of time ("syncUnitsTimeout", 12 s by
 * default); in "parallel" mode every unit fetches at once.
 */
public class TBLClassicFetchManager {

    private static final String TAG = TBLClassicFetchManager.class.getSimpleName();
    public static final String SERIAL = "serial";
    public static final String PARALLEL = "parallel";
    private static final long DEFAULT_TIMEOUT_MS = 12000L;
    private static final String TIMEOUT_CONFIG_KEY = "syncUnitsTimeout";

    private final TBLNetworkManager mNetworkManager;
    private final LinkedList<WeakReference<TBLClassicUnit>> mQueue = new LinkedList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final long mTimeoutMs;
    private String mMode = SERIAL;
    private TBLClassicUnit mFetchingUnit;
    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onFetchTimeout();
        }
    };

    public TBLClassicFetchManager(TBLNetworkManager networkManager, TBLConfigManager configManager) {
        mNetworkManager = networkManager;
        mTimeoutMs = configManager != null ? configManager.getLongProperty(DEFAULT_TIMEOUT_MS, TIMEOUT_CONFIG_KEY) : DEFAULT_TIMEOUT_MS;
    }

    public synchronized void setMode(String mode) {
        mMode = PARALLEL.equals(mode) ? PARALLEL : SERIAL;
    }

    public synchronized String getMode() {
        return mMode;
    }

    /**
     * Queues the unit's fetch; in parallel mode it starts at once.
     */
    public synchronized void addUnitToQueue(TBLClassicUnit unit) {
        if (unit == null) {
            return;
        }
        if (PARALLEL.equals(mMode)) {
            unit.startFetch();
            return;
        }
        mQueue.add(new WeakReference<>(unit));
        if (mFetchingUnit == null) {
            fetchNext();
        }
    }

    /**
     * The unit loaded or failed; the next queued unit may fetch.
     */
    public synchronized void onUnitFetchFinished(TBLClassicUnit unit) {
        if (unit != null && unit == mFetchingUnit) {
            mHandler.removeCallbacks(mTimeoutRunnable);
            mFetchingUnit = null;
            fetchNext();
        }
    }

    private synchronized void onFetchTimeout() {
        TBLClassicUnit unit = mFetchingUnit;
        if (unit == null) {
            return;
        }
        String message = TAG + " | fetch of placement " + unit.getPlacement() + " timed out after " + mTimeoutMs + " ms";
        TBLLogger.d(TAG, message);
        if (mNetworkManager != null) {
            mNetworkManager.getKustoHandler().sendEventToKusto(new TBLGlobalMessageKustoReport(message), null);
        }
        mFetchingUnit = null;
        fetchNext();
    }

    private void fetchNext() {
        while (!mQueue.isEmpty()) {
            TBLClassicUnit unit = mQueue.pop().get();
            // Units collected meanwhile are skipped.
            if (unit != null) {
                mFetchingUnit = unit;
                mHandler.postDelayed(mTimeoutRunnable, mTimeoutMs);
                unit.startFetch();
                return;
            }
        }
    }
}
