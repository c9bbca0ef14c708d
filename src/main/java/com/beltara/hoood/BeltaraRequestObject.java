package com.beltara.hoood;

import android.content.Context;
import android.os.Build;

import com.beltara.hoood.util.BeltaraUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class BeltaraRequestObject {

    /**
     * This is also appended to tracker and notification URLs by BeltaraRequest, so changing it
     * changes those query strings too.
     */
    public static final String SDK_VERSION = "26.3.13";

    private static BeltaraRequestObject INSTANCE = null;
    private Context mContext;

    /**
     * Constructor for BeltaraRequestObject object instance creation.
     */
    protected BeltaraRequestObject() {
        // The context is read once, on first getInstance, and kept for the lifetime of the
        // singleton.
        mContext = BeltaraHoood.getInstance().getContext();
    }

    /**
     * Singleton for object creation.
     * @return BeltaraRequestObject object to build request json object.
     */
    public static BeltaraRequestObject getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BeltaraRequestObject();
        }
        return INSTANCE;
    }

    /**
     * Method for creating json for User.
     * @param code Code for UserRequest type.
     * @return Json object for User.
     */
    protected JSONObject getJsonUser(final String token, int code) {
        JSONObject jsonObject = new JSONObject();
        // If a builder step throws, the partly filled object is still returned and sent, and a
        // crash is reported. Every builder below follows this rule.
        try {
            getBasicJson(jsonObject, code);

            setJsonExtraData(jsonObject, BeltaraUtils.createJsonObject(BeltaraPrefManager.getTrackerMap()));
            // token is put last, after the stored tracker data has gone under "e".
            jsonObject.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getJsonUser()");
        }

        return jsonObject;
    }

    /**
     * Method for creating json for Extra Track field. This event send when user gets extra data.
     * @param trackerParams Data for send.
     * @return Json object for tracker.
     */
    protected JSONObject getJsonUserExtraTrack(JSONObject trackerParams) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Event code 215 marks an extra-track update on the users endpoint.
            getBasicJson(jsonObject, 215);
            setJsonExtraData(jsonObject, trackerParams);
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getJsonUserExtraTrack()");
        }

        return jsonObject;
    }

    /**
     * Method for creating json for user reaction on Push subscription dialog.
     * @param deepLink Deeplink from campaign.
     * @param code Event code.
     * @return Json object for Push user prompted event.
     */
    protected JSONObject getJsonPushPrompt(String deepLink, int code) {
        JSONObject jsonObject = new JSONObject();
        try {
            getBasicJson(jsonObject, code);
            jsonObject.put("dl", deepLink);
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getJsonPushPrompt()");
        }

        return jsonObject;
    }

    /**
     * Method for creating json for Crash event.
     * @param stackTrace Error stacktrace.
     * @param message Stacktrace parsed exception.
     * @return Json object for Crash event.
     */
    protected JSONObject getJsonCrash(String stackTrace, String message) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The crash body carries only device data and UTM, plus its own code 690.
            // setJsonSession is never called, so reporting a crash does not advance or reset
            // session state.
            setJsonData(jsonObject);
            setJsonUtm(jsonObject);

            jsonObject.put("msg", message);
            jsonObject.put("st", stackTrace);
            jsonObject.put("code", 690);
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getJsonCrash()");
        }

        return jsonObject;
    }

    /**
     * Method for creating json code for Install event to activity link. Used on application first install event.
     * @return Json object with Event code 200 for Install event.
     */
    protected JSONObject getJsonCodeInstall() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Event code 200 is the install event.
            getBasicJson(jsonObject, 200);
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getJsonCodeInstall()");
        }

        return jsonObject;
    }

    /**
     * Session start event JSON build.
     * @param downloadLink Link with data from DeepLinkProvider. Contains UTM.Dp and UTM.HT parameters.
     * @param downloadReferrer Download source.
     * @return Session event JSON object.
     */
    protected JSONObject getJsonSession(String downloadLink, String downloadReferrer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Event code 205 is the session-start event.
            getBasicJson(jsonObject, 205);
            jsonObject.put("dl", downloadLink);
            jsonObject.put("dr", downloadReferrer);
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraRequest.getInstance().postCrash(e.toString(), "getJsonSession()");
        }
        return jsonObject;
    }

    /**
     * Method for creating default json object informative for each request.
     * @param jsonObject Json object for building.
     * @param code Event code.
     * @throws JSONException Exception.
     */
    public void getBasicJson(JSONObject jsonObject, int code) throws JSONException {
        setJsonData(jsonObject);
        setJsonUtm(jsonObject);
        // Building a basic body is not read-only. setJsonSession may call setSessionEvents and
        // always calls resetSessionCounter, so an extra build changes what later requests carry.
        setJsonSession(jsonObject);
        setJsonPartnerData(jsonObject);
        setJsonVT(jsonObject);
        jsonObject.put("rid", BeltaraPrefManager.getCustomerUserId());
        jsonObject.put("code", code);
    }

    /**
     * Method for creating json data fields.
     * @param jsonObject Json object for building.
     * @throws JSONException Exception.
     */
    private void setJsonData(JSONObject jsonObject) throws JSONException {
        JSONObject jsonData = new JSONObject();
        jsonData.put("t", "mobile");
        jsonData.put("app", BeltaraUtils.getAppPackageName(mContext));
        jsonData.put("app_ver", BeltaraUtils.getAppVersion(mContext));
        jsonData.put("ver", SDK_VERSION);
        jsonData.put("os", "android");
        jsonData.put("mfg", Build.MANUFACTURER);
        jsonData.put("model", Build.MODEL);
        // Seconds, not milliseconds. For example, 1700000000123 ms becomes 1700000000.
        jsonData.put("ts_current", System.currentTimeMillis() / 1000);
        jsonData.put("lang", Locale.getDefault().getLanguage());
        // vp uses the display size and sr uses the real screen size, so the two can differ by
        // system bars.
        jsonData.put("vp", BeltaraUtils.getDisplayWidth(mContext) + "x" + BeltaraUtils.getDisplayHeight(mContext));
        jsonData.put("sr", BeltaraUtils.getRealWidth(mContext) + "x" + BeltaraUtils.getRealHeight(mContext));
        jsonData.put("z", BeltaraUtils.getTimeZoneOffset());
        jsonData.put("tmz", TimeZone.getDefault().getDisplayName());
        jsonObject.put("ua", jsonData);
    }

    /**
     * Method for creating json extra data fields.
     * @param jsonObject Json object for building.
     * @param extraData Data for send.
     * @throws JSONException Exception.
     */
    private void setJsonExtraData(JSONObject jsonObject, JSONObject extraData) throws JSONException {
        // Null or empty data leaves out the "e" key entirely rather than sending an empty object.
        if (extraData != null && extraData.length() > 0) {
            jsonObject.put("e", extraData);
        }
    }

    /**
     * Method for creating json partner data fields.
     * @param jsonObject Json object for building.
     * @throws JSONException Exception.
     */
    private void setJsonPartnerData(JSONObject jsonObject) throws JSONException {
        JSONObject jsonPartner = new JSONObject();
        jsonPartner.put("partner_key_id", BeltaraPrefManager.getPartnerKeyId());
        jsonObject.put("r", jsonPartner);
    }

    /**
     * Method for creating analytic parameters. VT data field.
     * @param jsonObject Json object for building.
     * @throws JSONException Exception.
     */
    private void setJsonVT(JSONObject jsonObject) throws JSONException {
        String clientId = BeltaraPrefManager.getSessionClientId();
        // Precondition: the client ID contains a dot. Only the part before the first dot is sent,
        // so "123.456" becomes "123". Without a dot, substring throws and the builder's catch
        // handles it.
        clientId = clientId.substring(0, clientId.indexOf("."));
        jsonObject.put("vt", clientId);
    }

    /**
     * Method for creating utm data fields.
     * @param jsonObject Json object for building.
     * @throws JSONException Exception.
     */
    private void setJsonUtm(JSONObject jsonObject) throws JSONException {
        JSONObject jsonUtm;
        // An empty stored value starts a fresh object. Any other value must be valid JSON, or a
        // JSONException is thrown here.
        if (BeltaraPrefManager.getUtmObject().equals("")) {
            jsonUtm = new JSONObject();
        } else {
            jsonUtm = new JSONObject(BeltaraPrefManager.getUtmObject());
        }

        // utm_ht is written on top of the stored UTM object, so it replaces any stored key with
        // that name.
        jsonUtm.put("utm_ht", BeltaraPrefManager.getUtm());

        jsonObject.put("u", jsonUtm);
    }

    /**
     * Method for creating json session fields. Data fields: ns - session number, sid - current session ID,
     * scn - session event counter, cid - client ID.
     * @param jsonObject Json object for building.
     * @throws JSONException Exception.
     */
    private void setJsonSession(JSONObject jsonObject) throws JSONException {
        // The day rollover is checked before any counter is read, so ns, sid and scn reflect the
        // updated session state.
        if (!BeltaraUtils.isCurrentDay()) {
            BeltaraHoood.getInstance().setSessionEvents();
        }

        JSONObject sessionObject = new JSONObject();
        sessionObject.put("ns", BeltaraPrefManager.getSessionCounter());

        // The counter is reset right after it is read, so the value read for ns appears in only
        // this body.
        BeltaraPrefManager.resetSessionCounter();

        sessionObject.put("sid", String.valueOf(BeltaraHoood.getInstance().getSessionCurrentId()));
        sessionObject.put("scn", BeltaraHoood.getInstance().getSessionEventCounter());
        sessionObject.put("cid", BeltaraPrefManager.getSessionClientId());
        jsonObject.put("cs", sessionObject);
    }

    // JS json build.
    public String getJSJson(String deepLink) {
        // This matches getBasicJson without "code" and adds "dl". Any failure returns an empty
        // string instead of a partial object.
        try {
            JSONObject jsonObject = new JSONObject();
            setJsonData(jsonObject);
            setJsonUtm(jsonObject);
            setJsonSession(jsonObject);
            setJsonPartnerData(jsonObject);
            setJsonVT(jsonObject);
            jsonObject.put("rid", BeltaraPrefManager.getCustomerUserId());
            jsonObject.put("dl", deepLink);
            return jsonObject.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
