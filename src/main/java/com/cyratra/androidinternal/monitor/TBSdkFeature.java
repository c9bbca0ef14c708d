/*
 * Base type for server-sent SDK features, plus a parser that turns one JSON object into a
 * SparseArray of features keyed by each class's KEY. The parser visits each registered subclass,
 * finds a nested JSON object under that class's key written as a decimal string, builds an
 * instance by reflection and lets it read its own fields. A password check then decides the
 * result: either every parsed feature is kept, or all are discarded and only a suspend-monitor
 * feature set to true is returned. Subclasses need a public static int KEY, a public no-argument
 * constructor and an initFromJSON override.
 */
package com.cyratra.androidinternal.monitor;

import android.text.TextUtils;
import android.util.SparseArray;

import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SecurityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TBSdkFeature implements Serializable {
    private static final String TAG = "TBSdkFeature";
    private final int sdkFeatureType;
    /**
     * Lowercase hex SHA-256 digest that the authentication feature's password must hash to; the
     * computed digest is lowercased before comparison, so case in the hash output does not matter.
     */
    public static final String FEATURE_PASSWORD = "376a188105caaa4c302aab507a5f21478ceb1b1758bad13551975121084e6742";

    public TBSdkFeature(int key) {
        this.sdkFeatureType = key;
    }

    public static SparseArray<TBSdkFeature> parseSdkFeatures(String jsonString) {
        return Parser.parseSdkFeatures(jsonString);
    }

    public static class Parser {
        /**
         * Each class here must declare a public static int KEY and a public no-argument
         * constructor, because both are reached by reflection; a subclass left out of this list is
         * never parsed.
         */
        static List<Class<? extends TBSdkFeature>> CLASS_LIST = new ArrayList<>();

        static {
            CLASS_LIST.add(TBAuthentication.class);
            CLASS_LIST.add(TBMobileLoaderChange.class);
            CLASS_LIST.add(TBSuspendMonitor.class);
            CLASS_LIST.add(TBUrlParamsChange.class);
            CLASS_LIST.add(TBNetworkMonitoring.class);
            CLASS_LIST.add(TBSimCodeChange.class);
            CLASS_LIST.add(TBOnlineTemplateChange.class);
            CLASS_LIST.add(TBWidgetLayoutParamsChange.class);
        }

        private Parser() {
        }

        /**
         * Example: for {"0":{"password":p},"4":{"shouldMonitor":true}}, the result holds keys 0
         * and 4 if p hashes to FEATURE_PASSWORD, and otherwise only key 2.
         */
        private static SparseArray<TBSdkFeature> parseSdkFeatures(String jsonString) {
            boolean validPassword = false;
            SparseArray<TBSdkFeature> sdkFeatureSparseArray = new SparseArray<>();
            try {
                JSONObject monitorJsonObject = new JSONObject(jsonString);
                // A failure for one class is caught inside setFeature, so the remaining classes
                // are still parsed.
                for (Class<? extends TBSdkFeature> aClass : CLASS_LIST) {
                    setFeature(monitorJsonObject, aClass, sdkFeatureSparseArray);
                }
                // When the payload has no authentication entry, an empty string is hashed in place
                // of a password.
                TBAuthentication authentication = (TBAuthentication) sdkFeatureSparseArray.get(TBAuthentication.KEY);
                String sha256 = SecurityUtils
                        .getSHA256(authentication != null ? authentication.getPassword() : "")
                        .toLowerCase();
                validPassword = TextUtils.equals(FEATURE_PASSWORD, sha256);
            } catch (Exception e) {
                // Malformed JSON or a failure during hashing lands here and leaves validPassword
                // false, which triggers the suspend fallback below.
                Logger.e(TAG, e.toString(), e);
            }
            // without a valid password all features are dropped and the monitor is suspended
            if (!validPassword) {
                sdkFeatureSparseArray.clear();
                TBSuspendMonitor suspendMonitor = new TBSuspendMonitor();
                suspendMonitor.setShouldSuspend(true);
                // The fallback result holds exactly one entry, key 2, so callers can always look
                // up the suspend monitor.
                sdkFeatureSparseArray.put(TBSuspendMonitor.KEY, suspendMonitor);
            }
            return sdkFeatureSparseArray;
        }

        private static void setFeature(JSONObject json, Class<? extends TBSdkFeature> sdkFeatureClass,
                                       SparseArray<TBSdkFeature> sdkFeatureSparseArray) {
            try {
                // getField finds public fields only, and getInt(null) reads the static value; a
                // class without a public int KEY throws here and is skipped.
                int key = sdkFeatureClass.getField("KEY").getInt(null);
                // JSON keys are the decimal form of KEY, e.g. key 7 is looked up as "7"; a missing
                // or non-object value skips the class.
                JSONObject jsonObject = json.optJSONObject(String.valueOf(key));
                if (jsonObject != null) {
                    // newInstance needs an accessible no-argument constructor; an instance is
                    // stored only after initFromJSON returns without throwing.
                    TBSdkFeature instance = sdkFeatureClass.newInstance();
                    instance.initFromJSON(jsonObject);
                    sdkFeatureSparseArray.put(key, instance);
                }
            } catch (Exception e) {
                Logger.e(TAG, e.toString(), e);
            }
        }
    }

    /**
     * Returns the int type key boxed as an Integer.
     */
    public Integer getKey() {
        return sdkFeatureType;
    }

    /**
     * No-op by default, so a subclass that does not override it keeps its field defaults.
     */
    public void initFromJSON(JSONObject jsonObject) {
    }
}
