/*
 * Builds a name-keyed map of TBLPlacement wrappers from an SDK response, once, at construction;
 * getPlacementsMap hands out that same map.
 */
package com.cyratra.android.tblnative;

import com.cyratra.androidinternal.api.TBPlacement;
import com.cyratra.androidinternal.api.TBRecommendationsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The fetched placements, by placement name.
 */
public class TBLRecommendationsResponse {

    private final Map<String, TBLPlacement> mPlacementsMap = new HashMap<>();

    public TBLRecommendationsResponse(TBRecommendationsResponse response) {
        Map<String, TBPlacement> placements = response.getPlacementsMap();
        if (placements != null) {
            for (Map.Entry<String, TBPlacement> entry : placements.entrySet()) {
                // Entries with a null placement are dropped, so every value in the map is
                // non-null; a null map from the response gives an empty map.
                if (entry.getValue() != null) {
                    mPlacementsMap.put(entry.getKey(), new TBLPlacement(entry.getValue()));
                }
            }
        }
    }

    public Map<String, TBLPlacement> getPlacementsMap() {
        return mPlacementsMap;
    }
}
