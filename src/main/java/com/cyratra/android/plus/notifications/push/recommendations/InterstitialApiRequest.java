/*
 * Assembles a recommendations request describing the app, device, user and one placement, POSTs it
 * as JSON through HttpManager, and reports the raw response body or an error through
 * InterstitialApiCallback. Builder gathers the settings, and its build() returns null unless a
 * publisher name is set. fetch() makes the URL from the encoded publisher name and calls
 * buildRequestBody(), which fills a RecommendationsRequest from buildApp() and buildPlacements().
 * That request is serialized with the shared Blison and then parsed again into a JSONObject for
 * the post. Device and user ids come from InterstitialLocalStorage, while each call gets a fresh
 * view id, and the logging helpers split long bodies into chunks.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.android.plus.notifications.push.interstitial.InterstitialLocalStorage;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger2;

/**
 * Handles building and executing API requests to Taboola's interstitial recommendations endpoint.
 */
public class InterstitialApiRequest {

    /**
     * Shared by the outer class and by Builder.build(), so every log line from either carries the
     * same tag.
     */
    private static final String TAG = "InterstitialApiRequest";
    private static final String API_BASE_URL = "https://api.cyratra.com/2.0/json/%s/recommendations.get";

    // Network type constants
    private static final String NETWORK_BLUETOOTH = "bluetooth";
    /**
     * Labels sent as the device network; unknown covers a missing ConnectivityManager, no active
     * network, no capabilities, or a transport other than the four that are checked.
     */
    private static final String NETWORK_CELLULAR = "cellular";
    private static final String NETWORK_ETHERNET = "ethernet";
    private static final String NETWORK_UNKNOWN = "unknown";
    private static final String NETWORK_WIFI = "wifi";

    private final Context context;
    /**
     * Read on every buildRequestBody() call for the device and user ids placed in the user
     * section.
     */
    private final InterstitialLocalStorage localStorage;
    private final String publisherName;
    private final String apiKey;
    private final String placementName;
    private final String sourceUrl;

    private final HttpManager httpManager;
    /**
     * Static, so one serializer instance serves every request object; buildRequestBody() is its
     * only user here.
     */
    private static final Blison blison = new Blison();

    /**
     * Copied into the single placement; the thumbnail sizes stay 0 when setThumbnailSize is never
     * called, because the builder's int fields keep their default.
     */
    private final int recCount;
    private final int thumbnailWidth;
    private final int thumbnailHeight;

    /**
     * Private constructor for building the request (used by Builder).
     *
     * @param builder the Builder instance
     */
    private InterstitialApiRequest(Builder builder) {
        // Takes every setting from the builder; builder.context is already the application
        // context, so this object keeps no Activity reference.
        this.httpManager = builder.httpManager;
        this.context = builder.context;
        this.publisherName = builder.publisherName;
        this.apiKey = builder.apiKey;
        this.placementName = builder.placementName;
        this.sourceUrl = builder.sourceUrl;
        this.recCount = builder.recCount;
        this.thumbnailWidth = builder.thumbnailWidth;
        this.thumbnailHeight = builder.thumbnailHeight;
        this.localStorage = builder.localStorage;
    }

    /**
     * Builds the app information object.
     */
    private RecommendationsApp buildApp() {
        // The package name is used twice, as the app info id and as the app name; the type and
        // origin are fixed strings.
        RecommendationsApp app = new RecommendationsApp();

        // App Mobile Data
        RecommendationsMobileData mobileData = new RecommendationsMobileData();
        RecommendationsAppInfo appInfo = new RecommendationsAppInfo();
        appInfo.setId(context.getPackageName());
        // Falls back to the package name if the label lookup throws.
        appInfo.setName(getAppName());
        appInfo.setVersion(getAppVersion());
        mobileData.setApp(appInfo);

        // Device Info
        RecommendationsDeviceInfo deviceInfo = new RecommendationsDeviceInfo();
        // Locale.toString() gives a form such as "en_US", while the ui field takes only the
        // language part, "en" for the same locale.
        deviceInfo.setLocale(Locale.getDefault().toString());
        deviceInfo.setUi(Locale.getDefault().getLanguage());
        deviceInfo.setModel(Build.MODEL);
        // Queried each time the body is built, so it reflects the network at fetch time rather
        // than at construction.
        deviceInfo.setNetwork(getNetworkType());
        deviceInfo.setOs("Android");
        deviceInfo.setVersion(Build.VERSION.RELEASE);
        mobileData.setDevice(deviceInfo);

        app.setMobileData(mobileData);
        app.setType("mobile");
        app.setApiKey(apiKey);
        app.setName(context.getPackageName());
        app.setOrigin("CLIENT");

        return app;
    }

