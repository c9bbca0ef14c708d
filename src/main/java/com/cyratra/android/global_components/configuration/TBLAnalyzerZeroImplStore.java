package com.cyratra.android.global_components.configuration;

import android.content.Context;
import android.text.TextUtils;

import com.cyratra.android.utils.TBLLogger;
import com.cyratra.android.utils.TBLMonitorUtils;
import com.cyratra.android.utils.TBLSharedPrefUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single owner of the QA "analyzer" zero-implementation override.
 */
class TBLAnalyzerZeroImplStore {
    private static final String TAG = "TBLAnalyzerZeroImplStore";

    private final Context mContext;

    /** Held in memory; null until either populated from prefs or assigned. */
    private volatile JSONObject mZeroImplAnalyzerObject;

    /**
     * Without the monitor, the persisted override is wiped and the in-memory value stays null, so
     * no analyzer override applies.
     */
    TBLAnalyzerZeroImplStore(Context context) {
        mContext = context;
        if (!TBLMonitorUtils.isSdkMonitorInstalled(mContext)) {
            // If monitor is not installed, make sure no stale analyzer override
            // persists in shared prefs.
            TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(mContext, null);
            return;
        }
        String storedOverride = TBLSharedPrefUtil.getZeroImplAnalyzerOverride(mContext);
        if (TextUtils.isEmpty(storedOverride)) {
            return;
        }
        try {
            // If the stored text fails to parse, the field stays null and isFromAnalyzer() reports
            // false.
            mZeroImplAnalyzerObject = new JSONObject(storedOverride);
        } catch (JSONException e) {
            TBLLogger.w(TAG, "analyzer override in prefs was invalid JSON, ignoring: " + e.getMessage());
        }
    }

    /**
     * Returns the currently cached analyzer override, or {@code null} if no override is set.
     */
    JSONObject getZeroImplAnalyzerObject() {
        // The field is volatile, so a caller sees the latest assignment made on any thread.
        return mZeroImplAnalyzerObject;
    }

    /**
     * Stores a zero-impl analyzer object received from the analyzer app. The object is
     * held in memory and persisted so that subsequent SDK initializations honor it.
     *
     * @param jsonObject the JSON object containing zero-implementation analyzer data, or {@code null}/empty to ignore
     */
    void storeReceivedZeroImplObject(JSONObject jsonObject) {
        // An empty object is ignored rather than stored, so it cannot be used to remove an
        // override; use clearOverride() for that.
        if (jsonObject == null || jsonObject.length() == 0) {
            TBLLogger.d(TAG, "Zero impl JSON object from analyzer app is null or empty");
            return;
        }
        // Memory is updated before the prefs write, so readers in this process see the new object
        // even while persisting is still running.
        mZeroImplAnalyzerObject = jsonObject;
        TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(mContext, jsonObject.toString());
    }

    /**
     * Clears all stored analyzer data (in memory and persisted SharedPreferences).
     * After this, {@link #getZeroImplAnalyzerObject()} returns {@code null}.
     */
    void clearOverride() {
        mZeroImplAnalyzerObject = null;
        TBLSharedPrefUtil.saveZeroImplAnalyzerOverride(mContext, null);
    }

    /** True when an analyzer override (zero-implementation JSON) is currently in effect. */
    boolean isFromAnalyzer() {
        return mZeroImplAnalyzerObject != null;
    }
}
