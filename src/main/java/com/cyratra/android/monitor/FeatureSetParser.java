package com.cyratra.android.monitor;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.monitor.TBSdkFeature;
import com.cyratra.androidinternal.monitor.TBSuspendMonitor;
import com.cyratra.androidinternal.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Reads the feature set the SDK monitor sends: a JSON object whose members are named by feature
 * key ("2" suspends monitoring, "8" carries the SDK Plus parameters).
 */
@Keep
public class FeatureSetParser {

    private static final String TAG = FeatureSetParser.class.getSimpleName();

    /**
     * The SDK Plus features of the JSON, by key. With checkAuthentication, the set is first checked
     * the way the SDK checks its own monitor features: without a valid password every feature is
     * dropped and monitoring is suspended.
     */
    public static HashMap<Integer, TBSdkFeature> parse(String featuresJson, boolean checkAuthentication) throws JSONException {
        HashMap<Integer, TBSdkFeature> features = new HashMap<>();
        if (checkAuthentication) {
            TBSdkFeature suspend = TBSdkFeature.parseSdkFeatures(featuresJson).get(TBSuspendMonitor.KEY);
            if (suspend instanceof TBSuspendMonitor && ((TBSuspendMonitor) suspend).isShouldSuspend()) {
                TBSuspendMonitorPlus suspendMonitorPlus = new TBSuspendMonitorPlus();
                suspendMonitorPlus.setShouldSuspend(true);
                features.put(TBSuspendMonitorPlus.KEY, suspendMonitorPlus);
                return features;
            }
        }
        JSONObject json = new JSONObject(featuresJson);
        putFeature(json, new TBSuspendMonitorPlus(), features);
        putFeature(json, new TBPlusFeaturesParams(), features);
        Logger.d(TAG, "parse | features: " + features.keySet());
        return features;
    }

    private static void putFeature(JSONObject json, TBSdkFeature feature, HashMap<Integer, TBSdkFeature> features) {
        JSONObject featureJson = json.optJSONObject(String.valueOf(feature.getKey()));
        if (featureJson != null) {
            feature.initFromJSON(featureJson);
            features.put(feature.getKey(), feature);
        }
    }
}
