package com.cyratra.androidinternal.js;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyratra.androidinternal.monitor.TBSdkFeature;

/**
 * Handler that applies SDK feature lists received in messages.
 */
class SdkJSMonitorHandler extends Handler {

    /**
     * The no-argument Handler binds to the constructing thread's Looper, which must exist.
     */
    public SdkJSMonitorHandler() {}

    @Override
    public void handleMessage(Message msg) {
        //Extract data in message
        final BaseBundle data = msg.getData();
        // Only message 232 is acted on. All other messages are ignored.
        switch (msg.what) {
            case 232:
                try {
                    final String featureList = data.getString("MONITOR_FEATURE_SET_LIST");
                    // A missing or empty list leaves the current features unchanged.
                    if (!TextUtils.isEmpty(featureList)) {
                        //Extract features and set them
                        final SparseArray<TBSdkFeature> features = TBSdkFeature.parseSdkFeatures(featureList);
                        // The parsed set replaces the features that MonitorWebViewClient reads by
                        // id.
                        TaboolaJs.getInstance().setSdkFeatures(features);
                    }
                } catch (Exception e) {
                    //A feature list that fails to parse is ignored.
                }
                break;
        }
    }
}
