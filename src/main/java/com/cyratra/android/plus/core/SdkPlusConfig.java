/*
 * Holds the SDK+ config parsed from JSON: the core section, the raw push-notifications JSON object
 * and the list of localization strings. It can also travel through Android Parcels, and the parcel
 * constructor must read the fields in the same order writeToParcel writes them.
 */
package com.cyratra.android.plus.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyratra.android.plus.common.BaseConfig;
import com.cyratra.android.plus.common.LocalizationStrings;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class SdkPlusConfig extends BaseConfig implements Parcelable {
    private static final String PUSH_NOTIFICATIONS_CONFIG = "pushNotifications";
    private static final String LOCALIZATION_STRINGS = "localizationStrings";
    @SerializedName("core")
    private CoreConfig coreConfig;
    @SerializedName(PUSH_NOTIFICATIONS_CONFIG)
    private JSONObject pushNotificationsConfig;
    @SerializedName(LOCALIZATION_STRINGS)
    private ArrayList<LocalizationStrings> localizationStrings = new ArrayList<>();

    public static final Parcelable.Creator<SdkPlusConfig> CREATOR = new Creator<SdkPlusConfig>() {
        @Override
        public SdkPlusConfig createFromParcel(Parcel source) {
            return new SdkPlusConfig(source);
        }

        @Override
        public SdkPlusConfig[] newArray(int size) {
            return new SdkPlusConfig[size];
        }
    };

    public SdkPlusConfig(Parcel in) {
        coreConfig = in.readParcelable(CoreConfig.class.getClassLoader());
        // The push config travels as a JSON string. An empty string stands for null, and text that
        // fails to parse also yields null instead of an exception.
        String potentialString = in.readString();
        if (!TextUtils.isEmpty(potentialString)) {
            try {
                pushNotificationsConfig = new JSONObject(potentialString);
            } catch (Exception e) {
                pushNotificationsConfig = null;
            }
        } else {
            pushNotificationsConfig = null;
        }
        localizationStrings = new ArrayList<>();
        in.readList(localizationStrings, LocalizationStrings.class.getClassLoader());
    }

    public SdkPlusConfig() {
    }

    /**
     * Returns a new mutable list on each call, so callers may change it without affecting later
     * calls. "core" is the only required key.
     */
    public static ArrayList<String> getRequiredFields() {
        return new ArrayList<>(Collections.singletonList("core"));
    }

    public CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public ArrayList<LocalizationStrings> getLocalizationStrings() {
        return localizationStrings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(coreConfig, flags);
        if (pushNotificationsConfig != null) {
            dest.writeString(pushNotificationsConfig.toString());
        } else {
            // An empty string marks a missing push config, and the parcel constructor turns it
            // back into null.
            dest.writeString("");
        }
        dest.writeList(localizationStrings);
    }

    public JSONObject getPushNotificationsConfig() {
        return pushNotificationsConfig;
    }
}
