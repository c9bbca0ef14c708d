/*
 * Builds analytics events about push notifications and interstitials, and hands them to the
 * inherited event pipeline. Most public send methods create a TBPushNotificationsEventProperties
 * builder with an event name and a boolean flag, record the device-locked state through
 * applyContext, copy fields from a push payload, and pass the result to sendEvent with a second
 * boolean. The three overrides turn those properties into a string map, a JSON object and a
 * broadcast Intent, and each adds a field only when it is non-empty or non-null. Remote messages
 * are first flattened by parseRemoteMessage into one JSON string, which is carried as custom data.
 * The daily status check keeps its last send time in sharedLocalStorage, so it is throttled across
 * process restarts.
 */
package com.cyratra.android.plus.notifications.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyratra.android.plus.common.AbstractAnalyticsManager;
import com.cyratra.android.plus.common.SharedLocalStorage;
import com.cyratra.android.plus.common.TBDeviceInfoUtil;
import com.cyratra.android.plus.core.SdkPlusCore;
import com.cyratra.android.plus.core.TBLPushManager;
import com.cyratra.android.plus.notifications.push.models.BreakingNotificationContent;
import com.cyratra.android.plus.notifications.push.models.TBPushRawData;
import com.cyratra.androidinternal.utils.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.google.firebase.messaging.RemoteMessage;

/**
 * The generic argument ties every inherited hook (getEventMap, the JSON builder, broadcastEvent,
 * getCustomData) to this properties type, so a field added to the properties only reaches output
 * if one of these overrides copies it.
 */
public class TBPushNotificationsAnalyticsManager extends AbstractAnalyticsManager<TBPushNotificationsEventProperties> {

    /**
     * Log tag for Logger and android.util.Log calls in this class.
     */
    private static final String TAG = "TBPushNotificationsAnalyticsManager";

    /**
     * Event names are the literal strings reported as the event name; renaming a constant changes
     * what downstream reports group by, not just the code.
     */
    private static final String PUSH_NOTIFICATIONS_ENABLED_EVENT = "PushNotifEnbld";
    private static final String PUSH_NOTIFICATIONS_DISABLED_EVENT = "PushNotifDsbld";
    private static final String NOTIFICATION_ENABLED_BY_SYSTEM_EVENT = "NotifEnbldBySys";
    private static final String NOTIFICATION_DISABLED_BY_SYSTEM_EVENT = "NotifDsbldBySys";
    private static final String CHECK_NOTIFICATION_DISABLED_STATUS_EVENT_V3 = "ChkNotifDsbldStatus";
    /////////////////////////////////////////////////////////////////////////////////////////////
    private static final String PUSH_DELIVERED_TO_SDK = "PushHandle";
    /**
     * Raw remote-message receipt, reported with the parseRemoteMessage output and a null feature
     * flag.
     */
    private static final String PUSH_REMOTE_RCV = "PushRemoteMsgRcv";
    private static final String PUSH_BREAKING_RENDER_EVENT = "PushBrkngRender";
    private static final String PUSH_BREAKING_PRE_RENDER_EVENT = "PushBrkngPreRender";
    private static final String PUSH_BREAKING_FALLBACK_HIDDEN_EVENT = "PushBrkngFallbackHidden";
    private static final String PUSH_BREAKING_FAILED_TO_RENDER_EVENT = "PushBrkngRenderFail";
    private static final String PUSH_BREAKING_DISMISSED_EVENT = "PushBrkngDismiss";
    private static final String PUSH_BREAKING_OPENED_SUCCESSFULLY_EVENT = "PushBrkngOpenScss";
    private static final String PUSH_BREAKING_NOT_SHOWN_OPT_OUT_EVENT = "PushBrkngNotShownOptOut";
    /**
     * Despite sitting among the event names, this is a property key, written by
     * getEventProperties, getEventMap and the JSON override whenever the push type is non-empty.
     */
    private static final String PUSH_TYPE = "pushType";
    /**
     * Both sendTrackingDataUpdateEvent and sendTrackingDataRemoveEvent use this name, so an update
     * and a removal are told apart only by their custom data.
     */
    private static final String PUSH_TRACKING_DATA_UPDATE = "PushTrkDataUpdte";
    private static final String PUSH_MANUAL = "PushManualDlvrd";
    /**
     * Generic receipt event; sendPushReceivedEvent is the only method here that also sets a push
     * type.
     */
    private static final String PUSH_ANY_RECEIVED_EVENT = "PushReceived";
    private static final String TAP_PUSH_BREAKING_EVENT = "TapPushBrkngNotif";
    /**
     * Reported by sendInitFailedEvent with the exception message and the stack trace text.
     */
    private static final String FAILED_TO_INIT_PUSH = "PushInitFail";
    /**
     * The one event built without applyContext, so this class never sets its device-locked flag.
     */
    private static final String INVALID_ANY_PUSH_NOTIFICATION_ITEM = "InvalidPushItem";

