package com.beltara.hoood.adex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON answer of the ad exchange (out=json): an "ads" array whose items give the
 * creative size ("width", "height"), the image ("image"), the click URL ("url") and the tracker
 * URL arrays ("cpv", "cpc", "cpm").
 */
public class BeltaraAdexParser {

    public BeltaraAdex parseAdexResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        BeltaraAdex beltaraAdex = new BeltaraAdex();
        JSONArray ads = json.optJSONArray("ads");
        if (ads == null) {
            // A single ad may come as the root object.
            if (json.has("url") || json.has("image")) {
                beltaraAdex.addBeltaraAd(parseAd(json));
            }
            return beltaraAdex;
        }
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad != null) {
                beltaraAdex.addBeltaraAd(parseAd(ad));
            }
        }
        return beltaraAdex;
    }

    private BeltaraAdexAd parseAd(JSONObject ad) {
        BeltaraAdexAd beltaraAdexAd = new BeltaraAdexAd();
        beltaraAdexAd.setWidth(ad.optInt("width"));
        beltaraAdexAd.setHeight(ad.optInt("height"));

        BeltaraAdexAdObject adObject = new BeltaraAdexAdObject();
        adObject.setUrl(ad.optString("url", null));
        adObject.setImage(ad.optString("image", null));
        readTrackers(ad.optJSONArray("cpv"), adObject, BeltaraAdexAdObject.TrackerType.CPV);
        readTrackers(ad.optJSONArray("cpc"), adObject, BeltaraAdexAdObject.TrackerType.CPC);
        readTrackers(ad.optJSONArray("cpm"), adObject, BeltaraAdexAdObject.TrackerType.CPM);
        beltaraAdexAd.setBeltaraAdObject(adObject);
        return beltaraAdexAd;
    }

    private void readTrackers(JSONArray trackers, BeltaraAdexAdObject adObject, BeltaraAdexAdObject.TrackerType type) {
        if (trackers == null) {
            return;
        }
        for (int i = 0; i < trackers.length(); i++) {
            String tracker = trackers.optString(i, null);
            if (tracker != null && !tracker.isEmpty()) {
                adObject.getTrackers(type).add(tracker);
            }
        }
    }
}
