/*
 * Turns the ads configuration into a UEDFPStructure, and separately reads a flat key/value
 * defaults XML into a map. The XML resource reader does not build the structure itself: it
 * rebuilds the same JSONObject the server sends, and both the JSON and XML paths then go through
 * getUEDFPStructure. That method reads the times first, so parseItem can fall back to them, then
 * the ad unit paths, the models (through parseAdUnits and parseItem, one UEAdUnit per type and one
 * UEAdItem per position), and the config with its no_ads_here list. All methods are static and
 * keep no shared state; failures are logged and give null, or the partial map for the defaults.
 */
package com.ue.projects.framework.dfplibrary.dfpparse.parser;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import com.amazon.device.ads.DTBAdSize;
import com.google.android.gms.ads.AdSize;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdParam;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdSize;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdTime;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdUnit;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEDFPStructure;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEVideoDailymotion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Parsers of the ads configuration: the JSON of the ads server (adunits, modelos, times, config,
 * video), the same configuration written as an XML resource, and the key/value defaults XML
 * (entry/key/value) of the slot averages.
 */
public class DfpXmlParser {

    private static final String TAG = "DfpXmlParser";

    /** A position below this is not a position: the item is dropped. */
    public static final int MIN_POSITION = 0;

    private DfpXmlParser() {
    }

