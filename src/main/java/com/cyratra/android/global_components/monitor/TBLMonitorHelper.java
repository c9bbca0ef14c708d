package com.cyratra.android.global_components.monitor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import com.cyratra.android.global_components.configuration.TBLConfigManager;
import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLMonitorUtils;
import com.cyratra.android.utils.TBLSdkDetailsHelper;
import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.monitor.TBSdkFeature;
import com.cyratra.androidinternal.monitor.TBSuspendMonitor;

import java.lang.ref.WeakReference;

/**
 * The SDK's link to the SDK monitor app (a debugging app): binds to it when it is installed, asks
 * it for its feature set and answers what the features enable. Without the monitor app every
 * check answers false.
 */
public class TBLMonitorHelper {

    private static final String TAG = TBLMonitorHelper.class.getSimpleName();

    private final TBLConfigManager mConfigManager;
    private SparseArray<TBSdkFeature> mSdkFeatures;
    private Boolean mIsMonitorInstalled;
    private MonitorManager mMonitorManager;
    private Messenger mReplyMessenger;

    public TBLMonitorHelper(TBLConfigManager configManager) {
        mConfigManager = configManager;
    }

    /**
     * Binds to the monitor app and asks it for its feature set. The installation check runs once;
     * later calls only ask again for the features.
     */
    public void initialize(Context context, String sdkDetails) {
        if (context == null) {
            TBLLogger.e(TAG, "Monitor cannot work with null context.");
            return;
        }
        if (mIsMonitorInstalled == null) {
            mIsMonitorInstalled = TBLMonitorUtils.isSdkMonitorInstalled(context);
        }
        if (!mIsMonitorInstalled) {
            return;
        }
        if (mMonitorManager == null) {
            mMonitorManager = MonitorManager.getInstance(TBLSdkDetailsHelper.getApplicationName(context));
            mMonitorManager.bindService(context);
        }
        if (mReplyMessenger == null) {
            mReplyMessenger = new Messenger(new FeatureSetHandler(this));
        }
        mMonitorManager.sendGetFeatureSet(mReplyMessenger, sdkDetails);
    }

    public void setSdkFeatures(SparseArray<TBSdkFeature> sdkFeatures) {
        mSdkFeatures = sdkFeatures;
    }

    /**
     * The feature of that key the monitor sent, or null.
     */
    public TBSdkFeature getSdkFeature(int key) {
        SparseArray<TBSdkFeature> features = mSdkFeatures;
        return features == null ? null : features.get(key);
    }

    /**
     * The monitor connection, null until initialize binds it.
     */
    public MonitorManager getMonitorManager() {
        return mMonitorManager;
    }

    /**
     * True while the monitor app is installed, bound and has not suspended monitoring.
     */
    public boolean isSdkMonitorEnabled() {
        if (mIsMonitorInstalled == null || !mIsMonitorInstalled || mMonitorManager == null) {
            return false;
        }
        TBSdkFeature suspend = getSdkFeature(TBSuspendMonitor.KEY);
        return !(suspend instanceof TBSuspendMonitor) || !((TBSuspendMonitor) suspend).isShouldSuspend();
    }

    /**
     * While the monitor is enabled the SDK logs at debug level whatever level the app set.
     */
    public Boolean isForceDebugLogging() {
        return isSdkMonitorEnabled();
    }

    /**
     * The debug parameters of third party demand go into fetch requests only while monitoring.
     */
    public boolean shouldAddTrcDebugParametersToFetchRequest() {
        return isSdkMonitorEnabled();
    }

    /**
     * The real time bidding match key of the Meta network goes into fetch requests only while
     * monitoring.
     */
    public boolean shouldAddTrcRtcMatchMetaNetwork() {
        return isSdkMonitorEnabled();
    }

    public TBLConfigManager getConfigManager() {
        return mConfigManager;
    }

    /**
     * Receives the monitor's answer to the feature set request on the main thread.
     */
    private static class FeatureSetHandler extends Handler {
        private final WeakReference<TBLMonitorHelper> mHelper;

        FeatureSetHandler(TBLMonitorHelper helper) {
            super(Looper.getMainLooper());
            mHelper = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            TBLMonitorHelper helper = mHelper.get();
            if (helper == null || msg.what != MonitorManager.MSG_GET_FEATURE_SET) {
                return;
            }
            Bundle data = msg.getData();
            String features = data == null ? null : data.getString(MonitorManager.MONITOR_FEATURE_SET_LIST);
            if (features != null) {
                helper.setSdkFeatures(TBSdkFeature.parseSdkFeatures(features));
            }
        }
    }
}
