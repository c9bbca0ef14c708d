/*
 * Holds one process-wide ad configuration and answers lookups from it. It returns string values
 * from the config map, whether the useAmazonAds flag is "true", whether a url is on the no-ads
 * list, and the ad unit path for a url. resolveAdUnit first returns a preset entry from adUnits.
 * Otherwise it builds a path from universal_adunits and each "_"-separated part of the url,
 * mapping section keywords through the replacement JSON and adding a type suffix. The fields are
 * public and set from outside, and resolveAdUnit expects config to be set already.
 */
package unnamed;

import android.text.TextUtils;

import com.ue.projects.framework.dfplibrary.dfpparse.utils.UEDFPStructureContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdUnitConfigStore {
    /**
     * Filled during class initialization: getInstance sees the field still null, then creates and
     * stores the first instance.
     */
    public static AdUnitConfigStore instance = getInstance();

    public AdSlotHolder2 config;
    public UEDFPStructureContainer.AdBuilderInterface settings;

    /**
     * Returns the stored instance, and creates and stores a new one only when the field is null.
     */
    public static AdUnitConfigStore getInstance() {
        if (instance == null) {
            final AdUnitConfigStore localInstance = new AdUnitConfigStore();
            instance = localInstance;
            return localInstance;
        }

        return instance;
    }

    /**
     * Returns null when no config is set, when its map is null, or when the key is absent.
     * Otherwise it returns the mapped value cast to String.
     */
    public final String getConfigValue(final String key) {
        final HashMap resolvedMap;
        String result = null;
        final HashMap configMap = hasConfig() ? (HashMap) config.config : null;

        if (configMap != null) {
            if (hasConfig()) {
                resolvedMap = (HashMap) config.config;
            } else {
                resolvedMap = null;
            }

            result = (String) resolvedMap.get(key);
        }
        return result;
    }

    /**
     * Worked case: universal "/1/site/", no replacements, url "portadilla_deportes_futbol" gives
     * "/1/site/deportes/futbol/p". The keyword part is dropped, the other parts become segments,
     * and "/p" comes from the keyword.
     */
    public final String resolveAdUnit(String adUnitUrl) {
        String universalAdUnit;
        String replacementAdUnit;
        JSONObject replacementObj = null;
        String expectedAdUnit;
        int i;
        String url;
        String suffix;
        // Reads config.config without a null check, so config must be set before this is called.
        HashMap rawConfig = (HashMap) config.config;
        if (rawConfig != null) {
            universalAdUnit = (String) rawConfig.get("universal_adunits");
            replacementAdUnit = (String) ((HashMap) config.config).get("replacement_universal_adunits");
        } else {
            universalAdUnit = null;
            replacementAdUnit = null;
        }

        try {
            Map resolved = (LinkedHashMap) config.adUnits;
            if (resolved != null && resolved.containsKey(adUnitUrl)) {
                return (String) ((LinkedHashMap) config.adUnits).get(adUnitUrl);
            }
            // With no universal prefix configured, a url that has no preset entry resolves to an
            // empty string.
            if (universalAdUnit == null) {
                return "";
            }
            if (replacementAdUnit != null) {
                // A malformed replacement string throws JSONException, which is caught below and
                // yields "".
                replacementObj = new JSONObject(replacementAdUnit);
            }
            LinkedHashMap resolvedAgain = (LinkedHashMap) config.adUnits;
            // With no resolved map, or one that lacks the url, the ad unit is built below.
            String cachedAdUnit = resolvedAgain != null ? (String) resolvedAgain.get(adUnitUrl) : null;
            if (cachedAdUnit != null) {
                return cachedAdUnit;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        // When the url has no underscore, i is -1, the loop is skipped, and the whole url is
        // appended after the prefix.
        i = adUnitUrl.indexOf("_");
        // The suffix is picked by the first keyword found anywhere in the url, in this order:
        // noticia, portadilla, video, cronica. For example, "x_video_cronica" gets "/vc".
        if (adUnitUrl.contains("noticia")) {
            suffix = "/n";
        } else if (adUnitUrl.contains("portadilla")) {
            suffix = "/p";
        } else if (adUnitUrl.contains("video")) {
            suffix = "/vc";
        } else {
            suffix = "";
            if (adUnitUrl.contains("cronica")) {
                suffix = "/cro";
            }
        }

        // the universal ad unit is the prefix; each "_"-separated part becomes a path segment
        expectedAdUnit = universalAdUnit;
        try {
            while (i != -1) {
                url = adUnitUrl.substring(0, i);
                // Keyword parts, and empty parts (as from "a__b"), are added only when the
                // replacement JSON maps them. Otherwise they are left out of the path.
                if (!url.isEmpty() && !url.equals("noticia") && !url.equals("cronica") && !url.equals("portadilla") && !url.equals("video")) {
                    expectedAdUnit = expectedAdUnit + url + "/";
                } else if (replacementObj != null) {
                    Iterator keys = replacementObj.keys();
                    String replacedKey;
                    while (keys.hasNext()) {
                        replacedKey = (String) keys.next();
                        // JSON object keys are unique, so at most one replacement is appended for
                        // each part.
                        if (url.equals(replacedKey)) {
                            url = replacementObj.getString(replacedKey);
                            expectedAdUnit = expectedAdUnit + url + "/";
                        }
                    }
                }
                adUnitUrl = adUnitUrl.substring(i + 1);
                i = adUnitUrl.indexOf("_");
            }

            // The last part is always appended as it is, even when it is a keyword:
            // "deportes_noticia" ends in "deportes/noticia/n".
            expectedAdUnit = expectedAdUnit + adUnitUrl;
            if (!suffix.isEmpty()) {
                return expectedAdUnit + suffix;
            }
            return expectedAdUnit;
        } catch (JSONException e) {
            e.printStackTrace();
            return expectedAdUnit;
        }
    }

    /**
     * True only when config is set and the value is exactly "true". TextUtils.equals also accepts
     * a null value and returns false for it.
     */
    public final boolean isAmazonAdsEnabled() {
        return hasConfig()
                ? TextUtils.equals("true", getConfigValue("useAmazonAds"))
                : false;
    }

    /**
     * Returns false when config or its no-ads list is null. Otherwise it is a contains check that
     * uses String equality.
     */
    public final boolean isInList(final String url){
       return config != null && config.noAds != null && ((ArrayList) config.noAds).contains(url);
    }

    public final boolean hasConfig() {
        return config != null;
    }
}