    /**
     * Builds the placements array.
     */
    private List<RecommendationsPlacementRequest> buildPlacements() {
        // Always holds exactly one placement built from this request's name, count and thumbnail
        // size.
        List<RecommendationsPlacementRequest> placements = new ArrayList<>();

        RecommendationsPlacementRequest placement = new RecommendationsPlacementRequest();
        placement.setName(placementName);
        placement.setRecCount(recCount);
        placement.setOrganicType("MIX");

        RecommendationsThumbnailRequest thumbnail = new RecommendationsThumbnailRequest();
        thumbnail.setWidth(thumbnailWidth);
        thumbnail.setHeight(thumbnailHeight);
        placement.setThumbnail(thumbnail);

        placements.add(placement);
        return placements;
    }

    /**
     * Builds the complete request body as JSON string.
     */
    private String buildRequestBody() {
        // The view id below is a new uppercase random UUID on every call, so two fetches never
        // share a view id even with the same device and user ids.
        String deviceId = localStorage.getOrCreateDeviceId();
        String sessionId = UUID.randomUUID().toString().toUpperCase();
        String userId = localStorage.getOrCreateUserId();

        RecommendationsRequest request = new RecommendationsRequest();

        // User
        RecommendationsUser user = new RecommendationsUser();
        // The session is the fixed value "init" and the real IP is sent empty on every request.
        user.setSession("init");
        user.setRealip("");
        user.setAgent("TaboolaPushSDK/Android " + Build.VERSION.RELEASE);
        user.setDevice(deviceId);
        user.setId(userId);
        request.setUser(user);

        // Source
        RecommendationsSource source = new RecommendationsSource();
        source.setType("TEXT");
        source.setId("0");
        // TextUtils.isEmpty treats null and "" alike, so setSourceUrl(null) or setSourceUrl("")
        // still yields the built-in default address.
        source.setUrl(TextUtils.isEmpty(this.sourceUrl) ?  "https://www.cyratra.com" : this.sourceUrl);
        request.setSource(source);

        // Device View
        RecommendationsView view = new RecommendationsView();
        view.setId(sessionId);
        request.setView(view);

        // App
        request.setApp(buildApp());

        // Placements
        request.setPlacements(buildPlacements());

        // Serialize to JSON
        String serializedRequest = blison.toJson(request);
        // A null result from Blison raises IllegalStateException; fetch() calls this outside its
        // try block, so the exception reaches the caller of fetch() and not the callback.
        if(serializedRequest != null) {
            return serializedRequest;
        } else {
            throw new IllegalStateException("Failed to serialize request body");
        }
    }

    /**
     * Gets the application name from the manifest.
     */
    private String getAppName() {
        // Any exception from the package manager is caught, and the package name is returned
        // instead.
        try {
            return context.getPackageManager()
                    .getApplicationLabel(context.getApplicationInfo())
                    .toString();
        } catch (Exception e) {
            return context.getPackageName();
        }
    }

    /**
     * Gets the application version name.
     */
    private String getAppVersion() {
        // Only a thrown exception leads to the fixed "1.0.0"; otherwise versionName from the
        // package info is returned.
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (Exception e) {
            return "1.0.0";
        }
    }

    /**
     * Determines the current network type.
     */
    private String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getSystemService can return null, in which case no network probing is attempted.
        if (cm == null) {
            return NETWORK_UNKNOWN;
        }

