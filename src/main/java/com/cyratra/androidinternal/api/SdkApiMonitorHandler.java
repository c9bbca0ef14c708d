/*
 * Runs on the thread of the Looper it is given; for message type 232 it reads a feature list
 * string from the message bundle, parses it and stores the result on the TaboolaApi singleton,
 * ignoring every other type.
 */
package com.cyratra.androidinternal.api;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyratra.androidinternal.monitor.TBSdkFeature;

class SdkApiMonitorHandler extends Handler {

    public SdkApiMonitorHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        BaseBundle bundle = msg.getData();
        int type = msg.what;
        // 232: save SDK monitor configuration
        if (type == 232) {
            try {
                String featuresAsString = bundle.getString("MONITOR_FEATURE_SET_LIST");
                // A missing or empty string leaves the stored features unchanged.
                if(!TextUtils.isEmpty(featuresAsString)) {
                    SparseArray<TBSdkFeature> features = TBSdkFeature.parseSdkFeatures(featuresAsString);
                    TaboolaApi.getInstance().setSdkFeatures(features);
                }
            } catch (Exception e) {
                // crash free;
            }
        }
    }

}
