/*
 * Validates a push-notifications JSON config at three levels and turns valid JSON into a typed
 * config object. The three levels are the top object, its "pushNotificationsLayout" object, and
 * that object's "layoutSpecificProperties" object, each checked against the required-field list of
 * PushNotificationsConfig or one of its nested types. isConfigValid first pulls out the two nested
 * objects, then checks the levels from the top down, logging and stopping at the first level that
 * fails. parseConfig writes the JSON back to text and hands it to the inherited blison
 * deserializer.
 */
package com.cyratra.android.plus.notifications.push;

import android.util.Log;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.BaseConfigValidator;

import org.json.JSONObject;

class PushNotificationsConfigValidator extends BaseConfigValidator {
    private static final String TAG = PushNotificationsConfigValidator.class.getSimpleName();

    public PushNotificationsConfigValidator() {
    }

    @Override // com.cyratra.android.plus.common.BaseConfigValidator
    public boolean isConfigValid(JSONObject jsonConfig) {
        JSONObject pushNotificationsLayoutSpecificObject;
        JSONObject pushNotificationsLayoutObject;
        try {
            // An absent or JSON-null layout leaves both nested references null. They are still
            // passed to isObjectValid below, so whether a missing section is accepted depends on
            // how that inherited check treats a null object.
            if (!jsonConfig.has("pushNotificationsLayout") || jsonConfig.isNull("pushNotificationsLayout")) {
                pushNotificationsLayoutObject = null;
                pushNotificationsLayoutSpecificObject = null;
            } else {
                JSONObject pushNotificationsLayoutObject2 = jsonConfig.getJSONObject("pushNotificationsLayout");
                // The same absent-or-null rule applies one level down: a layout without
                // layout-specific properties keeps the layout object and sets only the inner
                // reference to null.
                if (!pushNotificationsLayoutObject2.has("layoutSpecificProperties") || pushNotificationsLayoutObject2.isNull("layoutSpecificProperties")) {
                    pushNotificationsLayoutObject = pushNotificationsLayoutObject2;
                    pushNotificationsLayoutSpecificObject = null;
                } else {
                    JSONObject pushNotificationsLayoutObject3 = pushNotificationsLayoutObject2;
                    pushNotificationsLayoutSpecificObject = pushNotificationsLayoutObject2.getJSONObject("layoutSpecificProperties");
                    pushNotificationsLayoutObject = pushNotificationsLayoutObject3;
                }
            }
        } catch (Exception e) {
            // getJSONObject throws when a key holds a non-object value, such as a string or
            // number, so a wrongly typed section rejects the whole config here, before any field
            // check runs.
            Log.e(TAG, "isConfigValid: error parsing JSON structure", e);
            return false;
        }
        // Checking from the outermost level inward makes the log line name the highest level that
        // is missing a required field.
        if (!isObjectValid(jsonConfig, PushNotificationsConfig.getRequiredFields())) {
            Log.e(TAG, "isConfigValid: push notifications config is invalid");
            return false;
        }
        if (!isObjectValid(pushNotificationsLayoutObject, PushNotificationsConfig.PushNotificationsLayout.getRequiredFields())) {
            Log.e(TAG, "isConfigValid: push notifications layout config is invalid");
            return false;
        }
        if (isObjectValid(pushNotificationsLayoutSpecificObject, PushNotificationsConfig.LayoutSpecificConfigs.getRequiredFields())) {
            return true;
        }
        Log.e(TAG, "isConfigValid: push notifications layout specific config is invalid");
        return false;
    }

    @Override // com.cyratra.android.plus.common.BaseConfigValidator
    public <T extends BaseConfig> T parseConfig(JSONObject jsonConfig, Class<T> configType) {
        // The JSON is turned back into a string because the deserializer takes text. Class.cast
        // then returns it as T and throws ClassCastException if the result is not an instance of
        // configType.
        return configType.cast(blison.fromJson(jsonConfig.toString(), configType));
    }
}
