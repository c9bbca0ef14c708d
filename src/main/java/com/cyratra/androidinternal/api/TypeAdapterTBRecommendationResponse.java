/*
 * Turns a raw recommendations JSON string into a TBRecommendationsResponse.
 * deserializeTBRecommendationsResponse parses the string and hands it to a
 * RecommendationResponseAdapter, which walks the top-level keys: the session key becomes the
 * response session, and every other key is read as a placement. Each placement's list array goes
 * item by item through one shared RecommendationItemAdapter. That adapter maps the item with
 * Blison, groups its tracking pixels by event, and copies the remaining fields into a string map,
 * filtered by the publisher API's raw-data settings. Errors at every level are logged rather than
 * thrown, and each level returns whatever it has built so far.
 */
package com.cyratra.androidinternal.api;

import androidx.annotation.NonNull;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.androidinternal.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeAdapterTBRecommendationResponse {

    private static final String TAG = TypeAdapterTBRecommendationResponse.class.getSimpleName();

    /**
     * JSON field names used to match the session key and to strip fields from the extra data map;
     * SESSION is compared case-insensitively.
     */
    private static final String SESSION = "session";
    private static final String BRANDING = "branding";
    private static final String ORIGIN = "origin";
    private static final String URL = "url";
    private static final String PIXELS = "pixels";
    private static final String ID = "id";
    private static final String THUMBNAIL = "thumbnail";
    private static final String DESCRIPTION = "description";
    private static final String NAME = "name";


    /**
     * Created once per response adapter and reused for every item of every placement, so the
     * Blison instance and the publisher API reference are shared across the whole response.
     */
    public static class RecommendationItemAdapter {

        private final Blison mBlison;

        /**
         * Held weakly and resolved again whenever it is unset or cleared;
         * TaboolaApi.getInstance(publisherId) creates and registers a new TBPublisherApi if the id
         * has none yet.
         */
        private WeakReference<TBPublisherApi> mTBPublisherApiRef;

        private final String mPublisherId;

        public RecommendationItemAdapter(String publisherId) {
            mPublisherId = publisherId;
            mBlison = new Blison();
        }

        /**
         * Order matters here: ensurePublisherApiRef must run before processExtraDataMap, because
         * removeKeysFromJsonObject dereferences mTBPublisherApiRef. A null return means Blison
         * could not map the item, and the caller skips it.
         */
        public TBRecommendationItem deserialize(JSONObject rawItemJson) {
            TBRecommendationItem item = mBlison.fromJson(rawItemJson.toString(), TBRecommendationItem.class);
            if (item == null) {
                return null;
            }
            item.setPublisherId(mPublisherId);
            ensurePublisherApiRef();
            deserializeTrackingPixels(rawItemJson, item);
            item.setExtraDataMap(processExtraDataMap(rawItemJson));
            return item;
        }

        private void ensurePublisherApiRef() {
            if (mTBPublisherApiRef == null || mTBPublisherApiRef.get() == null) {
                mTBPublisherApiRef = new WeakReference<>(TaboolaApi.getInstance(mPublisherId));
            }
        }

        /**
         * Pixels are parsed only when the key exists and is not JSON null; otherwise the item's
         * tracking pixel map is left untouched.
         */
        private void deserializeTrackingPixels(JSONObject node, TBRecommendationItem item) {
            if (node.has(PIXELS) && !node.isNull(PIXELS)) {
                try {
                    JSONArray pixelsNode = node.getJSONArray(PIXELS);
                    HashMap<String, List<String>> trackingPixelMap = buildTrackingPixelMap(pixelsNode);
                    item.setTrackingPixelMap(trackingPixelMap);
                } catch (Exception ex) {
                    Logger.e("TaboolaApi", "TBRecommendationItem deserialize error: " + ex.getLocalizedMessage());
                }
            }
        }

        /**
         * Groups pixel URLs by event in array order, e.g. [{event a, url u1}, {event a, url u2},
         * {event b, url u3}] gives {a: [u1, u2], b: [u3]}. Entries lacking an event or url are
         * skipped; if a later entry throws, the map built so far is still returned.
         */
        private HashMap<String, List<String>> buildTrackingPixelMap(JSONArray pixelsNode) {
            HashMap<String, List<String>> trackingPixelMap = new HashMap<>();
            try {
                for (int j = 0; j < pixelsNode.length(); j++) {
                    JSONObject currentPixelNode = pixelsNode.getJSONObject(j);
                    TBTrackingPixel trackingPixel = mBlison.fromJson(currentPixelNode.toString(), TBTrackingPixel.class);
                    if (trackingPixel != null && trackingPixel.getEvent() != null && trackingPixel.getUrl() != null) {
                        String event = trackingPixel.getEvent();
                        List<String> urls = trackingPixelMap.get(event);
                        if (urls == null) {
                            urls = new ArrayList<>();
                            trackingPixelMap.put(event, urls);
                        }
                        urls.add(trackingPixel.getUrl());
                    }
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Error building tracking pixel map: " + e.getMessage(), e);
            } catch (Exception e) {
                Logger.e(TAG, "Unexpected error building tracking pixel map: " + e.getMessage(), e);
            }
            return trackingPixelMap;
        }

        /**
         * Process the extra data map by removing specified keys and adding allowed values.
         */
        private HashMap<String, String> processExtraDataMap(JSONObject recommendationItemNode) {
            // The copy keeps the key removals from altering the caller's rawItemJson. Any failure
            // yields an empty map rather than null.
            try {
                // Convert the JSONObject to a mutable copy
                JSONObject modifiableNode = new JSONObject(recommendationItemNode.toString());
                removeKeysFromJsonObject(modifiableNode);
                return buildExtraDataMap(modifiableNode);
            } catch (Exception e) {
                Logger.e(TAG, "Error processing extra data map: " + e.getMessage(), e);
                return new HashMap<>();
            }
        }

        private void removeKeysFromJsonObject(JSONObject node) {
            // If the publisher API cannot be resolved, nothing is removed and every field,
            // including origin, url, id and pixels, ends up in the extra data map.
            TBPublisherApi tbPublisherApi = mTBPublisherApiRef.get();
            if (tbPublisherApi == null) {
                return;
            }

            // Check if we're configured to include all raw data
            boolean includeAllRawData = tbPublisherApi.isEnabledFullRawDataResponse();
            // Filtering levels: full raw data keeps every field; raw data alone drops only the
            // private keys; with neither enabled, the private keys and the raw-data keys are both
            // removed.
            if (!includeAllRawData) {
                removePrivateKeys(node);
            }

            // The includeAllRawData check is redundant for the raw-data step when full raw data is
            // on, but it keeps this branch from running in that case regardless of
            // isEnabledRawDataResponse.
            if (!tbPublisherApi.isEnabledRawDataResponse() && !includeAllRawData) {
                removeRawDataKeys(node, tbPublisherApi);
            }
        }

        private void removePrivateKeys(JSONObject node) {
            // Remove private/sensitive fields
            node.remove(ORIGIN);
            node.remove(URL);
            node.remove(ID);
            node.remove(PIXELS);
        }

        /**
         * Remove raw data keys based on publisher API settings.
         */
        private void removeRawDataKeys(JSONObject node, TBPublisherApi tbPublisherApi) {
            // Remove thumbnail if custom image loading is not enabled
            if (!tbPublisherApi.isOverrideImageLoad()) {
                // Thumbnail is kept only when the publisher overrides image loading, since it
                // needs the thumbnail data to load images itself.
                node.remove(THUMBNAIL);
            }

            // Remove always-excluded fields
            node.remove(DESCRIPTION);
            node.remove(NAME);
            node.remove(BRANDING);
        }

        /**
         * Build the extra data map from the filtered JSON object.
         */
        private HashMap<String, String> buildExtraDataMap(JSONObject node) {
            // Keys whose values convert to null are left out, and a key that throws is logged
            // while the remaining keys are still processed.
            HashMap<String, String> destination = new HashMap<>();
            try {
                Iterator<String> keys = node.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        Object value = node.get(key);
                        String stringValue = convertValueToString(value);
                        if (stringValue != null) {
                            destination.put(key, stringValue);
                        }
                    } catch (JSONException e) {
                        Logger.e(TAG, "Error getting value for key '" + key + "': " + e.getMessage(), e);
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error building extra data map: " + e.getMessage(), e);
            }
            return destination;
        }

        /**
         * Convert different JSON value types to String representation.
         */
        private String convertValueToString(Object value) {
            // Handle primitive types and wrapped primitives
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                // Scalars become their plain text, e.g. 3 gives "3" and true gives "true".
                return String.valueOf(value);
            }

            // Handle JSONObject and JSONArray
            if (value instanceof JSONObject || value instanceof JSONArray) {
                // Nested objects and arrays are stored as their JSON text, not flattened.
                return value.toString();
            }

            // Unrecognized type
            Logger.e(TAG, "Deserialize: Unrecognized value in recommendations response json.");
            // JSONObject.NULL is none of the types above, so JSON null fields end here and are
            // left out of the map.
            return null;
        }
    }


    /**
     * One instance per response; the publisher id is stamped on every placement, and the shared
     * item adapter stamps it on every item.
     */
    public static class RecommendationResponseAdapter {

        private final String mPublisherId;
        private final Blison mBlison;
        private final RecommendationItemAdapter mItemAdapter;

        public RecommendationResponseAdapter(String publisherId) {
            mPublisherId = publisherId;
            mBlison = new Blison();
            mItemAdapter = new RecommendationItemAdapter(publisherId);
        }

        /**
         * Never returns null: a response with an empty placements map is returned even when
         * nothing could be parsed.
         */
        public TBRecommendationsResponse deserialize(JSONObject rawJsonObject) {
            Logger.d("TaboolaApi", "response json : " + rawJsonObject);

            TBRecommendationsResponse recommendationsResponse = new TBRecommendationsResponse();
            HashMap<String, TBPlacement> recommendationsMap = new HashMap<>();

            try {
                Iterator<String> iterator = rawJsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every non-session key must hold a JSON object; if getJSONObject throws, the
                    // outer catch ends the whole loop, so later keys are skipped while placements
                    // already collected are kept.
                    if (key.equalsIgnoreCase(SESSION)) {
                        handleSessionKey(rawJsonObject, key, recommendationsResponse);
                    } else {
                        // If key is not "session" object, then it is an object of placement
                        JSONObject currentRawPlacement = rawJsonObject.getJSONObject(key);
                        TBPlacement tbPlacement = deserializePlacement(currentRawPlacement);
                        if (tbPlacement != null) {
                            recommendationsMap.put(key, tbPlacement);
                        }
                    }
                }
            } catch (Exception ex) {
                Logger.e(TAG, "Error deserializing recommendation response: " + ex.getMessage(), ex);
            }

            recommendationsResponse.setPlacementsMap(recommendationsMap);
            return recommendationsResponse;
        }

        // Deserialize the fields that needed for the key element of response (not "session")
        private TBPlacement deserializePlacement(JSONObject currentRawPlacement) {
            try {
                // Items are deserialized through the item adapter rather than left to Blison,
                // because they need the publisher id, the pixel map and the filtered extra data.
                List<TBRecommendationItem> items = deserializePlacementItems(currentRawPlacement);

                // Convert placement JSON to TBPlacement using standard deserialization
                TBPlacement tbPlacement = mBlison.fromJson(currentRawPlacement.toString(), TBPlacement.class);

                if (tbPlacement == null) {
                    return null;
                }

                tbPlacement.setPublisherId(mPublisherId);

                // Blison's own item list is replaced only when the adapter produced at least one
                // item; an empty adapter result leaves whatever Blison mapped in place.
                if (!items.isEmpty()) {
                    setPlacementItems(tbPlacement, items);
                }

                // Set back-reference to placement for each item
                for (TBRecommendationItem item : tbPlacement.getItems()) {
                    // The back-reference loop runs over whichever list the placement ends up
                    // holding, so it assumes getItems() is never null.
                    item.setPlacement(tbPlacement);
                }

                return tbPlacement;
            } catch (Exception e) {
                Logger.e(TAG, "Error deserializing placement: " + e.getMessage(), e);
                return null;
            }
        }

        private List<TBRecommendationItem> deserializePlacementItems(JSONObject currentRawPlacement) {
            List<TBRecommendationItem> list = new ArrayList<>();

            try {
                // A missing or null list yields an empty result, and a failure partway keeps the
                // items parsed before it.
                if (currentRawPlacement.has("list") &&
                        !currentRawPlacement.isNull("list")) {

                    JSONArray itemsNode = currentRawPlacement.getJSONArray("list");

                    for (int i = 0; i < itemsNode.length(); i++) {
                        JSONObject rawItemJson = itemsNode.getJSONObject(i);
                        TBRecommendationItem item = mItemAdapter.deserialize(rawItemJson);
                        if (item != null) {
                            list.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error deserializing placement items: " + e.getMessage(), e);
            }

            return list;
        }

        // Handle the session sub-tree, which has a different structure.
        private void handleSessionKey(JSONObject rawJsonObject, String key, @NonNull TBRecommendationsResponse tbRecommendationsResponse) {
            try {
                String session = rawJsonObject.getString(key);
                tbRecommendationsResponse.setSession(session);
            } catch (Exception e) {
                Logger.e(TAG, "Error handling session key: " + e.getMessage(), e);
            }
        }

        // Apply the list to the placement in place
        private void setPlacementItems(TBPlacement tbPlacement, List<TBRecommendationItem> items) {
            // Mutates the list in place, so getItems() must return the placement's own mutable
            // list, not a copy.
            List<TBRecommendationItem> currentItems = tbPlacement.getItems();
            currentItems.clear();
            currentItems.addAll(items);
        }
    }

    /**
     * Returns null when rawRecommendations cannot be parsed as a JSON object. A new adapter per
     * call means the publisher API is looked up again for each response.
     */
    public TBRecommendationsResponse deserializeTBRecommendationsResponse(@NonNull String publisherId, String rawRecommendations) {
        TBRecommendationsResponse deserializedResponse = null;

        try {
            JSONObject rawJsonObject = new JSONObject(rawRecommendations);
            RecommendationResponseAdapter adapter = new RecommendationResponseAdapter(publisherId);
            deserializedResponse = adapter.deserialize(rawJsonObject);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }

        return deserializedResponse;

    }

}
