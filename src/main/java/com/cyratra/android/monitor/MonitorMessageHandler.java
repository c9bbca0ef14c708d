package com.cyratra.android.monitor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cyratra.androidinternal.MonitorManager;
import com.cyratra.androidinternal.utils.Logger;

/**
 * Receives the SDK monitor's answer to the feature set request of SDK Plus: the features replace
 * those of the state and are stored, so the next start reads them before the monitor answers.
 */
public class MonitorMessageHandler extends Handler {

    private static final String TAG = MonitorMessageHandler.class.getSimpleName();
    private static final String FEATURES_STORAGE_KEY = "tb_features";

    private final MonitorLocalState mState;

    public MonitorMessageHandler(MonitorLocalState state) {
        super(Looper.getMainLooper());
        mState = state;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MonitorManager.MSG_GET_FEATURE_SET) {
            return;
        }
        Bundle data = msg.getData();
        String featuresJson = data == null ? null : data.getString(MonitorManager.MONITOR_FEATURE_SET_LIST);
        // A missing or empty list leaves the features as they are.
        if (TextUtils.isEmpty(featuresJson)) {
            return;
        }
        try {
            mState.features = FeatureSetParser.parse(featuresJson, true);
            if (mState.storage != null) {
                mState.storage.putString(FEATURES_STORAGE_KEY, featuresJson);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to parse the monitor features: " + e.getMessage());
        }
    }
}
