/*
 * Checks that a raw SDK+ config JSON contains its required "core" key, and turns that JSON into an
 * SdkPlusConfig through the inherited blison parser.
 */
package com.cyratra.android.plus.core;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.BaseConfigValidator;

import org.json.JSONObject;

class SdkPlusConfigValidator extends BaseConfigValidator {
    private static final String TAG = SdkPlusConfigValidator.class.getSimpleName();

    public SdkPlusConfigValidator() {
    }

    @Override
    public boolean isConfigValid(JSONObject jsonObject) {
        if (!isObjectValid(jsonObject, SdkPlusConfig.getRequiredFields())) {
            Log.e(TAG, "isConfigValid: Sdk Plus config is invalid, core config is missing");
            return false;
        }
        return true;
    }

    @Override
    public <T extends BaseConfig> T parseConfig(@NonNull JSONObject jsonObject, @NonNull Class<T> objectType) {
        // Always parses as SdkPlusConfig, whatever objectType says. The cast throws
        // ClassCastException when T cannot hold an SdkPlusConfig.
        return objectType.cast(blison.fromJson(jsonObject.toString(), SdkPlusConfig.class));
    }
}
