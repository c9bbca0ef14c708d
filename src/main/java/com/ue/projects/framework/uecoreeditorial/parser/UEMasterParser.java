/*
 * Reads the master JSON in a fixed order: domain replacements, then the configuration through
 * parseConfig, then each version, whose editions go through parseEdition. Free-form sections
 * ("extra" and an edition's "conf") are flattened by toStringMap into text maps. Optional sections
 * that are absent are simply not set, while a JSONException thrown on the way ends the walk and
 * leaves later sections unread. Callers tell the two apart only by which setters ran: a null
 * result means empty input, and anything else is a VersionEdition, possibly partly filled.
 */
package com.ue.projects.framework.uecoreeditorial.parser;

import android.text.TextUtils;

import com.ue.projects.framework.uecoreeditorial.datatype.master.DomainReplacement;
import com.ue.projects.framework.uecoreeditorial.datatype.master.Edition;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEAutoplayConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEFacebookConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UELoginTestABC;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEWidgetOptaConfig;
import com.ue.projects.framework.uecoreeditorial.datatype.master.VersionEdition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the master JSON: the domain replacements ("replacements"), the configuration ("config")
 * and, of the versions ("versiones"), the editions ("ediciones") of the newest one that this
 * version of the app accepts.
 */
public class UEMasterParser {

    /**
     * Null for an empty text. Malformed JSON stops the parsing and keeps what was read until then.
     *
     * @param versionCode highest version_code accepted; -1 accepts every version
     */
    public static VersionEdition getMasterFromData(String json, int versionCode) {
        // TextUtils.isEmpty covers both null and "", so only those give null; non-empty text that
        // is not JSON still yields an object.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Created before the try so it is returned even when the JSONObject constructor throws; in
        // that case nothing is set on it.
        VersionEdition versionEdition = new VersionEdition();
        try {
            JSONObject jsonObject = new JSONObject(json);

            // Without "replacements" the replacement list is never set; with an empty array it is
            // set to an empty list.
            JSONArray replacements = jsonObject.optJSONArray("replacements");
            if (replacements != null) {
                List<DomainReplacement> domains = new ArrayList<>();
                for (int i = 0; i < replacements.length(); i++) {
                    JSONObject replacement = replacements.optJSONObject(i);
                    if (replacement != null) {
                        // Missing "domain" or "replacement" read as empty strings (optString's
                        // fallback), and "universal" reads as false.
                        domains.add(new DomainReplacement(replacement.optString("domain"),
                                replacement.optString("replacement"), replacement.optBoolean("universal", false)));
                    }
                }
                versionEdition.setReplacementList(domains);
            }

            JSONObject config = jsonObject.optJSONObject("config");
            if (config != null) {
                versionEdition.setUeConfig(parseConfig(config));
            }

            // versiones is required: without it the editions stay unset.
            JSONArray versions = jsonObject.getJSONArray("versiones");
            // Starting at -1 lets the first acceptable version win even when its code is 0, the
            // value optInt gives a version without "version_code".
            int oldVersionCode = -1;
            for (int i = 0; i < versions.length(); i++) {
                JSONObject version = versions.optJSONObject(i);
                if (version == null) {
                    continue;
                }
                int editionVersionCode = version.optInt("version_code");
                // Keeps the newest version not above this app's version.
                if ((editionVersionCode <= versionCode || versionCode == -1) && oldVersionCode < editionVersionCode) {
                    List<Edition> editions = new ArrayList<>();
                    JSONArray jsonEditions = version.optJSONArray("ediciones");
                    if (jsonEditions != null) {
                        for (int j = 0; j < jsonEditions.length(); j++) {
                            JSONObject jsonEdition = jsonEditions.optJSONObject(j);
                            if (jsonEdition != null) {
                                // A JSONException from parseEdition reaches the catch below and
                                // stops all remaining editions and versions, so earlier
                                // setEditions calls are kept.
                                editions.add(parseEdition(jsonEdition));
                            }
                        }
                    }
                    // Each newer accepted version overwrites the editions set by the previous one;
                    // if none is accepted, setEditions is never called.
                    versionEdition.setEditions(editions);
                    oldVersionCode = editionVersionCode;
                }
            }
        } catch (JSONException e) {
            // The error is only logged; callers get whatever was set before it.
            e.printStackTrace();
        }
        return versionEdition;
    }

    private static UEConfig parseConfig(JSONObject config) {
        UEConfig ueConfig = new UEConfig();

        JSONObject facebook = config.optJSONObject("facebook");
        if (facebook != null) {
            // Missing keys give empty strings, so the Facebook config exists whenever the object
            // does, even if empty.
            ueConfig.setUeFacebookConfig(new UEFacebookConfig(facebook.optString("app_id"), facebook.optString("client_token")));
        }

        // Autoplay is enabled only when activate is true; times then defaults to 1.
        UEAutoplayConfig autoplayConfig = new UEAutoplayConfig(false, 1);
        JSONObject autoplay = config.optJSONObject("autoplay");
        // When activate is false or missing, any "times" in the payload is ignored and the config
        // keeps false with 1.
        if (autoplay != null && autoplay.optBoolean("activate", false)) {
            autoplayConfig.setActivate(true);
            autoplayConfig.setTimes(autoplay.optInt("times", 1));
        }
        ueConfig.setAutoplayConfig(autoplayConfig);

        ueConfig.setApiDirectUrl(config.optString("api_directos_url"));
        ueConfig.setApiTimelineUrl(config.optString("api_timeline_url"));
        // A missing key reads as 100.
        ueConfig.setSignWallTestPro(config.optInt("misvalores-signwall-test", 100));

        JSONObject loginTestAbc = config.optJSONObject("loginTestABC");
        if (loginTestAbc != null) {
            // Missing limits read as 0.
            ueConfig.setLoginTestABC(new UELoginTestABC(loginTestAbc.optString("csp"),
                    loginTestAbc.optInt("limitAB"), loginTestAbc.optInt("limitBC")));
        }

        JSONObject extra = config.optJSONObject("extra");
        // Extra is always set, to an empty map when the section is absent, so it is never null
        // after this method.
        ueConfig.setExtra(extra != null ? toStringMap(extra) : new HashMap<>());
        return ueConfig;
    }

