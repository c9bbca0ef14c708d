package com.cyratra.android.global_components.monitor;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cyratra.androidinternal.monitor.TBSdkFeature;

import org.json.JSONObject;

import com.cyratra.android.utils.TBLLogger;

/**
 * <p><b>**Internal Use Only**</b> </p>
 * <p>
 * Holds a server-driven override for the analyzer-scoped zero-impl feature set, received as the
 * {@code zeroImplFeatures} block.
 *
 * <p>
 * JSON shape: {@code "zeroImplFeatures": { ... }}
 *
 */
@SuppressWarnings("unused")
@Keep
public class TBLZeroImplOverride extends TBSdkFeature {

    /**
     * Passed to the base constructor as this feature's key.
     */
    public static final int KEY = 14;
    private static final String TAG = TBLZeroImplOverride.class.getSimpleName();
    private static final String ZERO_IMPL_FEATURES_KEY = "zeroImplFeatures";
    /**
     * The {@code zeroImplFeatures} sub-block, or {@code null} when the override is absent.
     */
    @Nullable
    private JSONObject mZeroImplFeaturesJson;

    public TBLZeroImplOverride() {
        super(KEY);
    }

    @Nullable
    public JSONObject getZeroImplFeaturesJson() {
        return mZeroImplFeaturesJson;
    }

    /**
     * @return {@code true} when this override block was present in the source JSON and is usable.
     */
    public boolean hasZeroImplFeatures() {
        return mZeroImplFeaturesJson != null;
    }

    @Override
    public void initFromJSON(JSONObject jsonObject) {
        @Nullable JSONObject featuresJson = jsonObject.optJSONObject(ZERO_IMPL_FEATURES_KEY);
        // An empty object counts as absent, like a missing key or a non-object value, so
        // hasZeroImplFeatures stays false for {}.
        if (featuresJson != null && featuresJson.length() != 0) {
            mZeroImplFeaturesJson = featuresJson;
            TBLLogger.d(TAG, "initFromJSON | received analyzer zeroImplFeatures override with " + mZeroImplFeaturesJson.length() + " entr(ies)");
        } else {
            // The field is reset on every call, so a later init without the block clears an
            // earlier override.
            mZeroImplFeaturesJson = null;
            TBLLogger.d(TAG, "initFromJSON | no zeroImplFeatures block in analyzer override feature");
        }
    }
}
