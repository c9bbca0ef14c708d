package com.cyratra.android.plus.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ErrorLogger2;

/**
 * Config object for website languages.
 */
public class LanguagesConfig implements Parcelable {

    /**
     * Tag for logs.
     */
    private static final String TAG = "LanguagesConfig";

    private static final String LANGUAGES = "languages";

    private static final String PUBLISHER = "publisher";

    private static final String CONFIG_CACHE_EXPIRATION_TIME_MS = "configCacheExpirationTimeMs";

    private static final String FALLBACK_DESCRIPTION = "fallbackDescription";

    /**
     * The name for the default languages mapping in the languages config of the publisher.
     */
    public static final String DEFAULT_NAME = "default";

    /**
     * The time for the configuration to be cached.
     */
    @SerializedName(CONFIG_CACHE_EXPIRATION_TIME_MS)
    private long configCacheExpirationTimeMs = 1000L * 60L * 60L * 24L; // 24 hours as default

    /**
     * Localized publisher strings.
     */
    @SerializedName(LANGUAGES)
    private Languages languages;

    @SerializedName(FALLBACK_DESCRIPTION)
    private HashMap<String, String> fallbackDescriptions = new HashMap<>();

    /**
     * Parcelable creator.
     */
    public static final Creator<LanguagesConfig> CREATOR = new Creator<LanguagesConfig>() {

        /**
         * Deserialize the languages config from its parcel form.
         * @param in The parcelable object.
         * @return The languages config.
         */
        @Override
        public LanguagesConfig createFromParcel(Parcel in) {
            return new LanguagesConfig(in);
        }

        /**
         * Get a new languages config array.
         * @param size The array size.
         * @return A new languages config array.
         */
        @Override
        public LanguagesConfig[] newArray(int size) {
            return new LanguagesConfig[size];
        }
    };

    /**
     * Returns null only when Blison yields null. The fallbackDescription key is then read again
     * with org.json as an array of strings, replacing whatever Blison put in the map.
     */
    public static LanguagesConfig fromJson(Blison blison, String json) {
        LanguagesConfig config = blison.fromJson(json, LanguagesConfig.class);

        if (config == null) {
            return null;
        }

        // Any failure here is only logged and the config is still returned, keeping the
        // fallbackDescriptions Blison produced.
        try {
            JSONObject root = new JSONObject(json);
            org.json.JSONArray fallbackArray = root.optJSONArray(FALLBACK_DESCRIPTION);

            // A missing key, or one that is not an array, leaves the field as Blison set it, which
            // is the empty map by default.
            if (fallbackArray != null) {
                HashMap<String, String> map = new HashMap<>(fallbackArray.length());

                for (int i = 0; i < fallbackArray.length(); i++) {
                    // Null and empty entries are dropped, and each kept string maps to itself so
                    // the map acts as a set. For example, ["A", "", "A"] gives {A=A}.
                    String value = fallbackArray.optString(i, null);

                    if (!TextUtils.isEmpty(value)) {
                        map.put(value, value);
                    }
                }

                config.fallbackDescriptions = map;
            }
        } catch (Exception e) {
            ErrorLogger2.logWithMessage(e, new StringBuilder("fromJson: failed to parse fallbackDescription array: "), TAG, e);
        }

        return config;
    }

    /**
     * Create a config from a parcel representation.
     * @param in The parcel representation.
     */
    public LanguagesConfig(Parcel in) {
        // Reads must follow the order of writeToParcel: the long, then Languages, then the map.
        // Changing one side alone misreads the parcel.
        configCacheExpirationTimeMs = in.readLong();
        languages = in.readParcelable(Languages.class.getClassLoader());
        // Fills the map created at declaration, so a parcel with no entries leaves it empty rather
        // than null.
        in.readMap(fallbackDescriptions, String.class.getClassLoader());
    }

    // Default constructor for serialization.
    public LanguagesConfig() {
    }

    /**
     * Get the amount of time in milliseconds that this configuration should be cached. The default value is 24 hours.
     * @return The amount of time in milliseconds that the config cache expires.
     */
    public long getConfigCacheExpirationTimeMs() {
        return configCacheExpirationTimeMs;
    }

    /**
     * Get languages.
     * @return Languages struct holding localized publisher strings.
     */
    public Languages getLanguages() {
        return languages;
    }

    /**
     * Matches the whole string exactly and is case sensitive. Returns false for null input and for
     * a null or empty set.
     */
    public boolean isFallbackDescription(String description) {
        if (description == null) {
            return false;
        }

        if (fallbackDescriptions == null || fallbackDescriptions.isEmpty()) {
            return false;
        }

        return fallbackDescriptions.containsKey(description);
    }

    @Override
    public String toString() {
        return "LanguagesConfig{"
                + "configCacheExpirationTimeMs=" + configCacheExpirationTimeMs
                + ", languages=" + languages
                + ", fallbackDescriptions=" + (fallbackDescriptions != null ? fallbackDescriptions.keySet() : null)
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor.
        dest.writeLong(configCacheExpirationTimeMs);
        dest.writeParcelable(languages, flags);
        dest.writeMap(fallbackDescriptions);
    }

    /**
     * Languages struct holds information for publisher languages.
     */
    public static class Languages implements Parcelable {

        /**
         * A mapping between language and localized publisher string.
         */
        @SerializedName(PUBLISHER)
        private Map<String, String> localizedPublisherMap = new HashMap<>();

        /**
         * Parcelable creator.
         */
        public static final Creator<Languages> CREATOR = new Creator<Languages>() {

            /**
             * Deserialize the languages struct from its parcel form.
             * @param in The parcelable object.
             * @return The languages struct.
             */
            @Override
            public Languages createFromParcel(Parcel in) {
                return new Languages(in);
            }

            /**
             * Get a new languages array.
             * @param size The array size.
             * @return A new languages array.
             */
            @Override
            public Languages[] newArray(int size) {
                return new Languages[size];
            }
        };

        // Default constructor for serialization.
        public Languages() {
        }

        /**
         * Create a languages struct from a parcel representation.
         * @param in The parcel representation.
         */
        public Languages(Parcel in) {
            // Pairs with writeToParcel below. Entries are added to the map created at declaration.
            in.readMap(localizedPublisherMap, String.class.getClassLoader());
        }

        /**
         * Get localized publisher map.
         * @return Localized publisher map.
         */
        public Map<String, String> getLocalizedPublisherMap() {
            return localizedPublisherMap;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeMap(localizedPublisherMap);
        }
    }
}