        return getNetworkTypeFromCapabilities(cm);
    }

    /**
     * Network detection using modern API with NetworkCapabilities.
     */
    private String getNetworkTypeFromCapabilities(ConnectivityManager cm) {
        // Each null along the way ends in the unknown label rather than an exception.
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return NETWORK_UNKNOWN;
        }

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return NETWORK_UNKNOWN;
        }

        // The first transport that matches wins, in the order wifi, cellular, ethernet, bluetooth;
        // a VPN-only or other transport falls through to unknown.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NETWORK_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NETWORK_CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NETWORK_ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NETWORK_BLUETOOTH;
        }

        return NETWORK_UNKNOWN;
    }

    /**
     * Logs error response details.
     */
    private void logErrorResponse(int statusCode, String errorBody) {
        // The status goes out at error level, while the body goes out at debug level through the
        // chunking helper.
        Logger.e(TAG, "INTERSTITIAL API ERROR RESPONSE - Status: " + statusCode);
        logLongMessage(errorBody);
    }

    /**
     * Logs long messages by splitting them into chunks.
     */
    private void logLongMessage(String message) {
        // A null or empty message logs a placeholder line, so the log still shows that the section
        // had no content.
        if (message == null || message.isEmpty()) {
            Logger.d(TAG, "  (empty)");
            return;
        }

        final int MAX_CHUNK_SIZE = 3000;
        int length = message.length();

        // A message of exactly 3000 characters is still logged on one line.
        if (length <= MAX_CHUNK_SIZE) {
            Logger.d(TAG, "  " + message);
        } else {
            int chunkIndex = 0;
            // Example: length 7500 gives ceil(2.5) = 3 chunks covering [0,3000), [3000,6000) and
            // [6000,7500), labelled 1/3 to 3/3.
            int totalChunks = (int) Math.ceil((double) length / MAX_CHUNK_SIZE);

            for (int i = 0; i < length; i += MAX_CHUNK_SIZE) {
                // Math.min keeps the final chunk from running past the end of the string.
                int end = Math.min(i + MAX_CHUNK_SIZE, length);
                String chunk = message.substring(i, end);
                Logger.d(TAG, String.format("  [Chunk %d/%d] %s", chunkIndex + 1, totalChunks, chunk));
                chunkIndex++;
            }
        }
    }

    /**
     * Logs detailed request information.
     */
    private void logRequest(String url, Map<String, String> headers, String body) {
        Logger.d(TAG, "═══════════════════════════════════════════════════════════════");
        Logger.d(TAG, "INTERSTITIAL API REQUEST");
        Logger.d(TAG, "═══════════════════════════════════════════════════════════════");
        Logger.d(TAG, "URL: " + url);
        Logger.d(TAG, "Method: POST");

        Logger.d(TAG, "Headers:");
        // Prints each outgoing header as key: value under the request banner.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            Logger.d(TAG, "  " + entry.getKey() + ": " + entry.getValue());
        }

        Logger.d(TAG, "Request Body:");
        logLongMessage(body);
        Logger.d(TAG, "═══════════════════════════════════════════════════════════════");
    }

    /**
     * Logs detailed response information.
     */
    private void logResponse(int statusCode, Map<String, List<String>> headers, String body) {
        Logger.d(TAG, "═══════════════════════════════════════════════════════════════");
        Logger.d(TAG, "INTERSTITIAL API RESPONSE");
        Logger.d(TAG, "═══════════════════════════════════════════════════════════════");
        Logger.d(TAG, "Status Code: " + statusCode);

        // Response headers
        if (headers != null && !headers.isEmpty()) {
            Logger.d(TAG, "Response Headers:");
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                String key = entry.getKey();
                List<String> values = entry.getValue();
                if (values != null && !values.isEmpty()) {
                    for (String value : values) {
                        Logger.d(TAG, "  " + key + ": " + value);
                    }
                }
            }
        }

        // Response body
        Logger.d(TAG, "Response Body:");
        logLongMessage(body);
        Logger.d(TAG, "═══════════════════════════════════════════════════════════════");
    }

    /**
     * Fetches recommendations from Taboola API.
     *
     * @param callback callback to receive the response or error
     */
    public void fetch(InterstitialApiCallback callback) {
        // Example: publisher "my pub" is encoded by Uri.encode to "my%20pub", giving base +
        // "my%20pub" + "/recommendations.get".
        String baseUrl = "https://api.cyratra.com/2.0/json/";
        String encodedPublisher = Uri.encode(publisherName);
        String endpoint = "/recommendations.get";
        String url = baseUrl + encodedPublisher + endpoint;

        // Runs before the try block, so only JSON parsing failures below are sent to the callback.
        String requestBody = buildRequestBody();
        // The two headers declare JSON for both the request body and the expected response.
        Map<String, String> headers = ErrorLogger2.hashMapOf(
                "Content-Type", "application/json",
                "Accept", "application/json"
        );

        logRequest(url, headers, requestBody);

        try {
            // The serialized string is parsed back into a JSONObject because post() takes a
            // JSONObject; a JSONException here goes to callback.onError.
            JSONObject jsonBody = new JSONObject(requestBody);

            httpManager.post(url, jsonBody, headers, null, null,
                    new HttpManager.NetworkResponse() {
                        @Override
                        public void onResponse(HttpResponse response) {
                            logResponse(response.mCode, response.mHeaderFields, response.mMessage);

                            // Only 2xx codes count as success and hand over the raw body string;
                            // for example, a 404 becomes an Exception reading "HTTP 404: "
                            // followed by the response message.
                            if (response.mCode >= 200 && response.mCode < 300) {
                                callback.onSuccess(response.mMessage);
                            } else {
                                callback.onError(new Exception("HTTP " + response.mCode + ": " + response.mMessage));
                            }
                        }

                        @Override
                        public void onError(HttpError error) {
                            // Transport-level errors are logged and wrapped in the same "HTTP
                            // code: message" form as non-2xx responses, so callers see one format.
                            logErrorResponse(error.mCode, error.mMessage);
                            Logger.e(TAG, "Failed to fetch recommendations: " + error.mMessage);
                            callback.onError(new Exception("HTTP " + error.mCode + ": " + error.mMessage));
                        }
                    });
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to build request body: " + e.getMessage(), e);
            callback.onError(e);
        }
    }

    /**
     * Callback interface for async API calls.
     */
    public interface InterstitialApiCallback {
        /**
         * Receives the unparsed response body; parsing into recommendations is left to the
         * implementer.
         */
        void onSuccess(String responseBody);
        void onError(Exception e);
    }

    /**
     * Builder class for creating InterstitialApiRequest instances.
     * Responsible for validating and constructing the request object.
     */
    public static class Builder {
        /**
         * The three dependencies are fixed at construction; everything else has a default or a
         * setter.
         */
        private final HttpManager httpManager;
        private final Context context;
        private final InterstitialLocalStorage localStorage;

        private String publisherName;
        private String apiKey =  "";
        /**
         * Defaults used when setters are not called: this placement name, the built-in source
         * address, one recommendation and an empty API key.
         */
        private String placementName = "full-screen-interstitial-test";
        private String sourceUrl = "https://www.cyratra.com";

        private int recCount = 1;
        private int thumbnailWidth;
        private int thumbnailHeight;

        public Builder(HttpManager httpManager,
                       Context context,
                       InterstitialLocalStorage localStorage) {
            this.httpManager = httpManager;
            // Keeps the application context so the built request never holds on to the caller's
            // Activity or Service.
            this.context = context.getApplicationContext();
            this.localStorage = localStorage;
        }

        /**
         * Builds the InterstitialApiRequest instance.
         *
         * @return constructed InterstitialApiRequest
         */
        public InterstitialApiRequest build() {
           // Only the publisher name is validated; a null or empty one logs an error and returns
           // null, so callers must check the result before calling fetch().
           if(!TextUtils.isEmpty(this.publisherName)) {
                return new InterstitialApiRequest(this);
            }
           Logger.e(TAG, "Publisher name is required");
           return null;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setPlacementName(String placementName) {
            this.placementName = placementName;
            return this;
        }

        public Builder setPublisherName(String publisherName) {
            this.publisherName = publisherName;
            return this;
        }

        /**
         * Not range-checked; the value is passed as is into the placement.
         */
        public Builder setRecCount(int recCount) {
            this.recCount = recCount;
            return this;
        }

        public Builder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        /**
         * Sets both dimensions in one call; they go unchanged into the placement's thumbnail
         * request.
         */
        public Builder setThumbnailSize(int width, int height) {
            this.thumbnailWidth = width;
            this.thumbnailHeight = height;
            return this;
        }
    }
}
