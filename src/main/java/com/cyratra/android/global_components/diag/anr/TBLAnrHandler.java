package com.cyratra.android.global_components.diag.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.global_components.network.requests.kusto.TBLGlobalMessageKustoReport;
import com.cyratra.android.utils.TBLLogger;

/**
 * Watches the main thread for "application not responding" stalls: a tick is posted to the main
 * looper every interval, and a watcher thread reports when a tick was not run within the timeout.
 * The "disableAnrHandler" setting stops it for good: its posted ticks (tagged with the token) are
 * removed and disabled is set.
 */
public class TBLAnrHandler {

    private static final String TAG = TBLAnrHandler.class.getSimpleName();
    private static final long INTERVAL_MS = 1000L;
    private static final long DEFAULT_TIMEOUT_MS = 5000L;
    private static final String TIMEOUT_CONFIG_KEY = "anrTimeout";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object token = new Object();
    public volatile boolean disabled;

    private final long mTimeoutMs;
    private TBLNetworkManager mNetworkManager;
    private volatile long mLastTickMillis = SystemClock.uptimeMillis();
    private volatile boolean mReported;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLastTickMillis = SystemClock.uptimeMillis();
            mReported = false;
            if (!disabled) {
                handler.postAtTime(this, token, SystemClock.uptimeMillis() + INTERVAL_MS);
            }
        }
    };

    public TBLAnrHandler(Context context, TBLConfigManager configManager) {
        mTimeoutMs = configManager != null ? configManager.getLongProperty(DEFAULT_TIMEOUT_MS, TIMEOUT_CONFIG_KEY) : DEFAULT_TIMEOUT_MS;
    }

    /**
     * Starts the ticks and the watcher; stalls are reported through the network manager.
     */
    public void start(TBLNetworkManager networkManager) {
        mNetworkManager = networkManager;
        handler.postAtTime(mTick, token, SystemClock.uptimeMillis());
        Thread watcher = new Thread(this::watch, TAG);
        watcher.setDaemon(true);
        watcher.start();
    }

    private void watch() {
        while (!disabled) {
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            long stalledFor = SystemClock.uptimeMillis() - mLastTickMillis;
            // One report per stall: the next tick that runs clears the flag.
            if (!disabled && !mReported && stalledFor >= mTimeoutMs) {
                mReported = true;
                String message = TAG + " | main thread not responding for " + stalledFor + " ms";
                TBLLogger.e(TAG, message);
                if (mNetworkManager != null) {
                    mNetworkManager.getKustoHandler().sendEventToKusto(new TBLGlobalMessageKustoReport(message), null);
                }
            }
        }
    }
}
