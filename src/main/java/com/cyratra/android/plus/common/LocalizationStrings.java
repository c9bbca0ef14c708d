/*
 * Holds the strings shown to users for one locale, built from a JSON object. Six annotated fields
 * each take one named key. LocalizationStringsBlisonAdapter then fills a map of the remaining keys
 * and a full copy of every key. Fixed English notification texts are constants with no JSON key,
 * and the getters return them whatever was deserialized.
 */
package com.cyratra.android.plus.common;

import com.cyratra.android.plus.common.global_components.blison.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocalizationStrings implements Serializable {

    private static final String LABEL_NOW = "label_now";
    private static final String NO_NETWORK_CONNECTION = "error_connection_not_available";
    private static final String ISO_COUNTRY = "iso_country";
    private static final String SPONSORED="sponsored";
    private static final String BREAKING="push_notification_breaking_text";
    private static final String LANGUAGE="lang";
    /**
     * These texts are never read from JSON, so they stay the same for every locale.
     */
    private static final String defaultNotificationActionOpenText = "Open";
    private static final String defaultNotificationActionReadMoreText = "Read More";
    private static final String defaultNotificationActionNextText = "Change";
    private static final String defaultPushNotificationBreakingText = "Breaking";
    private static final String defaultReEngagementNotificationTitle = "We miss you";
    private static final String defaultReEngagementNotificationMessage = "We haven't seen you for a while, get updated on your latest news";
    private static final String defaultDestinationNotificationTitle = "Your daily read is ready";
    private static final String defaultDestinationNotificationMessage = "";


    /**
     * The initial values are what an instance holds before any JSON is applied. The isoLanguage
     * field is bound to the iso_country key.
     */
    @SerializedName(ISO_COUNTRY)
    private String isoLanguage="default";

    @SerializedName(SPONSORED)
    private String sponsored="Sponsored";

    @SerializedName(BREAKING)
    private String breaking="Breaking";

    @SerializedName(LABEL_NOW)
    private String nowLabel="Now";

    @SerializedName(NO_NETWORK_CONNECTION)
    private String noNetworkConnection="No internet connection to display page";

    @SerializedName(LANGUAGE)
    private String language="en";


    /**
     * The adapter sets this to a copy of every key in the source JSON, including the four it
     * removes from the mutable map.
     */
    private Map<String,String>  mappingCache;


    public static String getDefaultReEngagementNotificationTitle() {
        return defaultReEngagementNotificationTitle;
    }

    public static String getDefaultReEngagementNotificationMessage() {
        return defaultReEngagementNotificationMessage;
    }

    public static String getDefaultDestinationNotificationTitle() {
        return defaultDestinationNotificationTitle;
    }

    public static String getDefaultDestinationNotificationMessage() {
        return defaultDestinationNotificationMessage;
    }

    public String getDefaultPushNotificationBreakingText() {
        return defaultPushNotificationBreakingText;
    }

    public String getDefaultNotificationActionNextText() {
        return defaultNotificationActionNextText;
    }

    public String getDefaultNotificationActionReadMoreText() {
        return defaultNotificationActionReadMoreText;
    }

    public String getDefaultNotificationActionOpenText() {
        return defaultNotificationActionOpenText;
    }

    /**
     * Starts as an empty map, so getLocalizationStringsMap returns an empty map rather than null
     * until a map is set.
     */
    private Map<String, String> mutableLocalizationStringsHashMap = new HashMap<>();


    public String getBreaking() {
        return breaking;
    }

    public String getSponsored() {
        return sponsored;
    }

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Keeps the given map itself, not a copy, so later changes by the caller show through
     * getLocalizationStringsMap.
     */
    public void setMutableLocalizationStringsHashMap(Map<String, String> mutableLocalizationStringsHashMap){
        this.mutableLocalizationStringsHashMap=mutableLocalizationStringsHashMap;
    }

    /**
     *
     * @return HashMap of localization strings
     */
    public Map<String,String> getLocalizationStringsMap(){
        return mutableLocalizationStringsHashMap;
    }



    public void setMappingCache(Map<String,String> mappingCache){
        this.mappingCache=mappingCache;

    }

    public String getNoNetworkConnection() {
        return noNetworkConnection;
    }

    public String getNowLabel() {
        return nowLabel;
    }
}
