/*
 * Turns a recommendations JSON string into a list of display-ready items, and sends tracking GET
 * requests for them. parse binds the text with Blison into the Recommendations* model and reads
 * only the first placement. It copies that placement's event URLs and converts each list entry
 * into an InterstitialItem. It also reparses the raw text with org.json so that an item's click
 * URL can be recovered when the bound clicks field is not a RecommendationsViewsClicks. The result
 * reports success or an error message instead of throwing. The trigger methods and each item's
 * notifyVisible check the URL scheme, then queue the GET on one shared two-thread executor.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyratra.android.plus.common.global_components.blison.Blison;
import com.cyratra.androidinternal.utils.Logger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data class representing the complete Interstitial API response.
 * Parsed with Blison, with nested placements and items.
 */
@SuppressWarnings("unused")
public class InterstitialApiResponse {
    
    private static final String TAG = "InterstitialApiResponse";
    /**
     * One Blison instance shared by every parse call.
     */
    private static final Blison blison = new Blison();
    /**
     * Two-thread executor for fire-and-forget tracking calls.
     * Keeps tracking URL loads off the main thread.
     */
    private static final ExecutorService trackingExecutor = Executors.newFixedThreadPool(2);

    // Parsed items and error information
    private final List<InterstitialItem> items = new ArrayList<>();
    /**
     * Set only after the item loop in parse, so every early return and every caught exception
     * leaves it false.
     */
    private boolean success = false;
    /**
     * Stays null on success; otherwise holds "Empty response", "Failed to parse response", "No
     * items in placement" or "Parse error: " plus the exception text.
     */
    private String errorMessage;
    /**
     * Becomes "unknown" when the first placement has no name, and stays null if parse stops before
     * reaching a placement.
     */
    private String placementName;
    
    // Full event URLs from {@code placements[0].events.visible} / {@code .available}.
    private String visibleEventUrl;
    /**
     * Both URLs stay null when the first placement has no events object.
     */
    private String availableEventUrl;

    // Private constructor
    private InterstitialApiResponse() {}
    
    // ==================== Static Parse Methods ====================
    
    /**
     * Converts RecommendationsItem (parsed via Blison) to InterstitialItem.
     * Uses jsonObject as a fallback source for the click URL.
     */
    private static InterstitialItem convertRecommendationsItemToInterstitialItem(RecommendationsItem rec, JSONObject jsonObject) {
        // parse skips a null result, so a null entry in the bound list is dropped rather than
        // added.
        if (rec == null) {
            return null;
        }
        
        // Any exception while copying fields is logged and returns null, which drops only this
        // item.
        try {
            InterstitialItem item = new InterstitialItem();
            item.setId(rec.id);
            item.setName(rec.name);
            item.setUrl(rec.url);
            item.setBranding(rec.branding);
            item.setDescription(rec.description);
            item.setOrigin(rec.origin);
            // The item setters turn null into "" (ctaText into "Learn More"), so missing JSON keys
            // never leave null text fields.
            item.setCategories(rec.categories);
            item.setCtaText(rec.ctaText);
            
            // Thumbnail - use first from list
            if (rec.thumbnail != null && !rec.thumbnail.isEmpty()) {
                // Only the first thumbnail is used; with no thumbnails the item keeps "" and 0 for
                // url, width and height.
                RecommendationsThumbnail thumb = rec.thumbnail.get(0);
                item.setThumbnailUrl(thumb.url);
                item.setThumbnailWidth(thumb.width);
                item.setThumbnailHeight(thumb.height);
            }
            
            // Clicks URL: read from the bound RecommendationsViewsClicks first, then fall back
            // to the "url" key of the raw item JSON.
            if (rec.clicks instanceof RecommendationsViewsClicks) {
                // Whether this branch runs depends on the type Blison stored in the Object-typed
                // field; anything else, null included, falls through to the raw JSON below.
                item.setClickUrl(((RecommendationsViewsClicks) rec.clicks).url);
            } else if (jsonObject != null && jsonObject.has("clicks")) {
                try {
                    // A clicks value that is not an object (string, array) leaves clickUrl unset,
                    // so getClickUrl falls back to the item url.
                    Object clicksObj = jsonObject.get("clicks");
                    if (clicksObj instanceof JSONObject) {
                        // A missing "url" key yields "", which getClickUrl also treats as absent.
                        item.setClickUrl(((JSONObject) clicksObj).optString("url", ""));
                    }
                } catch (Exception ignored) {
                    // The raw JSON fallback is best effort; the item is kept without a click URL
                }
            }
            
            return item;
        } catch (Exception e) {
            Logger.e(TAG, "Error converting item: " + e.getMessage(), e);
            return null;
        }
    }
    