    /**
     * Interstitial event names; every interstitial send method passes false to sendEvent.
     */
    private static final String INTERSTITIAL_FETCH = "InterstitialFetch";
    private static final String INTERSTITIAL_FETCH_SUCCESS = "InterstitialFetchSuccess";
    private static final String INTERSTITIAL_FETCH_FAILED = "InterstitialFetchFailed";
    private static final String INTERSTITIAL_PRESENTED = "InterstitialPresented";
    private static final String INTERSTITIAL_IMAGE_CLICK = "InterstitialImageClick";
    private static final String INTERSTITIAL_ACTION_CLICK = "InterstitialActionClick";
    private static final String INTERSTITIAL_CLOSE_CLICK = "InterstitialCloseClick";
    private static final String INTERSTITIAL_IMAGE_DOWNLOADED = "InterstitialImageDownloaded";
    private static final String INTERSTITIAL_IMAGE_DOWNLOAD_FAILED = "InterstitialImageDownloadFailed";
    /////////////////////////////////////////////////////////////////////////////////////////////
    private static final String NOTIFICATION_TITLE = "notificationTitle";
    /**
     * Property keys for push content; the same key is used in the map, the JSON object and the
     * broadcast, so all three stay in step.
     */
    private static final String NOTIFICATION_DESCRIPTION = "notificationDescription";
    private static final String NOTIFICATION_IMAGE = "notificationImage";
    private static final String NOTIFICATION_URL = "notificationUrl";
    private static final String NOTIFICATION_BRAND = "notificationBrand";
    /**
     * Holds either the custom-data JSON from getCustomDataJson or the flattened remote-message
     * string, depending on the event.
     */
    private static final String CUSTOM_DATA = "customData";
    private static final String MESSAGE_ID = "messageId";
    /**
     * Written only by the JSON override; neither the map nor the broadcast carries a channel id.
     */
    private static final String CHANNEL_ID = "channelId";
    /**
     * Written only when the sponsored Boolean is non-null, so an explicit false still appears
     * while an unset value leaves the key out.
     */
    private static final String IS_SPONSORED = "is_sponsored";
    
    /**
     * Interstitial keys; broadcastEvent and the JSON override add them, getEventMap does not.
     */
    private static final String INTERSTITIAL_IMAGE_URL = "image_url";
    private static final String INTERSTITIAL_CLICK_URL = "click_url";
    private static final String INTERSTITIAL_PLACEMENT_ID = "placement_id";
    private static final String INTERSTITIAL_ERROR_CODE = "error_code";
    private static final String INTERSTITIAL_ERROR_DESCRIPTION = "error_description";

    /**
     * Takes no state of its own; appContext, sharedLocalStorage and the parser used in
     * parseRemoteMessage all come from the base class.
     */
    @SuppressWarnings("ConstantConditions")
    public TBPushNotificationsAnalyticsManager(SdkPlusCore sdkPlusCore) {
        super(sdkPlusCore);
    }

    /**
     * Serialises the push's custom-data map into JSON text, for example {a=1, b=2} becomes
     * {"a":"1","b":"2"}. A null or empty map gives "", which the later TextUtils.isEmpty checks
     * treat as absent, so no customData key is written for it.
     */
    private String getCustomDataJson(TBPushRawData pushContent) {
        final Map<String, String> customData = pushContent.getCustomData();
        if (customData != null && !customData.isEmpty()) {
            JSONObject customDataJson = new JSONObject();
            // If a put throws, the loop stops but the object built so far is still returned, so
            // the result can hold only the keys before the failing one.
            try {
                for (String key : customData.keySet()) {
                    customDataJson.put(key, customData.get(key));
                }
            } catch (Exception e) {
                Logger.e(TAG, "Error creating JSONObject for custom data: " + e.getMessage(), e);
            }
            return customDataJson.toString();
        }
        return "";
    }

    /**
     * Starts from the base class's common properties (error, blocked, device locked, exception
     * details) and layers push fields on top, each only when non-empty. A property already set by
     * the common step under the same key would be overwritten here.
     */
    private JSONObject getEventProperties(Context context, String error, Boolean isBlocked,
                                          Boolean isDeviceLocked,
                                          String exceptionMessage, String exceptionStackTrace, String errorMessage,
                                          String notificationTitle,
                                          String notificationDescription,
                                          String notificationImage,
                                          String notificationUrl,
                                          String notificationBrand,
                                          String customData,
                                          String messageId,
                                          String pushType,
                                          Boolean isSponsored) {
        // Common fields are added first, so push-specific keys win on any clash.
        final JSONObject eventProperties = getCommonEventProperties(context, error, isBlocked,
                isDeviceLocked, exceptionMessage, exceptionStackTrace, errorMessage);
        try {
            if (!TextUtils.isEmpty(notificationTitle)) {
                eventProperties.put(NOTIFICATION_TITLE, notificationTitle);
            }
            if (!TextUtils.isEmpty(notificationDescription)) {
                eventProperties.put(NOTIFICATION_DESCRIPTION, notificationDescription);
            }
            if (!TextUtils.isEmpty(notificationImage)) {
                eventProperties.put(NOTIFICATION_IMAGE, notificationImage);
            }
            if (!TextUtils.isEmpty(notificationUrl)) {
                eventProperties.put(NOTIFICATION_URL, notificationUrl);
            }
            if (!TextUtils.isEmpty(notificationBrand)) {
                eventProperties.put(NOTIFICATION_BRAND, notificationBrand);
            }
            if (!TextUtils.isEmpty(customData)) {
                eventProperties.put(CUSTOM_DATA, customData);
            }
            if (!TextUtils.isEmpty(messageId)) {
                eventProperties.put(MESSAGE_ID, messageId);
            }
            if (!TextUtils.isEmpty(pushType)) {
                eventProperties.put(PUSH_TYPE, pushType);
            }
            // Checked for null rather than emptiness because it is a Boolean; false is a real
            // value and is written.
            if (isSponsored != null) {
                eventProperties.put(IS_SPONSORED, isSponsored);
            }
        } catch (Exception e) {
            // An exception stops the remaining puts; keys already added stay and the partly filled
            // object is still returned.
            Logger.e(TAG, "getEventProperties: parsing issue [" + e.getMessage() + "]", e);
        }
        return eventProperties;
    }

