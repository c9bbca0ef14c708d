/*
 * Sends the SDK's network requests: remote config loading, device registration, tracker data
 * updates, install, session and push-prompt events, crash reports, notification and tracker
 * fetches, and display ad requests. Each method builds a request through BeltaraCreateRequest,
 * usually with a JSON body from BeltaraRequestObject and an endpoint looked up in the remote
 * config. The resulting Runnable goes to the shared thread pool, so callers return before any
 * network work happens. Responses arrive in anonymous callbacks that mostly log, and some update
 * BeltaraPrefManager state: the user-send backoff time, the stored tracker map and its success
 * flag, and the first-launch mark. A failed tracker update schedules a WorkManager job that waits
 * for a connected network, and a later response to a tracker update cancels that job.
 */
package com.beltara.hoood;

import android.content.Context;
import android.webkit.URLUtil;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.beltara.hoood.adex.AdRequestListener;
import com.beltara.hoood.adex.BeltaraAdex;
import com.beltara.hoood.adex.BeltaraAdexAd;
import com.beltara.hoood.adex.BeltaraAdexAdObject;
import com.beltara.hoood.adex.BeltaraAdexParser;
import com.beltara.hoood.push.BeltaraNotificationParser;
import com.beltara.hoood.transport.BeltaraCreateRequest;
import com.beltara.hoood.transport.BeltaraResponseCallback;
import com.beltara.hoood.transport.BeltaraThreadPool;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.beltara.hoood.util.BeltaraPendingDataWorker;
import com.beltara.hoood.util.BeltaraUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RemoteConfig;
import unnamed.UrlKey;

public class BeltaraRequest {

    /**
     * Length of the window in which postUser refuses to send again after a send has started; a 2xx
     * response clears it early, so only a failed or non-2xx send keeps the wait in force.
     */
    private static final long USER_INITIAL_BACKOFF_MS = 3 * 60 * 1000L; // 3 minutes

    /**
     * Lazily created by getInstance and shared by every caller of the singleton.
     */
    private static BeltaraRequest INSTANCE = null;
    private static final String TAG = BeltaraRequest.class.getSimpleName();

    /**
     * Query suffix that marks the SDK version and the Android platform. It begins with '&', so the
     * URL it is appended to must already have a query part.
     */
    private static final String ADD_PATH_SEGMENT = "&_sdkver=" + BeltaraRequestObject.SDK_VERSION + "&_mobile=android";

    /**
     * Taken from the thread pool singleton once, at construction; every request in this class goes
     * through it via send.
     */
    private final BeltaraThreadPool mBeltaraThreadPool;

    /**
     * Constructor for BeltaraRequest instance creation.
     */
    protected BeltaraRequest() {
        mBeltaraThreadPool = BeltaraThreadPool.getInstance();
    }

    /**
     * Singleton for instance creation.
     * @return {@code BeltaraRequest} object.
     */
    public static BeltaraRequest getInstance() {
        // Created on first use and reused after that.
        if (INSTANCE == null) {
            INSTANCE = new BeltaraRequest();
        }

        return INSTANCE;
    }

    /**
     * Queues the request Runnable and does nothing when the pool or the Runnable is null, so a
     * failed request build is dropped without an error.
     */
    private void send(Runnable runnable) {
        if (mBeltaraThreadPool != null && runnable != null) {
            mBeltaraThreadPool.add(runnable);
        }
    }

    // POST start internal request methods
    /**
     * Method for loading Remote Config file.
     * @param apiKey App API Key.
     * @param beltaraResponseCallback Callback for the response.
     */
    protected void loadRemoteConfig(final String apiKey, final BeltaraResponseCallback beltaraResponseCallback) {
        BeltaraLogUtils.d(TAG, "loadRemoteConfig() called with: apiKey = [" + apiKey + "]");
        // The second argument is derived from the last stored config fetch time; the other GET
        // calls in this class pass an empty string there.
        send(BeltaraCreateRequest.getInstance().get(getUrl(UrlKey.CONFIG_URL) + apiKey + ".json",
                BeltaraUtils.getRemoteConfigModifiedFetchTime(BeltaraPrefManager.getRemoteConfigFetchTime()), true, beltaraResponseCallback));
    }