    /** Returns the JSONObject for item at given index of the first placement, or null. */
    private static JSONObject getItemJsonFromResponse(JSONObject response, int itemIndex) {
        // Walks placements[0].list[itemIndex] in the org.json tree, so index i here must match
        // entry i of the Blison list. A missing key, an empty array or an index past the end
        // returns null; for a two-entry list, index 2 gives null.
        try {
            if (!response.has("placements")) return null;
            JSONArray placements = response.getJSONArray("placements");
            if (placements.length() <= 0) return null;
            JSONObject placement = placements.getJSONObject(0);
            if (!placement.has("list")) return null;
            JSONArray list = placement.getJSONArray("list");
            // A negative index passes this test, but getJSONObject then throws; the catch below
            // turns that into null.
            if (itemIndex < list.length()) {
                return list.getJSONObject(itemIndex);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Error extracting item JSON: " + e.getMessage());
        }
        return null;
    }
    
    /**
     * Returns true unless the trimmed URL starts with "http://" or "https://".
     */
    private static boolean isUnsupportedTrackingScheme(String url) {
        // Null and blank strings both count as unsupported.
        if (url == null) {
            return true;
        }
        String lower = url.trim();
        if (lower.isEmpty()) {
            return true;
        }
        return !lower.startsWith("http://") && !lower.startsWith("https://");
    }
    
    /**
     * Hits the provided full URL to trigger the available event.
     * Uses the URL from placements[].events.available in the JSON response.
     * This method should be called from a background thread.
     * 
     * @param availableEventUrl The full URL for the available event (from JSON)
     */
    private static void sendAvailableEventRequest(String availableEventUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(availableEventUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Each of the connect and read phases can hold one of the two executor threads for up
            // to 5000 ms.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            
            // Send the request and wait for the status code
            connection.getResponseCode();
        } catch (Exception e) {
            // Malformed URLs, timeouts and I/O errors are only logged; there is no retry and
            // nothing reaches the caller.
            Logger.e(TAG, "Failed to trigger available event: " + e.getMessage());
        } finally {
            if (connection != null) {
                // The finally block releases the connection whether or not the request succeeded;
                // the response body is never read.
                connection.disconnect();
            }
        }
    }
    
    /**
     * Hits the provided full URL to trigger the visible event.
     * Uses the URL from placements[].events.visible in the JSON response.
     * This method should be called from a background thread.
     * 
     * @param visibleEventUrl The full URL for the visible event (from JSON)
     */
    private static void sendVisibleEventRequest(String visibleEventUrl) {
        // Same steps as sendAvailableEventRequest; only the log text differs.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(visibleEventUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            
            // Send the request and wait for the status code
            connection.getResponseCode();
        } catch (Exception e) {
            Logger.e(TAG, "Failed to trigger visible event: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    
    /**
     * Never returns null and never throws; callers check isSuccess before reading items.
     */
    public static InterstitialApiResponse parse(String jsonResponse) {
        InterstitialApiResponse response = new InterstitialApiResponse();
        
        // Null or "" stops here without calling Blison; whitespace-only text goes on to Blison.
        if (jsonResponse == null || jsonResponse.isEmpty()) {
            response.errorMessage = "Empty response";
            return response;
        }
        
        try {
            // Parse using Blison with RecommendationsResponse model
            RecommendationsResponse recResponse = blison.fromJson(jsonResponse, RecommendationsResponse.class);
            // A null binding result becomes an error result with no items.
            if (recResponse == null) {
                response.errorMessage = "Failed to parse response";
                return response;
            }
            
            List<RecommendationsPlacement> placements = recResponse.placements;
            // A missing or empty placements array is reported as "No items in placement".
            if (placements == null || placements.isEmpty()) {
                response.success = false;
                response.errorMessage = "No items in placement";
                return response;
            }

            // Extract placement info (single placement)
            RecommendationsPlacement placement = placements.get(0);
            // Only placement index 0 is read; any further placements are ignored.
            response.placementName = placement.name != null ? placement.name : "unknown";

            // Extract event URLs from the placement
            if (placement.events != null) {
                // Set before the item loop because each converted item copies visibleEventUrl.
                response.availableEventUrl = placement.events.available;
                response.visibleEventUrl = placement.events.visible;
            }
            
            // Items from placement[0].list
            List<RecommendationsItem> list = placement.list;
            if (list != null && !list.isEmpty()) {
                // The raw text is parsed a second time only to supply per-item fallback JSON. A
                // JSONException here jumps to the catch before any item is added, so the result is
                // a parse error.
                JSONObject rootJson = new JSONObject(jsonResponse);
                for (int i = 0; i < list.size(); i++) {
                    RecommendationsItem rec = list.get(i);
                    // Index i pairs the Blison entry with the raw JSON entry at the same position.
                    JSONObject itemJson = getItemJsonFromResponse(rootJson, i);
                    InterstitialItem converted = convertRecommendationsItemToInterstitialItem(rec, itemJson);
                    // Failed conversions are skipped, so items can be shorter than list: with
                    // three entries where the second fails, items holds two and success is true.
                    if (converted != null) {
                        // Set visible event URL at item level for easy access
                        converted.setVisibleUrl(response.visibleEventUrl);
                        response.items.add(converted);
                    }
                }
            }
            
            // Success needs at least one converted item, not just a placement.
            response.success = !response.items.isEmpty();
            if (!response.success) {
                response.errorMessage = "No items in placement";
            }
            
        } catch (Exception e) {
            Logger.e(TAG, "Error parsing response: " + e.getMessage(), e);
            // Only the message is set; success is still false from its initial value.
            response.errorMessage = "Parse error: " + e.getMessage();
        }
        
        return response;
    }
    
    /**
     * Fires the <b>available</b> event for the given URL on a background thread.
     * Only http and https URLs are requested.
     */
    public static void triggerAvailableEvent(final String availableEventUrl) {
        // Null or "" returns silently; blank strings pass this check and are refused with a log
        // line by the scheme test.
        if (TextUtils.isEmpty(availableEventUrl)) {
            return;
        }
        if (isUnsupportedTrackingScheme(availableEventUrl)) {
            Logger.e(TAG, "Refusing available event URL (non-http/https): " + availableEventUrl);
            return;
        }
        // The task is queued on the shared executor and the caller returns at once, with no result
        // or callback. The fixed pool queues tasks while both threads are busy.
        trackingExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sendAvailableEventRequest(availableEventUrl);
            }
        });
    }
    