    /**
     * Reads a defaults XML (entry elements with a key and a value) into a map. An entry missing
     * its key or value is dropped; a repeated key keeps the last value. A missing resource or a
     * broken file gives the entries read so far.
     */
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e(TAG, "Could not find the resources of the current context while trying to set defaults from an XML.");
                return defaults;
            }
            parser = resources.getXml(resourceId);
            String tagName = null;
            String key = null;
            String value = null;
            // The loop goes through pull events until END_DOCUMENT; tagName remembers the element
            // whose text is expected, so a TEXT event can be assigned to the key or the value of
            // the current entry.
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = parser.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // An entry commits its pair only when it closes. For example, entry/key
                    // "a"/value "1" gives put("a", "1"). key and value are then reset so a later
                    // entry missing one of them cannot reuse the previous entry's text.
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    // Cleared on every closing tag, so text that follows a closing tag is not
                    // taken as a key or value.
                    tagName = null;
                } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                    if ("key".equals(tagName)) {
                        key = parser.getText();
                    } else if ("value".equals(tagName)) {
                        value = parser.getText();
                    } else {
                        Log.w(TAG, "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
            }
        } catch (XmlPullParserException | IOException | Resources.NotFoundException e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // Closed in all cases, including the early return for missing resources and the caught
            // errors.
            if (parser != null) {
                parser.close();
            }
        }
        return defaults;
    }

    /**
     * Builds the structure from the JSON of the ads configuration. Null for a null or empty text or
     * a malformed root; a section that is absent leaves its part of the structure empty.
     */
    public static UEDFPStructure getUEDFPAndroidStructureFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Only the JSONObject constructor can throw here: a root that is not a JSON object
            // lands in the catch. getUEDFPStructure reads every section with opt calls, so missing
            // or mistyped sections do not throw.
            return getUEDFPStructure(new JSONObject(json));
        } catch (JSONException e) {
            // Logs the whole configuration text at debug level, under a different tag from the
            // rest of the class.
            Log.d("DFPParser", "getUEDFPAndroidStructureFromJson() called with: json = [" + json + "]");
            return null;
        }
    }

    /**
     * Builds the structure from an XML resource that holds the same configuration as the JSON:
     * adunits and config as entry/key/value lists (config may hold a no_ads_here list of item
     * elements), times and video_dailymotion as attributes, video and id_native_facebook as text,
     * and modelo (id) / tipo (tipo, adunit_segment) / posicion elements whose attributes are the
     * JSON keys of a position, with param (key, value) and size (w, h, amznUuid, prebidAdUnit)
     * children. Null when the resource cannot be read.
     */
    public static UEDFPStructure getUEDFPStructureFromXml(Context context, int resourceId) {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(resourceId);
            JSONObject root = new JSONObject();
            JSONArray modelos = new JSONArray();
            // The object that entry elements are written into: the current adunits or config
            // object, and null outside both, so stray entries are dropped.
            JSONObject entries = null;
            JSONArray noAds = null;
            JSONObject modelo = null;
            JSONObject tipo = null;
            JSONObject posicion = null;
            String textTag = null;
            String key = null;
            String value = null;
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    // The name of the last opened element; TEXT events are routed by it, and it is
                    // cleared at every closing tag.
                    textTag = name;
                    if ("adunits".equals(name) || "config".equals(name)) {
                        entries = new JSONObject();
                        // A repeated adunits or config element replaces the earlier one in the
                        // root.
                        root.put(name, entries);
                    } else if ("no_ads_here".equals(name) && entries != null) {
                        noAds = new JSONArray();
                        entries.put(name, noAds);
                    } else if ("times".equals(name) || "video_dailymotion".equals(name)) {
                        // Attribute values are all strings (for example time_gap="30"); the later
                        // optInt calls convert numeric strings, so the numbers still come through.
                        root.put(name, attributesToJson(parser));
                    } else if ("modelo".equals(name)) {
                        // The modelo's id attribute becomes the model key in getUEDFPStructure;
                        // the empty tipos array is attached now so tipo elements can be appended
                        // as they open.
                        modelo = attributesToJson(parser);
                        modelo.put("tipos", new JSONArray());
                        modelos.put(modelo);
                    } else if ("tipo".equals(name) && modelo != null) {
                        tipo = attributesToJson(parser);
                        tipo.put("posiciones", new JSONArray());
                        modelo.getJSONArray("tipos").put(tipo);
                    } else if ("posicion".equals(name) && tipo != null) {
                        posicion = attributesToJson(parser);
                        tipo.getJSONArray("posiciones").put(posicion);
                    } else if (("param".equals(name) || "size".equals(name)) && posicion != null) {
                        // The lists are named as parseItem reads them, "params" and "sizes", and
                        // are created at the first child so a position without children has no
                        // list at all.
                        String listName = "param".equals(name) ? "params" : "sizes";
                        JSONArray list = posicion.optJSONArray(listName);
                        if (list == null) {
                            list = new JSONArray();
                            posicion.put(listName, list);
                        }
                        // The size attributes w, h, amznUuid and prebidAdUnit arrive as strings
                        // and are read by parseItem exactly like the JSON values.
                        list.put(attributesToJson(parser));
                    }
                } else if (eventType == XmlPullParser.TEXT && textTag != null) {
                    String text = parser.getText();
                    if ("key".equals(textTag)) {
                        key = text;
                    } else if ("value".equals(textTag)) {
                        value = text;
                    } else if ("item".equals(textTag) && noAds != null) {
                        // Each item's text becomes one entry of the section list.
                        noAds.put(text);
                    } else if ("video".equals(textTag) || "id_native_facebook".equals(textTag)) {
                        root.put(textTag, text);
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    textTag = null;
                    if ("entry".equals(name)) {
                        // An entry is kept only inside adunits or config and only with both key
                        // and value.
                        if (entries != null && key != null && value != null) {
                            entries.put(key, value);
                        }
                        key = null;
                        value = null;
                    } else if ("adunits".equals(name) || "config".equals(name)) {
                        entries = null;
                    } else if ("no_ads_here".equals(name)) {
                        noAds = null;
                    } else if ("modelo".equals(name)) {
                        modelo = null;
                    } else if ("tipo".equals(name)) {
                        tipo = null;
                    } else if ("posicion".equals(name)) {
                        posicion = null;
                    }
                }
            }
            // An empty modelos array would be skipped by getUEDFPStructure anyway; leaving it out
            // keeps the root like a JSON without models.
            if (modelos.length() > 0) {
                root.put("modelos", modelos);
            }
            return getUEDFPStructure(root);
        } catch (XmlPullParserException | IOException | JSONException | Resources.NotFoundException e) {
            Log.e(TAG, "Encountered an error while parsing the DFP XML file.", e);
            // Any read or structure error gives null, never a partly built structure.
            return null;
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
    }

    private static JSONObject attributesToJson(XmlPullParser parser) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            json.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return json;
    }

    private static UEDFPStructure getUEDFPStructure(JSONObject root) {
        UEDFPStructure structure = new UEDFPStructure();
        // has() keeps an absent video tag as null rather than the empty string optString would
        // return.
        structure.setVideo(root.has("video") ? root.optString("video") : null);

        JSONObject dailymotion = root.optJSONObject("video_dailymotion");
        if (dailymotion != null) {
            // optText gives null for each missing part, so a partly filled section still builds
            // the object.
            structure.setVideoDailymotion(new UEVideoDailymotion(optText(dailymotion, "dynamiciu"),
                    optText(dailymotion, "otherparams"), optText(dailymotion, "keyvalues"),
                    optText(dailymotion, "sz"), optText(dailymotion, "sz_vertical")));
        }

        // The times are read first: they are the defaults of every position.
        UEAdTime times = new UEAdTime();
        // When times is absent the structure's times stay null, but the zero-filled UEAdTime is
        // still passed down, so positions then default to a time gap and delay of 0.
        JSONObject timesJson = root.optJSONObject("times");
        if (timesJson != null) {
            times.setTimeGap(timesJson.optInt("time_gap"));
            times.setDelay(timesJson.optInt("delay"));
            times.setGlobalAppTimeGap(timesJson.optInt("global_app_time_gap", 0));
            structure.setTimes(times);
        }

        // The same native Facebook id is given to every position of every model.
        String facebookNativeId = root.has("id_native_facebook") ? root.optString("id_native_facebook") : null;

        JSONObject adUnitsJson = root.optJSONObject("adunits");
        if (adUnitsJson != null) {
            // Kept in the order of the JSON.
            LinkedHashMap<String, String> adUnits = new LinkedHashMap<>();
            for (Iterator<String> keys = adUnitsJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns non-string values into their text, so every path is stored as a
                // string.
                adUnits.put(key, adUnitsJson.optString(key));
            }
            structure.setAdUnits(adUnits);
        }

        JSONArray modelsArray = root.optJSONArray("modelos");
        // With no models, or an empty list, the models map stays null and getModel returns null
        // for every name.
        if (modelsArray != null && modelsArray.length() > 0) {
            LinkedHashMap<String, List<UEAdUnit>> models = new LinkedHashMap<>();
            for (int i = 0; i < modelsArray.length(); i++) {
                JSONObject modelJson = modelsArray.optJSONObject(i);
                // A repeated id replaces the earlier model.
                if (modelJson != null) {
                    // A model without an id is stored under the empty string.
                    models.put(modelJson.optString("id"), parseAdUnits(modelJson, facebookNativeId, times));
                }
            }
            structure.setModels(models);
        }

        JSONObject configJson = root.optJSONObject("config");
        if (configJson != null) {
            HashMap<String, String> config = new HashMap<>();
            for (Iterator<String> keys = configJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested values are stored as their JSON text, so no_ads_here also appears in the
                // config map as the text of its array.
                config.put(key, configJson.optString(key));
            }
            structure.setConfig(config);
            JSONArray noAdsArray = configJson.optJSONArray("no_ads_here");
            if (noAdsArray != null && noAdsArray.length() > 0) {
                ArrayList<String> noAds = new ArrayList<>();
                for (int i = 0; i < noAdsArray.length(); i++) {
                    // Each element is read as text, so non-string entries are stored in their
                    // string form.
                    noAds.add(noAdsArray.optString(i));
                }
                structure.setNoAds(noAds);
            }
        }
        return structure;
    }

    /** The text of a key, null when the key is absent (so callers can use their defaults). */
    private static String optText(JSONObject json, String key) {
        return json.has(key) ? json.optString(key) : null;
    }

    /**
     * One UEAdUnit per "tipos" entry of a model. Within a type only the first item of each
     * position is kept; items with no position are all kept.
     */
    private static List<UEAdUnit> parseAdUnits(JSONObject modelJson, String facebookNativeId, UEAdTime times) {
        List<UEAdUnit> adUnits = new ArrayList<>();
        JSONArray typesArray = modelJson.optJSONArray("tipos");
        if (typesArray != null) {
            for (int i = 0; i < typesArray.length(); i++) {
                JSONObject typeJson = typesArray.optJSONObject(i);
                if (typeJson == null) {
                    continue;
                }
                // A missing tipo gives the empty string, which becomes the id of every item of
                // this type.
                String type = typeJson.optString("tipo");
                String segment = typeJson.optString("adunit_segment");
                JSONArray positionsArray = typeJson.optJSONArray("posiciones");
                List<UEAdItem> items = new ArrayList<>();
                // Reset for each type: the same position may appear once in each type of a model.
                Set<Integer> seenPositions = new HashSet<>();
                if (positionsArray != null) {
                    for (int j = 0; j < positionsArray.length(); j++) {
                        JSONObject positionJson = positionsArray.optJSONObject(j);
                        UEAdItem item = positionJson != null ? parseItem(positionJson, type, segment, facebookNativeId, times) : null;
                        // Items without a position have DEFAULT_POSITION, since parseItem rejects
                        // explicit negatives, and bypass the set. For example positions 2, none,
                        // 2, none keep the first 2 and both unplaced items and drop the second 2.
                        if (item != null && (item.getPosition() == UEAdUnit.DEFAULT_POSITION || seenPositions.add(item.getPosition()))) {
                            items.add(item);
                        }
                    }
                }
                // A type is added even when none of its positions survive; it then has an empty
                // item array.
                adUnits.add(new UEAdUnit(type, items.toArray(new UEAdItem[0])));
            }
        }
        return adUnits;
    }

    /**
     * One position of a type. Null when it gives a position below MIN_POSITION. The time gap and
     * the delay default to those of the "times" section.
     */
    private static UEAdItem parseItem(JSONObject json, String type, String segment, String facebookNativeId, UEAdTime times) {
        // An explicit negative position such as -3 drops the item; a missing position passes and
        // becomes DEFAULT_POSITION below.
        if (json.has("position") && json.optInt("position") < MIN_POSITION) {
            return null;
        }
        UEAdItem item = new UEAdItem();
        item.setId(type);
        item.setAdUnitSegment(segment);
        item.setAdUnitFacebookId(facebookNativeId);
        // An empty suffix is skipped by UEAdUnit when it builds the item's ad unit id.
        item.setAdUnitSufix(json.optString("sufixAdunit", ""));
        String fixed = json.optString("fixed", "");
        // Only "top" and "bottom" are kept; any other value, or none, gives the empty string.
        item.setFixedPosition(TextUtils.equals(fixed, "top") || TextUtils.equals(fixed, "bottom") ? fixed : "");
        item.setPosition(json.optInt("position", UEAdUnit.DEFAULT_POSITION));
        item.setRefresh(json.optBoolean("refresh", false));
        // A value in the position overrides the times section; otherwise the section's value, or 0
        // when that section was absent, is used.
        item.setTimeGap(json.optInt("time_gap", times.getTimeGap()));
        item.setDelay(json.optInt("delay", times.getDelay()));
        item.setPreload(json.optBoolean("preload", false));
        item.setDinamic(json.optBoolean("dinamic", false));
        item.setHideLabel(json.optBoolean("hide_label", false));
        // Set only for the exact type "roba_melsadex", not for types that contain it.
        item.setTypeMelsadex(TextUtils.equals(type, "roba_melsadex"));

        JSONArray paramsArray = json.optJSONArray("params");
        if (paramsArray != null && paramsArray.length() > 0) {
            List<UEAdParam> params = new ArrayList<>();
            for (int i = 0; i < paramsArray.length(); i++) {
                JSONObject paramJson = paramsArray.optJSONObject(i);
                if (paramJson != null) {
                    // A missing key or value becomes the empty string; setUEAdParams keeps such a
                    // param in the array but skips empty keys when filling the targeting bundle.
                    params.add(new UEAdParam(paramJson.optString("key"), paramJson.optString("value")));
                }
            }
            item.setUEAdParams(params.toArray(new UEAdParam[0]));
        }

        List<AdSize> sizes = new ArrayList<>();
        List<UEAdSize> prebidSizes = new ArrayList<>();
        List<DTBAdSize> amazonSizes = new ArrayList<>();
        // The first Amazon slot id met among the sizes; used only when the position is an
        // interstitial.
        String amazonUuid = null;
        JSONArray sizesArray = json.optJSONArray("sizes");
        if (sizesArray != null) {
            for (int i = 0; i < sizesArray.length(); i++) {
                JSONObject sizeJson = sizesArray.optJSONObject(i);
                if (sizeJson == null) {
                    continue;
                }
                // A missing w or h gives 0.
                int width = sizeJson.optInt("w");
                int height = sizeJson.optInt("h");
                // Every listed size goes to the ad request sizes, whether or not it also has a
                // Prebid ad unit or an Amazon slot.
                sizes.add(new AdSize(width, height));
                String prebidAdUnit = sizeJson.optString("prebidAdUnit");
                if (!TextUtils.isEmpty(prebidAdUnit)) {
                    prebidSizes.add(new UEAdSize(width, height, prebidAdUnit));
                }
                String uuid = sizeJson.optString("amznUuid");
                if (!TextUtils.isEmpty(uuid)) {
                    amazonSizes.add(new DTBAdSize(width, height, uuid));
                    if (amazonUuid == null) {
                        amazonUuid = uuid;
                    }
                }
            }
        }
        if (json.optBoolean("fluid", false)) {
            // The fluid size is always appended after the listed sizes.
            sizes.add(AdSize.FLUID);
        }
        // With no sizes at all, the item's sizes stay null rather than an empty array.
        if (!sizes.isEmpty()) {
            item.setSizes(sizes.toArray(new AdSize[0]));
        }
        if (!prebidSizes.isEmpty()) {
            item.setPrebidSizes(prebidSizes);
        }
        // The Amazon slot of an interstitial is a full-screen one: its size is not used.
        if (amazonUuid != null && type != null && type.contains("interstitial")) {
            // For example a type "interstitial_home" with sizes carrying slot ids A then B gets
            // one interstitial slot with A, and its Amazon banner sizes stay null.
            item.setAmazonInterstitialSizes(new DTBAdSize.DTBInterstitialAdSize(amazonUuid));
        } else if (!amazonSizes.isEmpty()) {
            // For example a banner with 320x50 carrying slot id A and 300x250 carrying none gets
            // the single Amazon size 320x50 with A.
            item.setAmazonSizes(amazonSizes.toArray(new DTBAdSize[0]));
        }
        return item;
    }
}