    /**
     * Call for register device.
     * @param code Code for UserRequest type.
     * @param listener Callback for response.
     */
    protected void postUser(final String token, int code, final BeltaraResponseCallback listener) {
        BeltaraLogUtils.d(TAG, "postUser() called with: token = [" + token + "]");
        long now = System.currentTimeMillis();
        // The stored value is an epoch-millisecond time; 0 means no wait is pending.
        long nextAllowed = BeltaraPrefManager.getUserSendNextAllowedAt();
        // Example: a send at t=0 that fails leaves nextAllowed at 180000 ms, so a call at t=60 s
        // returns here and a call at t=181 s goes ahead.
        if (nextAllowed > now) {
            BeltaraLogUtils.d(TAG, "postUser() skipped, in backoff window.");
            return;
        }
        // The window is set before the request is queued, so a second call made while the first is
        // still in flight is also skipped.
        BeltaraPrefManager.setUserSendNextAllowedAt(now + USER_INITIAL_BACKOFF_MS);
        // Send on users URL first
        send(BeltaraCreateRequest.getInstance().post(getUrl(UrlKey.USERS_URL),
                BeltaraRequestObject.getInstance().getJsonUser(token, code),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.e(TAG, "User onFailure(): " + e);
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "User response code: " + statusCode + ", response: " + response);
                        // Only a 2xx status marks push as initialized and lifts the backoff;
                        // onFailure leaves the three-minute window in place.
                        if (statusCode >= 200 && statusCode < 300) {
                            BeltaraPrefManager.setPushInitialized(true);
                            BeltaraPrefManager.setUserSendNextAllowedAt(0);
                        }
                        if (listener != null) {
                            listener.onResponse(statusCode, response);
                            // The push callback is cleared only when a listener was passed and has
                            // been notified.
                            BeltaraHoood.getInstance().setPushCallback(null);
                        }
                    }
                }));

        // Send on activity URL second
        send(BeltaraCreateRequest.getInstance().post(getUrl(UrlKey.ACTIVITY_URL),
                BeltaraRequestObject.getInstance().getJsonUser(token, code),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.e(TAG, "User activity onFailure(): " + e);
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "User activity response code: " + statusCode + ", response: " + response);
                    }
                }));
    }

    /**
     * Call for bringing extra data.
     * @param token App data.
     * @param tracker Data for send.
     * @param listener Callback
     */
    protected void patchUserExtraTrack(final String token, JSONObject tracker, final BeltaraResponseCallback listener) {
        BeltaraLogUtils.d(TAG, "patchUserExtraTrack() called with: token = [" + token + "], trackData = [" + tracker + "]");

        // The tracker is compared with the stored map as serialized strings, so the same keys in a
        // different order count as new data. A resend happens only when the data changed or the
        // last attempt did not succeed.
        if (tracker.toString().equals(BeltaraPrefManager.getTrackerMap()) && BeltaraPrefManager.getTrackerSuccess()) {
            // Skip if the tracker is already sent
            return;
        }
        // The map is stored before the send so sendUserExtraTrackData can read it back later, even
        // if this request fails.
        BeltaraPrefManager.setTrackerMap(tracker.toString());
        // The context is captured on the calling thread because the callbacks use it to schedule
        // or cancel the worker.
        final Context context = BeltaraHoood.getInstance().getContext();
        send(BeltaraCreateRequest.getInstance().put(getUrl(UrlKey.USERS_URL),
                BeltaraRequestObject.getInstance().getJsonUserExtraTrack(tracker),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.e(TAG, "Patch user extra track onFailure(): " + e);
                        BeltaraPrefManager.setTrackerSuccess(false);
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                        // Uses the unique work name with REPLACE, so repeated failures leave a
                        // single pending worker rather than stacking them.
                        enqueueDataWorker(context);
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "Patch user extra track response code: " + statusCode + ", response: " + response);
                        // Unlike postUser, no status-code check is made here; reaching onResponse
                        // is what sets the success flag.
                        BeltaraPrefManager.setTrackerSuccess(true);
                        if (listener != null) {
                            listener.onResponse(statusCode, response);
                        }
                        cancelDataWorker(context);
                    }
                }));
    }

    /**
     * Add a code for Install event to activity link. Used on application first install event.
     */
    protected void postInstall() {
        BeltaraLogUtils.d(TAG, "postInstall()");
        send(BeltaraCreateRequest.getInstance().post(getUrl(UrlKey.ACTIVITY_URL),
                BeltaraRequestObject.getInstance().getJsonCodeInstall(),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.e(TAG, "Activity onFailure(): " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "Activity response code: " + statusCode + ", response: " + response);
                        // Runs for any status the server returns; the first-launch mark is set and
                        // the stored tracker data is resent.
                        BeltaraPrefManager.setAppFirstLaunch();
                        sendUserExtraTrackData();
                    }
                }));
    }

    /**
     * Call for send a data to tracker link.
     */
    public void sendUserExtraTrackData() {
        // Reads the tracker map saved by patchUserExtraTrack. If that map was already sent
        // successfully, the duplicate check in patchUserExtraTrack skips it.
        JSONObject jsonObject = BeltaraUtils.createJsonObject(BeltaraPrefManager.getTrackerMap());

        // A null or empty object means nothing has been stored, so no request is made.
        if (jsonObject != null && jsonObject.length() > 0) {
            patchUserExtraTrack(BeltaraPrefManager.getToken(), jsonObject, null);
        }
    }

    /**
     * Call to get campaign trackers.
     * @param trackerUrl URL to track.
     * @param triggerDeeplink Call with SDK parameters.
     */
    public void getTracker(String trackerUrl, boolean triggerDeeplink) {
        if (triggerDeeplink) {
            // Adds the version and platform parameters only when a deeplink trigger is requested;
            // otherwise the URL is sent as given.
            trackerUrl = trackerUrl.concat(ADD_PATH_SEGMENT);
        }
        BeltaraLogUtils.d(TAG, "getTracker() called with: trackerUrl = [" + trackerUrl + "]");
        send(BeltaraCreateRequest.getInstance().get(trackerUrl, "", false, new BeltaraResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                BeltaraLogUtils.e(TAG, "Tracker onFailure(): " + e);
                e.printStackTrace();
            }

            @Override
            public void onResponse(int statusCode, String response) {
                BeltaraLogUtils.i(TAG, "Tracker response code: " + statusCode + ", response: " + response);
            }
        }));
    }

    /**
     * Sends the GET only when the URL is non-null, non-empty and accepted by URLUtil.isValidUrl.
     * In any other case the callback is never invoked, so callers must not wait on it.
     */
    public void getTracker(String tracker_url, final BeltaraResponseCallback callback) {
        BeltaraLogUtils.d(TAG, "getTracker() called with: tracker = [" + tracker_url + "]");
        try {
            if (tracker_url != null && tracker_url.length() > 0) {
                if (URLUtil.isValidUrl(tracker_url)) {
                    BeltaraLogUtils.d(TAG, "getTracker(): Tracker is valid!");
                    send(BeltaraCreateRequest.getInstance().get(tracker_url, "", false, callback));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call to get campaign notifications.
     * @param trackerUrl URL for send request.
     * @param isResendNotification Pass the request URL on to the parser.
     * @param customNotification Fallback notification, parsed when the request gives no usable response.
     */
    public void getNotification(String trackerUrl, final boolean isResendNotification, final JSONObject customNotification) {
        // A null URL returns before any request, and the fallback notification is not shown
        // either.
        if (trackerUrl == null) {
            return;
        }
        final String url = trackerUrl.concat(ADD_PATH_SEGMENT);
        BeltaraLogUtils.d(TAG, "getNotification() called with: url = [" + url + "]");

        // The parser is built on the calling thread and shared by both callbacks.
        final BeltaraNotificationParser parser = new BeltaraNotificationParser(BeltaraHoood.getInstance().getContext());
        send(BeltaraCreateRequest.getInstance().get(url, "", true, new BeltaraResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                BeltaraLogUtils.e(TAG, "Notification onFailure(): " + e);

                if (customNotification != null) {
                    // On a network failure the fallback notification, when one was given, is
                    // parsed under the "n" key.
                    parser.parse("n", customNotification);
                }
            }

            @Override
            public void onResponse(int statusCode, String response) {
                try {
                    if (!response.isEmpty()) {
                        // The request URL is passed to the parser only for resends; otherwise it
                        // gets an empty string.
                        parser.parseMultiMessage(new JSONObject(response), isResendNotification ? url : "");
                    } else if (customNotification != null) {
                        parser.parse("n", customNotification);
                    }
                } catch (JSONException e) {
                    BeltaraLogUtils.e(TAG, "JSONException: " + e.getMessage());
                    // A malformed body is reported as a crash and then, like an empty body, falls
                    // back to the custom notification.
                    postCrash(e.toString(), "getNotification()");
                    if (customNotification != null) {
                        parser.parse("n", customNotification);
                    }
                } catch (Exception e) {
                    postCrash(e.toString(), "getNotification()");

                    if (customNotification != null) {
                        parser.parse("n", customNotification);
                    }
                }
            }
        }));
    }

    /**
     * Call for send an exception.
     * @param stackTrace Error stacktrace.
     * @param message Stacktrace parsed exception.
     */
    public void postCrash(String stackTrace, String message) {
        BeltaraLogUtils.d(TAG, "postCrash() called with: [" + message + ": " + stackTrace + "]");
        // Failures here are only logged, so a crash report that cannot be delivered does not lead
        // to another report.
        send(BeltaraCreateRequest.getInstance().post(getUrl(UrlKey.CRASH_URL),
                BeltaraRequestObject.getInstance().getJsonCrash(stackTrace, message),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.e(TAG, "Crash onFailure(): " + e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "Crash response code: " + statusCode + ", response: " + response);
                    }
                }));
    }

    /**
     * adRequestListener is called without a null check on every outcome, so callers must pass one.
     * Exactly one of onRequestSuccess or onRequestFail is called per response or failure.
     */
    public void getAdexAd(final String placementId, final int adWidth, final int adHeight, final AdRequestListener adRequestListener) {

        String url = getAdUrl(BeltaraHoood.getInstance().getContext(), placementId, adWidth, adHeight);

        send(BeltaraCreateRequest.getInstance().get(url, "", true, new BeltaraResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                BeltaraLogUtils.e(TAG, "onFailure:\n", e);
                adRequestListener.onRequestFail();
            }

            @Override
            public void onResponse(int statusCode, String response) {
                // Only status 200 with a non-empty body is treated as an ad; every other status,
                // including other 2xx codes, is reported as a failure.
                if (statusCode == 200 && !response.isEmpty()) {
                    BeltaraLogUtils.i(TAG, "Response: " + response);
                    try {
                        BeltaraAdex beltaraAdex = new BeltaraAdexParser().parseAdexResponse(response);
                        // CPM trackers for the first ad are fired before the listener hears of
                        // success.
                        getAdTrackers(BeltaraAdexAdObject.TrackerType.CPM, beltaraAdex);
                        adRequestListener.onRequestSuccess(beltaraAdex);
                    } catch (JSONException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        adRequestListener.onRequestFail();
                    }
                } else {
                    adRequestListener.onRequestFail();
                    BeltaraLogUtils.e(TAG, "Wrong response code or response is empty!");
                }
            }
        }));
    }

    private String getAdUrl(Context context, String placementId, int adWidth, int adHeight) {
        // Example: a 320 by 50 placement gives "320x50", which is sent under both "awh" and "ad".
        String adSize = adWidth + "x" + adHeight;
        // Built from the display width and height; the same string is sent under both "sr" and
        // "sa".
        String screenSize = BeltaraUtils.getDisplayWidth(context) + "x" + BeltaraUtils.getDisplayHeight(context);

        // A HashMap is used, so the query parameters follow no fixed order between calls.
        Map<String, Object> params = new HashMap<>();
        params.put("sr", screenSize);
        params.put("sa", screenSize);
        params.put("rt", System.currentTimeMillis());
        params.put("ar", "fpagc");
        params.put("as", placementId);
        params.put("awh", adSize);
        params.put("ad", adSize);
        params.put("out", "json");

        return buildUrl(context, params);
    }

    /**
     * Builds a URL on a fixed display endpoint: the zone track id as the path segment, then "page"
     * set to the app package name, then each parameter. Every key and value is form-encoded as
     * UTF-8.
     */
    private String buildUrl(Context context, Map<String, Object> params) {

        StringBuilder result = new StringBuilder();
        // If any step throws, the catch keeps whatever was appended so far, and the caller gets a
        // partial URL instead of an exception.
        try {
            result.append("https://feed.ocmxr.com/v1/display/");
            result.append(URLEncoder.encode(BeltaraPrefManager.getZoneTrackId(), "UTF-8"));
            result.append("?");
            result.append(URLEncoder.encode("page","UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(BeltaraUtils.getAppPackageName(context), "UTF-8"));

            for(Map.Entry<String, Object> entry : params.entrySet()){
                result.append("&");
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append('=');
                // Values are turned into strings with String.valueOf, so the Long timestamp is
                // sent as plain digits.
                result.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            BeltaraLogUtils.e(TAG, "Error buildQueryParams.");
        }

        return result.toString();
    }

    /**
     * POST internal request methods call. End
     */

    /**
     * Method for getting new Trackers by tracker type.
     * @param trackerType Type of trackers which needs to add.
     * @param beltaraAdex BeltaraAdex object to process new Trackers.
     */
    public void getAdTrackers(BeltaraAdexAdObject.TrackerType trackerType, BeltaraAdex beltaraAdex) {
        // A null ad object is logged and ignored instead of failing.
        if (beltaraAdex == null) {
            BeltaraLogUtils.w(TAG, "getAdTrackers() called with: trackerType = [" + trackerType + "], beltaraAdex object is null!");
            return;
        }

        // Only the first ad in the response is used; the tracker list picked matches the requested
        // type, and any other type sends nothing.
        switch (trackerType) {
            case CPV:
                getAdTracker(beltaraAdex.getBeltaraAds().get(0).getBeltaraAdObject().getCpvTrackers());
            break;

            case CPC:
                getAdTracker(beltaraAdex.getBeltaraAds().get(0).getBeltaraAdObject().getCpcTrackers());
            break;

            case CPM:
                getAdTracker(beltaraAdex.getBeltaraAds().get(0).getBeltaraAdObject().getCpmTrackers());
            break;

            default:
            break;
        }
    }

    /**
     * Shortcut for adding new trackers to Ad data.
     * @param trackers The list of link to trackers.
     */
    private void getAdTracker(ArrayList<String> trackers) {
        // Each tracker URL gets its own fire-and-forget GET with no callback, so results are
        // neither logged nor reported.
        for (String tracker : trackers) {
            send(BeltaraCreateRequest.getInstance().get(tracker, "", false, null));
        }
    }

    protected void postSessionEvent(String downloadLink, String downloadReferrer) {
        // Session events are dropped when analytics is disabled; nothing is queued and no callback
        // runs.
        if (BeltaraHoood.getInstance().isAnalyticDisabled()) {
            BeltaraLogUtils.w(TAG, "postSessionEvent() called with: event = [" + downloadLink + ", " + downloadReferrer + "]," +
                    " but Beltara Hoood Analytic is disabled. Please, enable analytic to send session events.");
            return;
        }
        send(BeltaraCreateRequest.getInstance().post(getUrl(UrlKey.ACTIVITY_URL),
                BeltaraRequestObject.getInstance().getJsonSession(downloadLink, downloadReferrer),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.i(TAG, "Session onFailure(): " + e);
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "session response code: " + statusCode + ", response: " + response);
                    }
                }
        ));
    }

    protected void postPushRequestPermission(String deepLink, int code) {
        // Unlike postSessionEvent, this does not check whether analytics is disabled.
        send(BeltaraCreateRequest.getInstance().post(getUrl(UrlKey.ACTIVITY_URL),
                BeltaraRequestObject.getInstance().getJsonPushPrompt(deepLink, code),
                new BeltaraResponseCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        BeltaraLogUtils.i(TAG, "postPushRequestPermission onFailure(): " + e);
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        BeltaraLogUtils.i(TAG, "postPushRequestPermission response code: " + statusCode  + ", response: " + response);
                    }
                }));
    }

    /**
     * Returns the endpoint stored for the key in the loaded config's URL map. With no config it
     * returns an empty string, and loadRemoteConfig then requests only apiKey plus ".json".
     */
    private static String getUrl(UrlKey type) {
        final RemoteConfig beltaraConfig = BeltaraHoood.getInstance().getConfig();
        if (beltaraConfig != null) return (String) beltaraConfig.urls.get(type);

        return "";
    }


    private void enqueueDataWorker(Context context) {
        // The job runs only once the device has a connected network.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BeltaraPendingDataWorker.class)
                .setConstraints(constraints)
                .build();
        // REPLACE under a fixed unique name means a newer failure replaces any job still pending,
        // so at most one is queued.
        WorkManager.getInstance(context).enqueueUniqueWork("beltara_data_worker",
            ExistingWorkPolicy.REPLACE, request);
    }

    private void cancelDataWorker(Context context) {
        // Uses the same unique name as enqueueDataWorker, so it cancels that job whether it is
        // pending or not yet started.
        WorkManager.getInstance(context.getApplicationContext()).cancelUniqueWork("beltara_data_worker");
    }
}
