package com.cyratra.android.monitor;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;

import org.json.JSONObject;

/**
 * <p><b>**Internal Use Only**</b> </p>
 * <p>
 * Plus feature params object
 */
@Keep
class TBPlusFeaturesParams extends TBAbsSdkFeature {

    /**
     * Given to the base constructor as both its type and the serialized "type" field.
     */
    public static final int KEY = 8;

    /**
     * These serialized names match the keys read in initFromJSON; rename both together.
     */
    @SerializedName("pub_id")
    private String publisherName;

    @SerializedName("config_id")
    private String configId;

    @SerializedName("config_url")
    private String configUrl;

    @SerializedName("lang_url")
    private String langUrl;

    @SerializedName("override_config")
    private String overrideConfig;

    public TBPlusFeaturesParams() {
        super(KEY);
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @return String Feature payload
     */
    public String getConfigId() {
        return configId;
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @return String Feature payload
     */
    public String getConfigUrl() {
        return configUrl;
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @return String Feature payload
     */
    public String getLangUrl() {
        return langUrl;
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @return String Feature payload
     */
    public String getOverrideConfig() {
        return overrideConfig;
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @return String Feature payload
     */
    public String getPublisherName() {
        return publisherName;
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     * Inits the features parameter given Feature payload
     *
     * @param jsonObject JSONObject containing the payload
     */
    @Override
    public void initFromJSON(JSONObject jsonObject) {
        // optString gives "" for a missing key, so after init the getters return no nulls,
        // although they return null before it. super.initFromJSON is not called.
        publisherName = jsonObject.optString("pub_id");
        configId = jsonObject.optString("config_id");
        configUrl = jsonObject.optString("config_url");
        langUrl = jsonObject.optString("lang_url");
        overrideConfig = jsonObject.optString("override_config");
    }
}