    private static Edition parseEdition(JSONObject json) throws JSONException {
        Edition edition = new Edition();
        // Every optString below returns "" for a missing key, so unset fields are empty strings
        // rather than null; booleans default to false.
        edition.setShowNavBar(json.optBoolean("show_navbar", false));
        edition.setCountryCode(json.optString("country_code"));
        edition.setCountryName(json.optString("country_name"));
        edition.setLanguageName(json.optString("language_name"));
        edition.setUrlDfp(json.optString("url_dfp"));
        edition.setUrlMenu(json.optString("url_menu"));
        edition.setUrlMenuConfig(json.optString("url_menu_config"));
        edition.setUrlMenuNavBar(json.optString("url_navBar"));
        edition.setUrlAudio(json.optString("url_radiomarca"));
        edition.setUrlMediaPro(json.optString("url_mediapro"));
        edition.setCodCsp(json.optString("csp"));
        edition.setDailymotionPlayerId(json.optString("playerId_dailymotion"));
        edition.setDailymotionMigrationUrl(json.optString("url_migration_dailymotion"));
        edition.setUrlParser(json.optString("url_matching_web_native"));
        edition.setUrlNotifServices(json.optString("url_notification_services"));
        edition.setUrlApiDirectoEditorial(json.optString("api_directos_url"));
        edition.setLogo(json.optString("logo"));
        // A missing or null logo_dark falls back to the regular logo.
        edition.setLogoDark(json.isNull("logo_dark") ? json.optString("logo") : json.optString("logo_dark"));
        edition.setIdSite(json.optString("id_site"));
        edition.setIdAnalytic(json.optString("id_analitica"));
        edition.setUrlUserGeo(json.optString("url_user_geo"));
        edition.setUrlVideoCms(json.optString("url_video_cms"));
        edition.setUrlPublisher(json.optString("url_publisher"));
        edition.setUrlPublisherThumb(json.optString("url_publisher_thumbnail"));
        edition.setUrlPublisherThumbCache(json.optString("url_publisher_thumbnail_cache"));
        edition.setIdNotifications(json.optString("id_notification"));
        edition.setPrefijoNoticias(json.optString("analitica_prefijo_noticias"));
        edition.setPrefijoDirectos(json.optString("analitica_prefijo_directos"));
        edition.setCommentsBaseUrl(json.optString("comments_base_url", ""));
        edition.setUseAtomos(json.optBoolean("use_atomos", false));
        edition.setUseAtomosAds(json.optBoolean("use_atomos_ads", false));
        edition.setUseDirectosHibridos(json.optBoolean("use_directos_hibridos", false));
        edition.setMasterAutores(json.optString("master_autores"));
        edition.setActiveSignwall(json.optBoolean("activate_signwall_v2", false));
        edition.setTwitterUser(json.optString("twitter_user"));
        edition.setUrlTypesBlocks(json.optString("url_types_blocks"));
        edition.setUrlTemas(json.optString("url_temas"));
        edition.setDomainPreferences(json.optString("domain_preferences"));

        // The filter list is always set, empty when the key is absent, unlike the parent
        // preferences below.
        List<String> hideFilters = new ArrayList<>();
        JSONArray hideFiltersJson = json.optJSONArray("hideFiltersTournaments");
        if (hideFiltersJson != null) {
            for (int k = 0; k < hideFiltersJson.length(); k++) {
                // getString can throw, which aborts this edition and, through getMasterFromData,
                // the rest of the parse.
                hideFilters.add(hideFiltersJson.getString(k));
            }
        }
        edition.setHideFiltersTournaments(hideFilters);

        // Without "parent_preferences" the parents list is never set on the edition.
        JSONArray parents = json.optJSONArray("parent_preferences");
        if (parents != null) {
            ArrayList<Integer> parentsList = new ArrayList<>();
            for (int k = 0; k < parents.length(); k++) {
                // Entries that are not numbers read as 0.
                parentsList.add(parents.optInt(k));
            }
            edition.setParentsWithPreferences(parentsList);
        }

        JSONObject widgetOpta = json.optJSONObject("widget_opta");
        if (widgetOpta != null) {
            // A missing flag reads as false, giving a config with a null url.
            boolean usaWidget = widgetOpta.optBoolean("usa_widget_opta");
            // The url is read only when the widget is used.
            edition.setWidgetOptaConfig(new UEWidgetOptaConfig(usaWidget, usaWidget ? widgetOpta.optString("url_widget_opta") : null));
        }

        JSONObject conf = json.optJSONObject("conf");
        if (conf != null) {
            // Configuration is set only when "conf" is present, so it may stay unset.
            edition.setConfiguration(toStringMap(conf));
        }
        return edition;
    }

    /**
     * Every value as text, so numbers and nested objects become their string form.
     */
    private static Map<String, String> toStringMap(JSONObject json) {
        // A HashMap, so the key order of the JSON is not kept.
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Example: {"a":1,"b":{"c":true}} becomes "a" → "1" and "b" → "{\"c\":true}".
            map.put(key, json.optString(key));
        }
        return map;
    }
}
