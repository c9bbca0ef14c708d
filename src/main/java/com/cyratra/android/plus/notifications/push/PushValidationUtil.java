/*
 * Checks incoming push payloads before they are used, and formats a notification object for
 * logging. Each validator removes quote and backslash characters, then tests the required fields.
 * It reports the first failing field to the analytics manager, tagged with the item id or an "id
 * is empty" marker, and returns false. Some fields are only logged, or reported without failing
 * the check.
 */
package com.cyratra.android.plus.notifications.push;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.android.plus.notifications.push.models.WakeUpContent;

import org.json.JSONObject;

import com.beltara.hoood.push.notifications.BeltaraNotificationObject;

class PushValidationUtil {
    private static final String TAG = PushValidationUtil.class.getSimpleName();
    private static final String TITLE = "title";
    private static final String IMAGE = "image";
    private static final String URL = "url";
    private static final String BRAND = "brand";
    private static final String ID = "id";

    /**
     * Fails on an empty title, an invalid click URL or an empty id, checked in that order, so only
     * the first problem is reported. A missing description is only logged, and a missing brand is
     * reported but still passes. For example, a title made only of quote characters unescapes to
     * empty and fails, while the event carries the raw quoted value.
     */
    public static boolean isBreakingPushValid(BreakingNotificationContent content,
                                              TBPushNotificationsAnalyticsManager analytics) {
        String idValue = replaceEmptyItem(content.getIdAsString(), ID);
        if (TextUtils.isEmpty(unescape(content.getTitle()))) {
            Log.d(TAG, "isBreakingPushValid: item title is invalid");
            analytics.sendInvalidPushItemEvent("Invalid item title", replaceEmptyItem(content.getTitle(), TITLE), idValue);
            return false;
        }
        if (TextUtils.isEmpty(unescape(content.getDescription()))) {
            Log.d(TAG, "isBreakingPushValid: item description is invalid");
        }

        if (!isClickUrlValid(content.getUrl())) {
            Log.d(TAG, "isBreakingPushValid: item url is invalid");
            analytics.sendInvalidPushItemEvent("Invalid item url", replaceEmptyItem(content.getUrl(), URL), idValue);
            return false;
        }
        if (TextUtils.isEmpty(unescape(content.getIdAsString()))) {
            Log.d(TAG, "isBreakingPushValid: item id is invalid");
            analytics.sendInvalidPushItemEvent("Invalid item id", replaceEmptyItem(content.getIdAsString(), ID), idValue);
            return false;
        }
        if (TextUtils.isEmpty(unescape(content.getBrand()))) {
            Log.d(TAG, "isBreakingPushValid: item brand invalid");
            analytics.sendInvalidPushItemEvent("Invalid item brand", replaceEmptyItem(content.getBrand(), BRAND), idValue);
        }
        return true;
    }

    public static boolean isWakePushValid(WakeUpContent content,
                                          TBPushNotificationsAnalyticsManager analytics) {
        String idValue = replaceEmptyItem(content.getMessageId(), ID);
        // Only the message id is required here; a failure is reported with the raw id or "id is
        // empty".
        if (TextUtils.isEmpty(unescape(content.getMessageId()))) {
            Log.d(TAG, "isWakePushValid: item id invalid");
            analytics.sendInvalidPushItemEvent("Invalid item id", replaceEmptyItem(content.getMessageId(), ID), idValue);
            return false;
        }
        return true;
    }

    public static boolean isPushActionValid(String action) {
        if (!TextUtils.isEmpty(action)) {
            return true;
        } else {
            Log.i(TAG, "isNotificationObjectValid: invalid action");
            return false;
        }
    }

    private static boolean isUrlValid(String url) {
        // Patterns.WEB_URL must match the whole string, so extra text around the address, such as
        // a trailing space, makes the URL invalid.
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    private static boolean isClickUrlValid(String escapedClickUrl) {
        // Quotes and backslashes are removed first, so a URL wrapped in double quotes is checked
        // without them.
        String clickUrl = unescape(escapedClickUrl);
        return isUrlValid(clickUrl);
    }

    private static String unescape(String str) {
        // Null passes through unchanged, so the callers' TextUtils.isEmpty checks treat it as
        // empty.
        if (str == null) {
            return null;
        }
        // Strips all double quotes and backslashes
        return str.replace("\"", "").replace("\\", "");
    }

    private static String replaceEmptyItem(String item, String itemName) {
        if (!TextUtils.isEmpty(item)) {
            return item;
        }
        // For example, a null url with the name "url" yields "url is empty", which gives the
        // analytics event a readable placeholder.
        return itemName + " is empty";
    }

    /**
     * Builds a JSON dump of title, image, description, url and customData, indented two spaces and
     * prefixed with a newline. Any failure, including one from a null argument, yields an empty
     * string.
     */
    public static String getPushObjString(BeltaraNotificationObject nativeAdData){
        try {
            JSONObject jsonObject = new JSONObject();
            // Android's JSONObject drops a key whose value is null, so absent fields are missing
            // from the dump rather than shown as null.
            jsonObject.put("title",nativeAdData.getTitle());
            jsonObject.put("image",nativeAdData.getImage());
            jsonObject.put("description",nativeAdData.getDescription());
            jsonObject.put("url",nativeAdData.getUrl());
            try {
                if (!TextUtils.isEmpty(nativeAdData.getCustomData())){
                    // customData is nested as an object when it parses as JSON. Text that does not
                    // parse falls to the inner catch and is stored as an empty string, and the
                    // other fields are kept.
                    JSONObject customData = new JSONObject(nativeAdData.getCustomData());
                    jsonObject.put("customData", customData);
                }else {
                    jsonObject.put("customData","");
                }
            }catch (Exception e){
                jsonObject.put("customData","");
            }
            return "\nPushObj = "+jsonObject.toString(2);
        }catch (Exception e){
            Log.e(TAG,"getPushObjString: error "+e.getMessage(),e);
            return "";
        }


    }
}
