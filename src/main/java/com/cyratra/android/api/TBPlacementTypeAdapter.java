package com.cyratra.android.api;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.androidinternal.api.TBPlacement;
import com.cyratra.androidinternal.api.TBRecommendationItem;

import org.json.JSONObject;

/**
 * <p> <b>**Internal Use Only**</b> </p>
 * <p>
 * Serializes and Deserializes {@link TBPlacement}
 */
@SuppressWarnings("unused")
@Keep
public class TBPlacementTypeAdapter {

    /**
     * One parser instance is created in the static block and shared by every adapter and call.
     */
    private static final Blison blison;

    /**
     * <p><b>**Internal Use Only**</b> </p>
     */
    public TBPlacementTypeAdapter() {
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @param jsonObject - JSONObject with data to obtain TBPlacement object
     * @return TBPlacement object
     */
    public TBPlacement deserialize(JSONObject jsonObject) {
        // The object is turned back into text so both overloads parse the same way; a null
        // jsonObject throws NullPointerException here.
        TBPlacement tbPlacement = blison.fromJson(jsonObject.toString(), TBPlacement.class);
        if (tbPlacement != null) {
            // Each parsed item gets a back-reference to its placement; a null parse result skips
            // this and is returned as is.
            for (TBRecommendationItem item : tbPlacement.getItems()) {
                item.setPlacement(tbPlacement);
            }
        }
        return tbPlacement;
    }

    /**
     * <p><b>**Internal Use Only**</b> </p>
     *
     * @param s - String with data to obtain TBPlacement object
     * @return TBPlacement object
     */
    public TBPlacement deserialize(String s) {
        TBPlacement tbPlacement = blison.fromJson(s, TBPlacement.class);
        if (tbPlacement != null) {
            for (TBRecommendationItem item : tbPlacement.getItems()) {
                item.setPlacement(tbPlacement);
            }
        }
        return tbPlacement;
    }

    static {
        blison = new Blison();
    }
}