    /**
     * Fires the <b>visible</b> event for the given URL on a background thread.
     * Only http and https URLs are requested.
     */
    public static void triggerVisibleEvent(final String visibleEventUrl) {
        // Same checks as triggerAvailableEvent, applied to the visible URL.
        if (TextUtils.isEmpty(visibleEventUrl)) {
            return;
        }
        if (isUnsupportedTrackingScheme(visibleEventUrl)) {
            Logger.e(TAG, "Refusing visible event URL (non-http/https): " + visibleEventUrl);
            return;
        }
        trackingExecutor.execute(new Runnable() {
            @Override
            public void run() {
                sendVisibleEventRequest(visibleEventUrl);
            }
        });
    }
    
    // ==================== Getters ====================
    
    public boolean isSuccess() {
        return success;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public String getAvailableEventUrl() {
        // Null when the first placement had no events object or parse stopped earlier.
        return availableEventUrl;
    }
    
    public String getVisibleEventUrl() {
        return visibleEventUrl;
    }
    
    public List<InterstitialItem> getItems() {
        // Returns the internal list itself, so changes made by a caller alter this response's
        // items.
        return items;
    }
    
    public InterstitialItem getFirstItem() {
        // Null when parse produced no items.
        return items.isEmpty() ? null : items.get(0);
    }
    
    public String getPlacementName() {
        return placementName;
    }
    
    // ==================== Inner Class: InterstitialItem ====================
    
    /**
     * Represents a single recommendation item.
     * Supports Parcelable for passing between Activities.
     */
    public static class InterstitialItem implements Parcelable {
        /**
         * Text fields default to "" and ctaText to "Learn More", so a bare instance has non-null
         * values except preloadedThumbnailUrl.
         */
        private String id = "";
        private String name = "";
        private String description = "";
        private String branding = "";
        private String origin = "";
        private String categories = "";
        private String ctaText = "Learn More";
        private String url = "";
        private String clickUrl = "";
        private String visibleUrl = "";
        private String thumbnailUrl = "";
        private int thumbnailWidth;
        private int thumbnailHeight;
        /**
         * parse never sets this field; only setPreloadedThumbnailUrl does, and it may be null.
         */
        private String preloadedThumbnailUrl;

        public InterstitialItem() {}
        
        // Parcelable constructor
        public InterstitialItem(Parcel in) {
            // Reads must match writeToParcel exactly in order and type (eleven strings, two ints,
            // one string); a mismatch shifts every later value. readString can return null, which
            // the getters cover.
            id = in.readString();
            name = in.readString();
            description = in.readString();
            branding = in.readString();
            origin = in.readString();
            categories = in.readString();
            ctaText = in.readString();
            url = in.readString();
            clickUrl = in.readString();
            visibleUrl = in.readString();
            thumbnailUrl = in.readString();
            thumbnailWidth = in.readInt();
            thumbnailHeight = in.readInt();
            preloadedThumbnailUrl = in.readString();
        }

        /** Fires this item's visible URL on a background thread. */
        public void notifyVisible() {
            // For items fresh from parse, visibleUrl is the placement-level visible URL, so this
            // sends the same request as triggerVisibleEvent(getVisibleEventUrl()).
            if (TextUtils.isEmpty(visibleUrl)) {
                return;
            }
            if (isUnsupportedTrackingScheme(visibleUrl)) {
                Logger.e(TAG, "Refusing item visible URL (non-http/https): " + visibleUrl);
                return;
            }
            // The task reads the visibleUrl field when it runs, not when notifyVisible was called.
            trackingExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    sendVisibleNotification();
                }
            });
        }

        private void sendVisibleNotification() {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(visibleUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.getResponseCode();
            } catch (Exception e) {
                Logger.e(TAG, "Failed to notify visible: " + e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        
        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here defines the order the Parcel constructor reads back; a new
            // field must go in the same position in both.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeString(branding);
            dest.writeString(origin);
            dest.writeString(categories);
            dest.writeString(ctaText);
            dest.writeString(url);
            dest.writeString(clickUrl);
            dest.writeString(visibleUrl);
            dest.writeString(thumbnailUrl);
            dest.writeInt(thumbnailWidth);
            dest.writeInt(thumbnailHeight);
            dest.writeString(preloadedThumbnailUrl);
        }
        
        /**
         * Android uses CREATOR to rebuild items from a Parcel; it delegates to the Parcel
         * constructor.
         */
        public static final Creator<InterstitialItem> CREATOR = new Creator<InterstitialItem>() {
            @Override
            public InterstitialItem createFromParcel(Parcel in) {
                return new InterstitialItem(in);
            }
            
            @Override
            public InterstitialItem[] newArray(int size) {
                return new InterstitialItem[size];
            }
        };
        
        // Setters
        public void setId(String id) { this.id = id != null ? id : ""; }
        public void setName(String name) { this.name = name != null ? name : ""; }
        public void setDescription(String description) { this.description = description != null ? description : ""; }
        public void setBranding(String branding) { this.branding = branding != null ? branding : ""; }
        public void setOrigin(String origin) { this.origin = origin != null ? origin : ""; }
        public void setCategories(String categories) { this.categories = categories != null ? categories : ""; }
        public void setCtaText(String ctaText) { this.ctaText = ctaText != null ? ctaText : "Learn More"; }
        public void setUrl(String url) { this.url = url != null ? url : ""; }
        /**
         * Unlike the other setters, this one stores null as given; getClickUrl handles it.
         */
        public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
        public void setVisibleUrl(String visibleUrl) { this.visibleUrl = visibleUrl != null ? visibleUrl : ""; }
        public void setThumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl != null ? thumbnailUrl : ""; }
        public void setThumbnailWidth(int thumbnailWidth) { this.thumbnailWidth = thumbnailWidth; }
        public void setThumbnailHeight(int thumbnailHeight) { this.thumbnailHeight = thumbnailHeight; }
        public void setPreloadedThumbnailUrl(String preloadedThumbnailUrl) { this.preloadedThumbnailUrl = preloadedThumbnailUrl; }
        
        // Getters (with null fallback)
        public String getId() { return id != null ? id : ""; }
        public String getName() { return name != null ? name : ""; }
        /**
         * Same value as getName.
         */
        public String getTitle() { return getName(); }
        public String getDescription() { return description != null ? description : ""; }
        public String getBranding() { return branding != null ? branding : ""; }
        public String getOrigin() { return origin != null ? origin : ""; }
        public String getCategories() { return categories != null ? categories : ""; }
        public String getCtaText() { return ctaText != null ? ctaText : "Learn More"; }
        public String getUrl() { return url != null ? url : ""; }
        public String getClickUrl() { return !TextUtils.isEmpty(clickUrl) ? clickUrl : url; }
        public String getVisibleUrl() { return visibleUrl != null ? visibleUrl : ""; }
        public String getThumbnailUrl() { return thumbnailUrl != null ? thumbnailUrl : ""; }
        public int getThumbnailWidth() { return thumbnailWidth; }
        public int getThumbnailHeight() { return thumbnailHeight; }
        public String getPreloadedThumbnailUrl() { return preloadedThumbnailUrl; }
        
        /**
         * Checks if this item is sponsored content.
         * @return true if origin is "sponsored"
         */
        public boolean isSponsored() {
            // Case-insensitive, so "Sponsored" matches; a null origin gives false.
            return "sponsored".equalsIgnoreCase(origin);
        }
    }
}
