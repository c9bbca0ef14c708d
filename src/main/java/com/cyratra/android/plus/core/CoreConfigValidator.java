/*
 * Checks a raw core config JSON and turns it into a CoreConfig. The kill switch entry is pulled
 * out first. The top-level object and the kill switch object are then each checked against their
 * own required-field list. parseConfig deserializes through the inherited blison instance.
 */
package com.cyratra.android.plus.core;

import android.util.Log;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.BaseConfigValidator;
import com.cyratra.android.plus.core.kill_switch.KillSwitchConfig;

import org.json.JSONObject;

class CoreConfigValidator extends BaseConfigValidator {

    private static final String TAG = CoreConfigValidator.class.getSimpleName();

    public CoreConfigValidator() {
    }

    @Override
    public boolean isConfigValid(JSONObject config) {
        JSONObject killSwitchConfig;
        try {
            // A missing or JSON-null kill switch becomes null here. A value that is not a JSON
            // object makes getJSONObject throw, and that rejects the whole config.
            killSwitchConfig = (config.has(CoreConfig.KILL_SWITCH) && !config.isNull(CoreConfig.KILL_SWITCH)) ? config.getJSONObject(CoreConfig.KILL_SWITCH) : null;
        } catch (Exception e) {
            Log.e(TAG, "isConfigValid: error parsing kill switch: " + e.getMessage(), e);
            return false;
        }

        if (!isObjectValid(config, CoreConfig.getRequiredFields())) {
            Log.e(TAG, "isConfigValid: core config is invalid");
            return false;
        }

        if (!isObjectValid(killSwitchConfig, KillSwitchConfig.getRequiredFields())) {
            Log.e(TAG, "isConfigValid: kill switch config is invalid");
            return false;
        }
        return true;
    }

    @Override
    public <T extends BaseConfig> T parseConfig(JSONObject config, Class<T> type) {
        return type.cast(blison.fromJson(config.toString(), CoreConfig.class));
    }

}
