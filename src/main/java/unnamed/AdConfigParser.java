/*
 * Converts an ad configuration JSON string into an AdSlotHolder2: video settings, timing, ad unit
 * names, per-model slot lists, config strings, blocked entries and sponsored markers and news.
 * parse reads "times" before "modelos", and that order matters: it stores time_gap and delay in
 * the static timeGap and delay, and parseSlot reads them as defaults for slots that give no value
 * of their own. parse sends each model to parseAdUnits, which calls parseSlot once per position.
 * The shared static seenPositions drops repeated position numbers within one type. Each holder
 * field is set only when its top-level key is present.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdTime;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdUnit;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEVideoDailymotion;
import com.ue.projects.framework.dfplibrary.dfpparse.parser.DfpXmlParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdConfigParser {
    /**
     * Set by parse from the "times" object and read by parseSlot as the default for a slot's
     * time_gap. A config without "times" leaves the value from an earlier parse in place.
     */
    public static int timeGap;
    /**
     * Set in the same way as timeGap and used by parseSlot as the default for a slot's delay.
     */
    public static int delay;
    /**
     * Position numbers already taken within the type being parsed, keyed by Integer. It is cleared
     * at the start of parseAdUnits, before each type and after a successful run.
     */
    public static final HashMap seenPositions = new HashMap();

    /**
     * Returns null for a null or empty string, or when the top-level JSON can't be parsed.
     * Otherwise it returns a holder whose fields stay unset for absent keys.
     */
    public static AdSlotHolder2 parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            AdSlotHolder2 adSlotHolder2 = new AdSlotHolder2();
            try {
                JSONObject root = new JSONObject(json);
                JSONObject adUnitsJson = root.optJSONObject("adunits");
                // optString yields "" when "video" is absent, so this field is never null after a
                // successful parse.
                adSlotHolder2.video = root.optString("video");
                JSONObject dailymotionJson = root.optJSONObject("video_dailymotion");
                if (dailymotionJson != null) {
                    adSlotHolder2.dailymotion = new UEVideoDailymotion(dailymotionJson.optString("dynamiciu"), dailymotionJson.optString("otherparams"), dailymotionJson.optString("keyvalues"), dailymotionJson.optString("sz"), dailymotionJson.optString("sz_vertical"));
                }
                JSONObject timesJson = root.optJSONObject("times");
                String facebookNativeId;
                // The has check gives null rather than "" when the key is absent, and that value
                // is passed on as each slot's slotKey.
                if (root.has("id_native_facebook")) {
                    facebookNativeId = root.optString("id_native_facebook");
                } else {
                    facebookNativeId = null;
                }
                if (timesJson != null) {
                    UEAdTime timingConfig;
                    try {
                        timingConfig = new UEAdTime();
                        // optInt returns 0 when time_gap is missing, so a "times" object without
                        // it resets the static timeGap to 0.
                        int timeGapValue = timesJson.optInt("time_gap");
                        timeGap = timeGapValue;
                        timingConfig.setTimeGap(timeGapValue);
                        int delayValue = timesJson.optInt("delay");
                        delay = delayValue;
                        timingConfig.setDelay(delayValue);
                        // global_app_time_gap defaults to 0 and, unlike time_gap and delay, is not
                        // kept in a static.
                        timingConfig.setGlobalAppTimeGap(timesJson.optInt("global_app_time_gap", 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        timingConfig = null;
                    }
                    adSlotHolder2.timing = timingConfig;
                }
                JSONArray modelsArray = root.optJSONArray("modelos");
                if (adUnitsJson != null) {
                    try {
                        // LinkedHashMap keeps the key order of the JSON iterator. If getString
                        // throws, the whole map is dropped, only a debug line is logged, and
                        // parsing goes on.
                        LinkedHashMap map = new LinkedHashMap();
                        for (Iterator<String> itKeys = adUnitsJson.keys(); itKeys.hasNext(); ) {
                            String key = itKeys.next();
                            map.put(key, adUnitsJson.getString(key));
                        }
                        adSlotHolder2.adUnits = map;
                    } catch (JSONException e) {
                        Log.d("DFPParser", "getUEDFPAndroidStructureFromJson() called with: json = [" + json + "]");
                    }
                }
                // Models are parsed after "times", so parseSlot sees this config's defaults.
                // Entries that aren't objects are skipped, a repeated "id" overwrites the earlier
                // model, and a model whose parseAdUnits call fails maps to null.
                if (modelsArray != null && modelsArray.length() > 0) {
                    LinkedHashMap map2 = new LinkedHashMap();
                    for (int i2 = 0; i2 < modelsArray.length(); i2++) {
                        JSONObject modelJson = modelsArray.optJSONObject(i2);
                        if (modelJson != null) {
                            map2.put(modelJson.optString("id"), parseAdUnits(facebookNativeId, modelJson));
                        }
                    }
                    adSlotHolder2.models = map2;
                }
                JSONObject configJson = root.optJSONObject("config");
                if (configJson != null) {
                    // Every config value is stored as its string form, including "no_ads_here"
                    // itself. The map is created on the first key only, so an empty config object
                    // leaves config null.
                    for (Iterator<String> itKeys2 = configJson.keys(); itKeys2.hasNext(); ) {
                        String next = itKeys2.next();
                        String configValue = configJson.optString(next);
                        Map map3 = (HashMap) adSlotHolder2.config;
                        if (map3 == null) {
                            map3 = new HashMap();
                            adSlotHolder2.config = map3;
                        }
                        map3.put(next, configValue);
                    }
                    // no_ads_here is read a second time as an array. Each element is turned into a
                    // string and the list is set only when it holds at least one entry.
                    JSONArray noAdsArray = configJson.optJSONArray("no_ads_here");
                    if (noAdsArray != null && noAdsArray.length() > 0) {
                        ArrayList arrayList = new ArrayList();
                        for (int i3 = 0; i3 < noAdsArray.length(); i3++) {
                            arrayList.add(noAdsArray.optString(i3));
                        }
                        adSlotHolder2.noAds = arrayList;
                    }
                }
                // Each key of marcadores_patrocinados becomes a marker's id. Values that aren't
                // objects are skipped, and missing fields fall back to "", 0 or false.
                JSONObject markersJson = root.optJSONObject("marcadores_patrocinados");
                if (markersJson != null) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Iterator<String> itKeys3 = markersJson.keys(); itKeys3.hasNext(); ) {
                        String next2 = itKeys3.next();
                        JSONObject markerJson = markersJson.optJSONObject(next2);
                        if (markerJson != null) {
                            SponsoredMarker sponsoredMarker = new SponsoredMarker();
                            sponsoredMarker.id = next2;
                            sponsoredMarker.imageUrl = markerJson.optString("url_imagen");
                            sponsoredMarker.linkUrl = markerJson.optString("url_link");
                            sponsoredMarker.height = markerJson.optInt("height");
                            sponsoredMarker.enabled = markerJson.optBoolean("activado");
                            arrayList2.add(sponsoredMarker);
                        }
                    }
                    adSlotHolder2.sponsoredMarkers = arrayList2;
                }
                // Sponsored news follows the same scheme as markers and adds the large image, the
                // two backgrounds and the large height.
                JSONObject newsJson = root.optJSONObject("noticias_patrocinadas");
                if (newsJson != null) {
                    ArrayList arrayList3 = new ArrayList();
                    for (Iterator<String> itKeys4 = newsJson.keys(); itKeys4.hasNext(); ) {
                        String next3 = itKeys4.next();
                        JSONObject newsItemJson = newsJson.optJSONObject(next3);
                        if (newsItemJson != null) {
                            SponsoredNews sponsoredNews = new SponsoredNews();
                            sponsoredNews.id = next3;
                            sponsoredNews.imageUrl = newsItemJson.optString("url_imagen");
                            sponsoredNews.largeImageUrl = newsItemJson.optString("url_imagen_large");
                            sponsoredNews.largeBackground = newsItemJson.optString("background_large");
                            sponsoredNews.background = newsItemJson.optString("background");
                            sponsoredNews.linkUrl = newsItemJson.optString("url_link");
                            sponsoredNews.height = newsItemJson.optInt("height");
                            sponsoredNews.largeHeight = newsItemJson.optInt("height_large");
                            sponsoredNews.enabled = newsItemJson.optBoolean("activado");
                            arrayList3.add(sponsoredNews);
                        }
                    }
                    adSlotHolder2.sponsoredNews = arrayList3;
                }
                return adSlotHolder2;
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds one slot config, or returns null when "position" is present and below
     * DfpXmlParser.MIN_POSITION. The index i is stored as minWidth. Example:
     * {"position":3,"fixed":"left"} gives position "", width 3, and minHeight and maxHeight taken
     * from the statics.
     */
    public static AdSlotConfig parseSlot(JSONObject jSONObject, int i) {
        if (jSONObject.has("position") && jSONObject.optInt("position") < DfpXmlParser.MIN_POSITION) {
            return null;
        }
        AdSlotConfig adSlotConfig = new AdSlotConfig();
        adSlotConfig.minWidth = i;
        adSlotConfig.alignment = jSONObject.optString("sufixAdunit", "");
        String fixed = jSONObject.optString("fixed", "");
        // Only "bottom" and "top" are kept. Any other value, absent or not, becomes "".
        if (!TextUtils.equals(fixed, "bottom") && !TextUtils.equals(fixed, "top")) {
            adSlotConfig.position = "";
        } else {
            adSlotConfig.position = fixed;
        }
        // width takes the JSON "position" value, with UEAdUnit.DEFAULT_POSITION when absent;
        // parseAdUnits uses that sentinel to decide whether to dedupe.
        adSlotConfig.width = jSONObject.optInt("position", UEAdUnit.DEFAULT_POSITION);
        adSlotConfig.fluid = jSONObject.optBoolean("refresh", false);
        // A slot's own time_gap and delay win; otherwise the values last stored by parse apply.
        adSlotConfig.minHeight = jSONObject.optInt("time_gap", timeGap);
        adSlotConfig.maxHeight = jSONObject.optInt("delay", delay);
        JSONArray paramsArray = jSONObject.optJSONArray("params");
        if (paramsArray != null && paramsArray.length() > 0) {
            StringPair2[] params = new StringPair2[paramsArray.length()];
            for (int i2 = 0; i2 < paramsArray.length(); i2++) {
                // A params entry that isn't an object gives null here, and the following optString
                // throws. parseAdUnits catches that and returns null for the whole model.
                JSONObject paramJson = paramsArray.optJSONObject(i2);
                StringPair2 stringPair2 = new StringPair2();
                String key = paramJson.optString("key");
                String value = paramJson.optString("value");
                stringPair2.first = key;
                stringPair2.second = value;
                params[i2] = stringPair2;
            }
            adSlotConfig.extras = params;
        }
        JSONArray sizesArray = jSONObject.optJSONArray("sizes");
        if (sizesArray != null && sizesArray.length() > 0) {
            SlotSizeEntry[] adSizeArr = new SlotSizeEntry[sizesArray.length()];
            for (int i3 = 0; i3 < sizesArray.length(); i3++) {
                // A sizes entry that isn't an object fails the same way as a params entry. Missing
                // h or w become 0 and missing strings become "".
                JSONObject sizeJson = sizesArray.optJSONObject(i3);
                SlotSizeEntry adSize = new SlotSizeEntry();
                int height = sizeJson.optInt("h");
                int width = sizeJson.optInt("w");
                String amazonUuid = sizeJson.optString("amznUuid");
                String prebidAdUnit = sizeJson.optString("prebidAdUnit");
                adSize.height = height;
                adSize.width = width;
                adSize.slotUuid = amazonUuid;
                adSize.name = prebidAdUnit;
                adSizeArr[i3] = adSize;
            }
            adSlotConfig.sizes = adSizeArr;
        }
        // Each of these flags defaults to false when its key is absent.
        adSlotConfig.enabled = jSONObject.optBoolean("preload", false);
        adSlotConfig.refreshable = jSONObject.optBoolean("fluid", false);
        adSlotConfig.interstitial = jSONObject.optBoolean("dinamic", false);
        adSlotConfig.lazyLoad = jSONObject.optBoolean("hide_label", false);
        AdUnitConfigStore.getInstance();
        adSlotConfig.targeting = jSONObject.optString("title", "");
        adSlotConfig.extraLabel = jSONObject.optString("subtitle", "");
        // The three colour strings default to "#00000000" when absent.
        adSlotConfig.sourceTag = jSONObject.optString("bg_color_left", "#00000000");
        adSlotConfig.region = jSONObject.optString("bg_color_right", "#00000000");
        adSlotConfig.pageTag = jSONObject.optString("title_color", "#00000000");
        return adSlotConfig;
    }

    /**
     * Builds one PathRouteBundle per "tipos" entry. slotKey is stored as each slot's slotKey. Any
     * exception makes the whole result null.
     */
    public static ArrayList parseAdUnits(String slotKey, JSONObject adUnitsJson) {
        // Collects one bundle per type, in array order.
        ArrayList arrayList = new ArrayList();
        HashMap map = seenPositions;
        // Clearing here and again before each type means positions are deduped only within one
        // type, never across types or models.
        map.clear();
        try {
            JSONArray typesArray = adUnitsJson.optJSONArray("tipos");
            if (typesArray != null && typesArray.length() > 0) {
                for (int i = 0; i < typesArray.length(); i++) {
                    // A "tipos" entry that isn't an object makes typeJson null and throws, which
                    // is caught below and turns the whole result into null.
                    JSONObject typeJson = typesArray.optJSONObject(i);
                    String type = typeJson.optString("tipo");
                    String segment = typeJson.optString("adunit_segment");
                    JSONArray positionsArray = typeJson.optJSONArray("posiciones");
                    ArrayList arrayList2 = new ArrayList();
                    map.clear();
                    if (positionsArray != null && positionsArray.length() > 0) {
                        for (int i2 = 0; i2 < positionsArray.length(); i2++) {
                            // The index i2 counts every entry, including those parseSlot rejects,
                            // so minWidth is the entry's place in the raw "posiciones" array.
                            AdSlotConfig slot = parseSlot(positionsArray.optJSONObject(i2), i2);
                            if (slot != null) {
                                slot.slotType = type;
                                slot.slotKey = slotKey;
                                slot.label = segment;
                                // Only the first slot at a given explicit position is kept, while
                                // slots without a position are always kept. Example: positions [1,
                                // 1, none, none] keep the first 1 and both unpositioned slots.
                                if (slot.width != UEAdUnit.DEFAULT_POSITION) {
                                    if (!map.containsKey(Integer.valueOf(slot.width))) {
                                        map.put(Integer.valueOf(slot.width), Boolean.TRUE);
                                        arrayList2.add(slot);
                                    }
                                } else {
                                    arrayList2.add(slot);
                                }
                            }
                        }
                    }
                    // A bundle is added even for a type with no usable positions; its segments
                    // array is then empty.
                    PathRouteBundle pathRouteBundle = new PathRouteBundle();
                    pathRouteBundle.segments = (AdSlotConfig[]) arrayList2.toArray(new AdSlotConfig[arrayList2.size()]);
                    pathRouteBundle.root = type;
                    arrayList.add(pathRouteBundle);
                }
            }
        } catch (Exception e) {
            return null;
        }
        // Clears the shared map on success. The exception path skips this, but the next call
        // clears it first.
        map.clear();
        return arrayList;
    }
}