    /**
     * Recursively copies jsonObject into jobj, turning every non-object value into its string form
     * while keeping nested objects as objects. Example: {"a":1,"b":{"c":true}} becomes
     * {"a":"1","b":{"c":"true"}}. An array becomes its JSON text as one string, and
     * JSONObject.NULL becomes the text "null".
     */
    private void parseJson(JSONObject jsonObject, JSONObject jobj){
        try {
            Iterator<String> keysItr = jsonObject.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                // opt returns the stored value without throwing, so a missing or odd entry does
                // not stop the walk.
                Object value = jsonObject.opt(key);
                // A nested object is rebuilt into a fresh child object by recursion before it is
                // attached, so the same string conversion applies at every depth.
                if (value instanceof JSONObject) {
                    JSONObject subObject = new JSONObject();
                    parseJson((JSONObject) value, subObject);
                    jobj.put(key, subObject);
                    continue;
                }
                // A null value is skipped, so no key is written for it.
                if (value != null) {
                    jobj.put(key, value.toString());
                }
            }
        }catch (Exception e){
            // On failure, jobj keeps whatever keys were copied before the error.
            android.util.Log.d(TAG, "parseJson: error parsing JSON object: " + e.getMessage(), e);
        }
    }

    /**
     * Turns a Firebase RemoteMessage into one string for custom data. Messages that TBLPushManager
     * recognises are decoded from their "notification" data entry: the "n" block is flattened, the
     * "c" custom data is merged in, and title and flag keys are added. Any other message is
     * reported as its raw data map. A null pushFeatureEnabled leaves the feature key out, and any
     * Throwable in the outer block yields "".
     */
    private String parseRemoteMessage(RemoteMessage remoteMessage,  Boolean pushFeatureEnabled) {
        String message ="";
        try {
            // Only messages accepted by this check go through JSON decoding; anything else skips
            // to the raw-data branch.
            if (TBLPushManager.isTaboolaMessage(remoteMessage)) {
                Map<String, String> notificationRawData = remoteMessage.getData();  // data payload of the remote message
                // The data map becomes a JSON object so its string values can be read by key.
                JSONObject root = new JSONObject(notificationRawData);      // parse by JSON object
                // getString throws when "notification" is missing, which jumps to the outer catch
                // and returns "", because message is only assigned at the end.
                String notifield = root.getString("notification");          // get "notification" field
                notifield = notifield.trim();                               // make sure string of field is trim.
                // The field's value is itself JSON text, so it has to be parsed a second time to
                // reach the "n" and "c" entries.
                JSONObject notificationField = new JSONObject(notifield);   // parse by JSON object again

                JSONObject jobj = new JSONObject(); // create a json object
                // optJSONObject returns null when "n" is missing or is not an object, so this
                // branch never throws.
                JSONObject jsonObject = notificationField.optJSONObject("n");
                if(jsonObject != null){
                    // parse and put values to new json
                    parseJson(jsonObject, jobj);
                }else{// no "n" block in the payload
                    // Reporting goes on without the "n" block; the logged key names help tell
                    // which payload shape arrived.
                    Logger.d(TAG, "parseRemoteMessage: payload has no 'n' block, reporting without it. Keys present: " + notificationField.names());
                }

                // extract and put customData
                HashMap<String, String> customData = null;
                // Custom-data decoding has its own try, so a malformed "c" value loses only the
                // custom data, not the whole report.
                try{
                    // optString with a "" default means a missing "c" skips decoding entirely.
                    String customDataString = notificationField.optString("c", "");
                    if(!TextUtils.isEmpty(customDataString)){
                        // The "c" value is JSON text decoded by blison into a String-to-String
                        // map; a value that does not fit that shape throws and is logged below.
                        customData = blison.fromJson(customDataString, new com.cyratra.android.plus.common.global_components.blison.TypeToken<HashMap<String, String>>(){}.getType());
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Error parsing custom data: " + e.getMessage(), e);
                }

                // Custom-data keys are written at the top level of jobj after the "n" copy, so a
                // key present in both ends up with the custom-data value.
                if (customData != null && !customData.isEmpty()) {
                    try {
                        // A failing put stops the loop; keys written before it remain in jobj.
                        for(String key : customData.keySet()){
                            jobj.put(key, customData.get(key));
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "Error adding custom data to JSONObject: " + e.getMessage(), e);
                    }
                }

                // put "title" into new json
                try {
                    // optString returns "" for a missing title, so a "title" key is always
                    // written, possibly empty, and it overwrites any "title" from the earlier
                    // steps.
                    String title = notificationField.optString("title");
                    jobj.put("title", title);
                } catch (Exception e) {
                    Logger.e(TAG, "Error adding title to JSONObject: " + e.getMessage(), e);
                }

                // mark as Taboola message and add the push feature state if known
                try {
                    // A fixed true marker is always written for recognised messages; the feature
                    // key is added only when the caller supplied a value, so
                    // sendRemoteMessageReceivedEvent, which passes null, never has it.
                    jobj.put("isTaboolaMessage", true);
                    if(pushFeatureEnabled != null) {
                        jobj.put("isPushFeatureEnabled", pushFeatureEnabled);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Error adding properties to remoteMessageJson: " + e.getMessage(), e);
                }
                // The rebuilt object is serialised once here, so a failure above leaves message at
                // "".
                message = String.valueOf(jobj); // save new json in "message"
            }else { // other messages are reported with their raw data
                // Map.toString gives the {key=value, ...} form, not JSON, so consumers get
                // different formats for the two branches.
                message = remoteMessage.getData().toString();
            }
        } catch (Throwable t) {
            // Catches Throwable, not just Exception, so a parse error on an odd payload never
            // reaches the caller; the result is then "" or the raw-data string if that was already
            // set.
            android.util.Log.e(TAG, "parseRemoteMessage: " + t, t);
        }
        return message;
    }

    /**
     * Broadcasts a push notifications event to the host app.
     * The broadcast intent contains the event name, the event properties and the user properties in JSON format,
     * and is limited to the app's package name.
     *
     * @param properties The properties of the event to be broadcasted.
     */
    @Override
    public void broadcastEvent(TBPushNotificationsEventProperties properties) {
        // One try covers the whole method, so any failure, including a JSON put, cancels the
        // broadcast instead of sending partial data.
        try {
            Intent i = new Intent();
            i.setAction("tb.analytics.action.name");
            // setPackage limits delivery to receivers in the app's own package.
            i.setPackage(appContext.getPackageName());
            i.putExtra("key_event_name", properties.getEventName());

            // Push fields come from getEventProperties, which does not include the channel id;
            // interstitial fields are added right after.
            JSONObject jsonObject = getEventProperties(appContext,
                    properties.getError(), properties.isBlocked(), properties.isDeviceLocked(), properties.getExceptionMessage(),
                    properties.getExceptionStackTrace(), properties.getErrorMessage(), properties.getNotificationTitle(),
                    properties.getNotificationDescription(), properties.getNotificationImage(),
                    properties.getNotificationUrl(), properties.getNotificationBrand(), properties.getCustomData(),
                    properties.getMessageId(), properties.getPushType(), properties.getIsSponsoredContent());
            
            // Add interstitial properties if available
            if (!TextUtils.isEmpty(properties.getInterstitialImageUrl())) {
                // Interstitial fields are added only when non-empty, matching the
                // empty-means-absent rule used for push fields.
                jsonObject.put(INTERSTITIAL_IMAGE_URL, properties.getInterstitialImageUrl());
            }
            if (!TextUtils.isEmpty(properties.getInterstitialClickUrl())) {
                jsonObject.put(INTERSTITIAL_CLICK_URL, properties.getInterstitialClickUrl());
            }
            if (!TextUtils.isEmpty(properties.getInterstitialPlacementId())) {
                jsonObject.put(INTERSTITIAL_PLACEMENT_ID, properties.getInterstitialPlacementId());
            }
            if (!TextUtils.isEmpty(properties.getInterstitialErrorCode())) {
                jsonObject.put(INTERSTITIAL_ERROR_CODE, properties.getInterstitialErrorCode());
            }
            if (!TextUtils.isEmpty(properties.getInterstitialErrorDescription())) {
                jsonObject.put(INTERSTITIAL_ERROR_DESCRIPTION, properties.getInterstitialErrorDescription());
            }
            
            // Event and user properties travel as JSON text in string extras.
            i.putExtra("key_event_properties", jsonObject.toString());
            i.putExtra("key_user_properties", getUserProperties(appContext).toString());
            // Sent only after every extra is set; an earlier exception skips this line.
            appContext.sendBroadcast(i);
        } catch (Exception e) {
            Logger.e(TAG, "broadcastEvent fail [" + e.getMessage() + "]", e);
        }
    }

    /**
     * Adds push type, title, description, image, URL, brand and message id to the base map when
     * non-empty. Custom data, sponsored flag, channel id and interstitial fields are not added, so
     * this form is a smaller view than the JSON one. The map returned by super is changed in place
     * and returned.
     */
    @Override
    public Map<String, String> getEventMap(Context context, TBPushNotificationsEventProperties properties) {
        // Pushes fields are put after the base ones, so a base key with the same name is replaced.
        Map<String, String> commonEventMap = super.getEventMap(context, properties);
        String pushType = properties.getPushType();
        if (!TextUtils.isEmpty(pushType)) {
            commonEventMap.put(PUSH_TYPE, pushType);
        }
        String notificationTitle = properties.getNotificationTitle();
        if (!TextUtils.isEmpty(notificationTitle)) {
            commonEventMap.put(NOTIFICATION_TITLE, notificationTitle);
        }
        String notificationDescription = properties.getNotificationDescription();
        if (!TextUtils.isEmpty(notificationDescription)) {
            commonEventMap.put(NOTIFICATION_DESCRIPTION, notificationDescription);
        }
        String notificationImage = properties.getNotificationImage();
        if (!TextUtils.isEmpty(notificationImage)) {
            commonEventMap.put(NOTIFICATION_IMAGE, notificationImage);
        }
        String notificationUrl = properties.getNotificationUrl();
        if (!TextUtils.isEmpty(notificationUrl)) {
            commonEventMap.put(NOTIFICATION_URL, notificationUrl);
        }
        if (!TextUtils.isEmpty(properties.getNotificationBrand())) {
            commonEventMap.put(NOTIFICATION_BRAND, properties.getNotificationBrand());
        }
        if (!TextUtils.isEmpty(properties.getMessageId())) {
            commonEventMap.put(MESSAGE_ID, properties.getMessageId());
        }
        return commonEventMap;
    }

    /**
     * Extends the base JSON with every push field this class knows, including channel id and
     * interstitial fields that the map and broadcast forms lack. Fields are added only when
     * non-empty, or non-null for the sponsored flag. If any put throws, the remaining fields are
     * skipped and the partly filled object is still returned.
     */
    @Override
    public JSONObject getJsonObjectForKusto(Context context, TBPushNotificationsEventProperties pushNotificationsEventProperties, SharedLocalStorage sharedLocalStorage) {
        // Push keys are written over the base object, so a clash replaces the base value.
        final JSONObject jsonObject = super.getJsonObjectForKusto(context, pushNotificationsEventProperties, sharedLocalStorage);

        try {
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getNotificationTitle())) {
                jsonObject.put(NOTIFICATION_TITLE, pushNotificationsEventProperties.getNotificationTitle());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getNotificationDescription())) {
                jsonObject.put(NOTIFICATION_DESCRIPTION, pushNotificationsEventProperties.getNotificationDescription());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getNotificationImage())) {
                jsonObject.put(NOTIFICATION_IMAGE, pushNotificationsEventProperties.getNotificationImage());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getNotificationUrl())) {
                jsonObject.put(NOTIFICATION_URL, pushNotificationsEventProperties.getNotificationUrl());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getNotificationBrand())) {
                jsonObject.put(NOTIFICATION_BRAND, pushNotificationsEventProperties.getNotificationBrand());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getMessageId())) {
                jsonObject.put(MESSAGE_ID, pushNotificationsEventProperties.getMessageId());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getPushType())) {
                jsonObject.put(PUSH_TYPE, pushNotificationsEventProperties.getPushType());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getChannelId())) {
                jsonObject.put(CHANNEL_ID, pushNotificationsEventProperties.getChannelId());
            }
            // A Boolean null check, so an explicit false is still reported.
            if(pushNotificationsEventProperties.getIsSponsoredContent() != null) {
                jsonObject.put(IS_SPONSORED, pushNotificationsEventProperties.getIsSponsoredContent());
            }
            // Interstitial properties
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getInterstitialImageUrl())) {
                // Interstitial fields share this try with the push fields, so an earlier failure
                // also drops them.
                jsonObject.put(INTERSTITIAL_IMAGE_URL, pushNotificationsEventProperties.getInterstitialImageUrl());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getInterstitialClickUrl())) {
                jsonObject.put(INTERSTITIAL_CLICK_URL, pushNotificationsEventProperties.getInterstitialClickUrl());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getInterstitialPlacementId())) {
                jsonObject.put(INTERSTITIAL_PLACEMENT_ID, pushNotificationsEventProperties.getInterstitialPlacementId());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getInterstitialErrorCode())) {
                jsonObject.put(INTERSTITIAL_ERROR_CODE, pushNotificationsEventProperties.getInterstitialErrorCode());
            }
            if (!TextUtils.isEmpty(pushNotificationsEventProperties.getInterstitialErrorDescription())) {
                jsonObject.put(INTERSTITIAL_ERROR_DESCRIPTION, pushNotificationsEventProperties.getInterstitialErrorDescription());
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error adding properties to event JSONObject: " + e.getMessage(), e);
        }
        return jsonObject;
    }

    /**
     * Sends the status check at most once per 24 hours, and only when the caller asks for it.
     * 86400000 ms is 24 h: a last send at time T blocks calls at T+23h and allows one at T+25h,
     * which then stores the new time. With the flag false, nothing is sent or stored, so the
     * window does not move.
     */
    public void sendCheckNotificationDisabledStatusEvent(boolean shouldCheckIsNotificationEnabled) {
        long lastCheckNotificationDisabledStatusEventTime = sharedLocalStorage.getLastCheckNotificationDisabledStatusEventTime();
        // reported at most once a day
        if (System.currentTimeMillis() - lastCheckNotificationDisabledStatusEventTime > 86400000L && shouldCheckIsNotificationEnabled) {
            // The blocked flag is always set to true for this event; the flag that gates the send
            // is not itself reported.
            TBPushNotificationsEventProperties pushNotificationsEventProperties =
                    ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                            new TBPushNotificationsEventProperties.Builder(CHECK_NOTIFICATION_DISABLED_STATUS_EVENT_V3, false)
                                    .setIsBlocked(true)))
                            .build();
            // The time is stored only after sendEvent returns, so if sendEvent throws, the next
            // call tries again.
            sendEvent(pushNotificationsEventProperties, false);
            sharedLocalStorage.setLastCheckNotificationDisabledStatusEventTime(System.currentTimeMillis());
        }
    }

    /**
     * The enable and disable events carry only the device-locked flag and base fields, and are
     * sent with true.
     */
    public void sendNotificationEnabledBySystemEvent() {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(NOTIFICATION_ENABLED_BY_SYSTEM_EVENT, false))).build();
        sendEvent(properties, true);
    }

    /**
     * Paired with the enabled event; the two differ only in their name constant.
     */
    public void sendNotificationDisabledBySystemEvent() {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(NOTIFICATION_DISABLED_BY_SYSTEM_EVENT, false))).build();
        sendEvent(properties, true);
    }

    /**
     * Carries no payload fields, only the event name and the device-locked flag.
     */
    public void sendPushNotificationsEnabledEvent() {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_NOTIFICATIONS_ENABLED_EVENT, false))).build();
        sendEvent(properties, true);
    }

    /**
     * Same shape as the enabled event, under its own name constant.
     */
    public void sendPushNotificationsDisabledEvent() {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_NOTIFICATIONS_DISABLED_EVENT, false))).build();
        sendEvent(properties, true);
    }

    /**
     * Overloads taking TBPushRawData copy title, description, image URL, link and custom-data
     * JSON, but not brand or message id. This one also sets sponsored to false so the is_sponsored
     * key appears.
     */
    public void sendPushBreakingRenderEvent(TBPushRawData pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_RENDER_EVENT, false)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .setIsSponsoredContent(false)
                .build();
        sendEvent(properties, true);
    }

    /**
     * Same fields as the render event but without the sponsored flag, and passes false to
     * sendEvent.
     */
    public void sendPushBreakingPreRenderEvent(TBPushRawData pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_PRE_RENDER_EVENT, false)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .build();
        sendEvent(properties, false);
    }

    /**
     * The builder flag is true here, as in the opened and tap events; most other events pass
     * false.
     */
    public void sendPushBreakingDismissedEvent(TBPushRawData pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_DISMISSED_EVENT, true)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .build();
        sendEvent(properties, true);
    }

    /**
     * The error is set on the builder before applyContext and the other setters after it; all act
     * on the same chain, so the order does not change the result.
     */
    public void sendPushBreakingFailedToRenderEvent(TBPushRawData pushContent, String error) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_FAILED_TO_RENDER_EVENT, false)
                        .setError(error)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .build();
        sendEvent(properties, true);
    }

    /**
     * Same fields as the failed-to-render event, under the fallback-hidden name.
     */
    public void sendPushBreakingFallbackHiddenEvent(TBPushRawData pushContent, String error) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_FALLBACK_HIDDEN_EVENT, false)
                        .setError(error)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .build();
        sendEvent(properties, true);
    }

    /**
     * Reports an open with the full raw-data payload; the String overload below carries only the
     * URL.
     */
    public void sendPushBreakingOpenedSuccessfullyEvent(TBPushRawData pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_OPENED_SUCCESSFULLY_EVENT, true)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .build();
        sendEvent(properties, true);
    }

    /**
     * Like the render event, sets sponsored to false explicitly so the key is present.
     */
    public void sendTapPushBreakingEvent(TBPushRawData pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(TAP_PUSH_BREAKING_EVENT, true)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .setIsSponsoredContent(false)
                .build();
        sendEvent(properties, true);
    }

    /**
     * Overloads taking BreakingNotificationContent add brand and a string message id, take the
     * image from getImage, and set no custom data. This one sets a fixed error text, which is how
     * the opt-out reason shows up in the error field.
     */
    public void sendPushBreakingNotShownDueToOptOutEvent(BreakingNotificationContent pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_NOT_SHOWN_OPT_OUT_EVENT, false)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .setError("Notification received but not shown due to user opt out")
                .build();
        sendEvent(properties, false);
    }

    /**
     * Overload of the failed-to-render event for breaking content, with brand and message id in
     * place of custom data.
     */
    public void sendPushBreakingFailedToRenderEvent(BreakingNotificationContent pushContent, String error) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_FAILED_TO_RENDER_EVENT, false)
                        .setError(error)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .build();
        sendEvent(properties, true);
    }

    /**
     * Breaking-content variant of the fallback-hidden event; the error is again set before
     * applyContext.
     */
    public void sendPushBreakingFallbackHiddenEvent(BreakingNotificationContent pushContent,String error) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_FALLBACK_HIDDEN_EVENT, false)
                        .setError(error)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .build();
        sendEvent(properties, true);
    }

    /**
     * Builder flag true and sendEvent true, as in the raw-data dismiss variant.
     */
    public void sendPushBreakingDismissedEvent(BreakingNotificationContent pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_DISMISSED_EVENT, true)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .build();
        sendEvent(properties, true);
    }

    /**
     * Breaking-content variant; carries message id and brand, which the raw-data variant lacks.
     */
    public void sendPushBreakingOpenedSuccessfullyEvent(BreakingNotificationContent pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_OPENED_SUCCESSFULLY_EVENT, true)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .build();
        sendEvent(properties, true);
    }

    /**
     * Passes false to sendEvent, matching the raw-data pre-render variant, while the render event
     * passes true.
     */
    public void sendPushBreakingPreRenderEvent(BreakingNotificationContent pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_PRE_RENDER_EVENT, false)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .build();
        sendEvent(properties, false);
    }

    /**
     * Sets sponsored to false, like the other render and tap variants.
     */
    public void sendPushBreakingRenderEvent(BreakingNotificationContent pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_RENDER_EVENT, false)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .setIsSponsoredContent(false)
                .build();
        sendEvent(properties, true);
    }

    /**
     * Tap event for breaking content; sponsored is forced to false.
     */
    public void sendTapPushBreakingEvent(BreakingNotificationContent pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(TAP_PUSH_BREAKING_EVENT, true)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImage())
                .setNotificationUrl(pushContent.getUrl())
                .setNotificationBrand(pushContent.getBrand())
                .setMessageId(pushContent.getIdAsString())
                .setIsSponsoredContent(false)
                .build();
        sendEvent(properties, true);
    }

    /**
     * URL-only variant for callers with just the opened link; every other push field stays unset
     * and is left out of all output forms.
     */
    public void sendPushBreakingOpenedSuccessfullyEvent(String pushContentUrl) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_BREAKING_OPENED_SUCCESSFULLY_EVENT, true)))
                .setNotificationUrl(pushContentUrl)
                .build();
        sendEvent(properties, true);
    }

    /**
     * Error and exception message both come from e.getMessage(), which may be null and is then
     * left out. The stack trace becomes one string via Arrays.toString, for example
     * "[a.B.c(B.java), d.E.f(E.java)]"; a null e throws before any event is built.
     */
    public void sendInitFailedEvent(final Exception e) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(FAILED_TO_INIT_PUSH, false)
                        .setError(e.getMessage())
                        .setExceptionMessage(e.getMessage())
                        .setExceptionStackTrace(Arrays.toString(e.getStackTrace()))))
                .build();
        sendEvent(properties, false);
    }

    /**
     * Same payload shape as the raw-data render event, with no sponsored flag and false passed to
     * sendEvent.
     */
    public void sendPushManualDeliveredEvent(TBPushRawData pushContent) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(PUSH_MANUAL, false)))
                .setNotificationTitle(pushContent.getTitle())
                .setNotificationDescription(pushContent.getDescription())
                .setNotificationImage(pushContent.getImageUrl())
                .setNotificationUrl(pushContent.getUrl())
                .setCustomData(getCustomDataJson(pushContent))
                .build();
        sendEvent(properties, false);
    }

    /**
     * Reports a message the push flow passed on, with the flattened payload as custom data and the
     * feature flag inside it. The message id comes straight from the RemoteMessage, not the parsed
     * payload, so it is present even when parsing yielded "".
     */
    public void sendPushDeliveredToSdksEvent(final RemoteMessage remoteMessage, boolean pushFeatureEnabled) {
        String message = parseRemoteMessage(remoteMessage,pushFeatureEnabled);
        TBPushNotificationsEventProperties pushNotificationsEventProperties =
                ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                        new TBPushNotificationsEventProperties.Builder(PUSH_DELIVERED_TO_SDK, false)))
                        .setMessageId(remoteMessage.getMessageId())
                        .setCustomData(message)
                        .build();
        // Logs the parsed string rather than the raw message, so the log shows exactly what was
        // reported.
        Logger.d(TAG, "sendPushDeliveredToSdksEvent() called with: remoteMessage = [" + message + "], isPushFeatureEnabled = [" + pushFeatureEnabled + "]");
        sendEvent(pushNotificationsEventProperties, false);
    }

    /**
     * Passes null as the feature flag, so the parsed payload omits the feature key; otherwise it
     * is built like the delivered event.
     */
    public void sendRemoteMessageReceivedEvent(final RemoteMessage remoteMessage) {
        String message = parseRemoteMessage(remoteMessage,null);
        TBPushNotificationsEventProperties pushNotificationsEventProperties =
                ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                        new TBPushNotificationsEventProperties.Builder(PUSH_REMOTE_RCV, false)))
                        .setMessageId(remoteMessage.getMessageId())
                        .setCustomData(message)
                        .build();
        sendEvent(pushNotificationsEventProperties, false);
    }

    /**
     * The only send method here that sets a push type; extras go into custom data as given, with
     * no parsing.
     */
    public void sendPushReceivedEvent(String title, String messageId, String pushType, String extras) {
        TBPushNotificationsEventProperties pushNotificationsEventProperties =
                ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                        new TBPushNotificationsEventProperties.Builder(PUSH_ANY_RECEIVED_EVENT, false)))
                        .setNotificationTitle(title)
                        .setMessageId(messageId)
                        .setPushType(pushType)
                        .setCustomData(extras)
                        .build();
        sendEvent(pushNotificationsEventProperties, false);
    }

    /**
     * Extras are stored in the error field, not custom data, and the message goes to errorMessage.
     * No applyContext call is made, so this class sets no device-locked value for this event.
     */
    public void sendInvalidPushItemEvent(String errorMessage, String extras, String messageId) {
        TBPushNotificationsEventProperties pushNotificationsEventProperties =
                new TBPushNotificationsEventProperties.Builder(INVALID_ANY_PUSH_NOTIFICATION_ITEM, false)
                        .setErrorMessage(errorMessage)
                        .setError(extras)
                        .setMessageId(messageId)
                        .build();
        sendEvent(pushNotificationsEventProperties, false);
    }

    /**
     * Reports new tracking data as custom data under the shared update event name.
     */
    public void sendTrackingDataUpdateEvent(String newTrackingData) {
        TBPushNotificationsEventProperties pushNotificationsEventProperties =
                ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                        new TBPushNotificationsEventProperties.Builder(PUSH_TRACKING_DATA_UPDATE, false)))
                        .setCustomData(newTrackingData)
                        .build();
        sendEvent(pushNotificationsEventProperties, false);
    }

    /**
     * Uses the update event name, so a removal is reported exactly like an update carrying the old
     * data.
     */
    public void sendTrackingDataRemoveEvent(String trackingData) {
        TBPushNotificationsEventProperties pushNotificationsEventProperties =
                ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                        new TBPushNotificationsEventProperties.Builder(PUSH_TRACKING_DATA_UPDATE, false)))
                        .setCustomData(trackingData)
                        .build();
        sendEvent(pushNotificationsEventProperties, false);
    }

    /**
     * The inherited pipeline reads custom data through this hook; it returns the stored string as
     * is, which may be "", null or a flattened remote message.
     */
    @Override
    public String getCustomData(TBPushNotificationsEventProperties customEventProperties) {
        return customEventProperties.getCustomData();
    }

    // Interstitial Analytics Events
    
    public void sendInterstitialFetchEvent() {
        // Carries only the event name and device-locked flag; the matching success or failure
        // event carries the details.
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_FETCH, false)))
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Records what was fetched: image URL, click URL and placement id, each dropped from output if
     * empty.
     */
    public void sendInterstitialFetchSuccessEvent(String imageUrl, String clickUrl, String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_FETCH_SUCCESS, false)))
                .setInterstitialImageUrl(imageUrl)
                .setInterstitialClickUrl(clickUrl)
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Error code and description are both strings; empty ones are left out of the output.
     */
    public void sendInterstitialFetchFailedEvent(String errorCode, String errorDescription) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_FETCH_FAILED, false)))
                .setInterstitialErrorCode(errorCode)
                .setInterstitialErrorDescription(errorDescription)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Same fields as fetch success, reported when the interstitial is shown.
     */
    public void sendInterstitialPresentedEvent(String imageUrl, String clickUrl, String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_PRESENTED, false)))
                .setInterstitialImageUrl(imageUrl)
                .setInterstitialClickUrl(clickUrl)
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Image and action clicks carry the same two fields and differ only in event name.
     */
    public void sendInterstitialImageClickEvent(String clickUrl, String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_IMAGE_CLICK, false)))
                .setInterstitialClickUrl(clickUrl)
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Same payload as the image click under a separate name, so the two click targets can be told
     * apart.
     */
    public void sendInterstitialActionClickEvent(String clickUrl, String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_ACTION_CLICK, false)))
                .setInterstitialClickUrl(clickUrl)
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Carries only the placement id; no URL is set.
     */
    public void sendInterstitialCloseClickEvent(String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_CLOSE_CLICK, false)))
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * Reports the image URL with its placement once the download completes.
     */
    public void sendInterstitialImageDownloadedEvent(String imageUrl, String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_IMAGE_DOWNLOADED, false)))
                .setInterstitialImageUrl(imageUrl)
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }
    
    /**
     * The failure text goes into the interstitial error description; no error code is set here.
     */
    public void sendInterstitialImageDownloadFailedEvent(String imageUrl, String errorDescription, String placementId) {
        TBPushNotificationsEventProperties properties = ((TBPushNotificationsEventProperties.Builder) applyContext(appContext,
                new TBPushNotificationsEventProperties.Builder(INTERSTITIAL_IMAGE_DOWNLOAD_FAILED, false)))
                .setInterstitialImageUrl(imageUrl)
                .setInterstitialErrorDescription(errorDescription)
                .setInterstitialPlacementId(placementId)
                .build();
        sendEvent(properties, false);
    }


    /**
     * Marks the event with whether the device is locked right now.
     */
    private static TBPushNotificationsEventProperties.Builder applyContext(Context context, TBPushNotificationsEventProperties.Builder builder) {
        // The lock state is read when the send method runs, not later when the event is delivered.
        return builder.setIsDeviceLocked(TBDeviceInfoUtil.isDeviceLocked(context));
    }
}
