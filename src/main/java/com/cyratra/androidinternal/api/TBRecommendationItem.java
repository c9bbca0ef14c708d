/*
 * Represents one recommendation whose content fields are mapped by SerializedName and Expose
 * annotations, plus a publisher id, placement, tracking lists and extra data set afterwards. It
 * creates and caches thumbnail, title, branding and description views, holding each only through a
 * WeakReference, so a view is rebuilt once it has been collected. Visibility and availability
 * events go to the TBPlacement, and clicks go to the TBPublisherApi looked up by publisher id.
 * onViewClick passes a click on only after the item was marked visible and the configured ignore
 * time has passed. setPublisherId and setPlacement must be called before the view, event and click
 * methods that use them.
 */
package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cyratra.android.plus.common.global_components.blicasso.Blicasso;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.plus.common.global_components.blison.Expose;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.UrlUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class TBRecommendationItem implements Parcelable, PublicApi.PublicTBRecommendationItem {

    /**
     * Key in extraDataMap whose value is passed along with each click.
     */
    private static final String CUSTOM_DATA_KEY = "custom_data";

    public static final Creator<TBRecommendationItem> CREATOR =
            new Creator<TBRecommendationItem>() {
                @Override
                public TBRecommendationItem createFromParcel(Parcel parcel) {
                    return new TBRecommendationItem(parcel);
                }

                @Override
                public TBRecommendationItem[] newArray(int i) {
                    return new TBRecommendationItem[i];
                }
            };

    private static final String TAG = TBRecommendationItem.class.getSimpleName();

    /**
     * Only the first entry's url is used for image loading; a null or empty list makes getImageUrl
     * return an empty string.
     */
    @SerializedName("thumbnail")
    @Expose
    private List<Thumbnail> thumbnail = null;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("branding")
    @Expose
    private String branding;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Marked transient and not written by writeToParcel, so an item rebuilt from a Parcel has no
     * placement until setPlacement is called again.
     */
    private transient TBPlacement mPlacement;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("origin")
    @Expose
    private String origin;

    /**
     * Passed to TaboolaApi.getInstance to find the publisher API for clicks, events and image
     * settings, and given to every view this item creates.
     */
    private String mPublisherId;
    /**
     * Time in milliseconds of the first onViewVisible call; 0 means the item was never visible,
     * and later calls keep the first value.
     */
    private long onVisibleTimestamp = 0;
    /**
     * Lists of strings keyed by event name; the list under "c" is passed with clicks, and null is
     * passed when the map is null.
     */
    private Map<String, List<String>> trackingPixelMap;
    private HashMap<String, String> extraDataMap;
    /**
     * Set by onViewVisible and never cleared; onViewClick ignores clicks until it is true.
     */
    private boolean wasRecommendationItemVisible = false;

    /*Cached views*/
    private transient WeakReference<TBImageView> mThumbnailView;
    /**
     * Each getter rebuilds its view when the weak reference is empty, so a view can be
     * garbage-collected along with its screen.
     */
    private transient WeakReference<TBTextView> mTitleView;
    private transient WeakReference<TBTextView> mBrandingView;
    private transient WeakReference<TBTextView> mDescriptionView;

    /**
     * Reads in the same order writeToParcel writes: a Bundle holding extraDataMap, then
     * thumbnails, the strings, the timestamp, the visible flag, and the tracking map with its size
     * prefix. A size of 0 leaves trackingPixelMap null, so an empty map that was written out comes
     * back as null.
     */
    public TBRecommendationItem(Parcel in) {
        Bundle bundle = in.readBundle();
        extraDataMap = (HashMap<String, String>) bundle.getSerializable("extraDataMap");

        thumbnail = in.createTypedArrayList(Thumbnail.CREATOR);

        name = in.readString();
        mPublisherId = in.readString();
        branding = in.readString();
        description = in.readString();
        id = in.readString();
        url = in.readString();
        type = in.readString();
        origin = in.readString();
        onVisibleTimestamp = in.readLong();
        wasRecommendationItemVisible = in.readByte() != 0;
        int trackingPixelMapSize = in.readInt();
        if (trackingPixelMapSize > 0) {
            trackingPixelMap = new HashMap<>(trackingPixelMapSize);
            addTrackingPixelParcel(in, trackingPixelMapSize);
        }
    }

    /**
     * Reads the given number of pairs, each a key followed immediately by its string list.
     */
    private void addTrackingPixelParcel(Parcel in, int trackingPixelMapSize) {
        for (int i = 0; i < trackingPixelMapSize; i++) {
            String key = in.readString();
            ArrayList<String> readStringList = in.createStringArrayList();
            trackingPixelMap.put(key, readStringList);
        }
    }

    /**
     * Returns the first thumbnail's url, or "" with an error log when there are no thumbnails; a
     * thumbnail whose url is null still yields null.
     */
    public String getImageUrl() {
        String url = "";
        if (null != thumbnail && !thumbnail.isEmpty()) {
            url = thumbnail.get(0).getUrl();
        } else {
            Logger.e(TAG, "thumbnail is null or empty - returning empty image url");
        }

        return url;
    }

    /**
     * Returns the cached view whenever its weak reference still holds one, and then ignores the
     * new size and callback. Otherwise it builds a view, sets its minimum size, asks UrlUtils to
     * put the height and width into the image URL, and loads the result. If that rewrite throws,
     * the unmodified URL is loaded.
     */
    private TBImageView getThumbnailView(Context context, int height, int width, BlicassoCallback blicassoCallback) {

        if ((null != mThumbnailView) && (null != mThumbnailView.get())) {
            return mThumbnailView.get();
        }

        TBImageView imageView = new TBImageView(context, mPublisherId);

        // Zero sizes only log a warning; the view is still built and the values are passed to
        // UrlUtils as given.
        if (height == 0 || width == 0) {
            Log.w(TAG, "getThumbnailView() called with zero width or height: "
                    +" height = [" + height + "], width = [" + width + "]");
        }

        imageView.setMinimumWidth(width);
        imageView.setMinimumHeight(height);

        String localUrl = getImageUrl();
        try {
            localUrl = UrlUtils.replaceImageSizeInUrl(localUrl, height, width);
        } catch (Exception e) {
            Logger.e(TAG, "fail to create override url with updated width & height, url = " + localUrl + ", " + e.toString(), e);
        }

        loadImageViewUrl(imageView, localUrl, blicassoCallback);

        return imageView;
    }

    /**
     * Loading is skipped when the publisher API overrides image loading. An empty URL is reported
     * to any registered TBImageErrorListener with Uri.EMPTY instead of being loaded. A placeholder
     * goes to Blicasso only when one is configured. Afterwards the view is cached in
     * mThumbnailView whether or not an image was requested, and exceptions are logged rather than
     * thrown.
     */
    private void loadImageViewUrl(TBImageView imageView, String url, BlicassoCallback blicassoCallback) {
        try {
            imageView.setAdjustViewBounds(true);

            imageView.setRecommendationItem(this);
            if (!TaboolaApi.getInstance(mPublisherId).isOverrideImageLoad()) {
                if (!TextUtils.isEmpty(url)) {
                    Drawable placeholderImage = TaboolaApi.getInstance(mPublisherId).getImagePlaceholder();
                    Blicasso.getInstance().setUrlInImageView(url, imageView, placeholderImage != null, placeholderImage, blicassoCallback);
                } else {
                    TBImageErrorListener imageErrorListener = TaboolaApi.getInstance().getImageErrorListener();
                    if (imageErrorListener != null) {
                        try {
                            // Exceptions from the listener are caught here so they do not jump to
                            // the outer catch and skip caching the view.
                            imageErrorListener.onImageLoadFailed(Uri.EMPTY, new Exception("image URL is empty"));
                        } catch (Exception ex) {
                            Logger.e(TAG, ex.getMessage(), ex);
                        }
                    }
                    Logger.e(TAG, "image URL is empty");
                }
            }

            final WeakReference<TBImageView> weakReferenceLocalRec =
                    new WeakReference<>(imageView);

            mThumbnailView = weakReferenceLocalRec;
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * The new Exception is logged only to capture a stack trace of the caller.
     */
    private void reportErrorNotInitialized() {
        Logger.e(TAG, "TBPublisherApi is not initialized, " + "mPublisherId =  "
                + mPublisherId, new Exception());
    }

    /**
     * Runs once the item is visible so that none of its cached views keep checking visibility;
     * views already collected are skipped.
     */
    private void stopVisibilityCheck() {
        if (mThumbnailView != null && mThumbnailView.get() != null) {
            mThumbnailView.get().stopVisibilityCheck();
        }

        if (mTitleView != null && mTitleView.get() != null) {
            mTitleView.get().stopVisibilityCheck();
        }

        if (mBrandingView != null && mBrandingView.get() != null) {
            mBrandingView.get().stopVisibilityCheck();
        }

        if (mDescriptionView != null && mDescriptionView.get() != null) {
            mDescriptionView.get().stopVisibilityCheck();
        }
    }

    public String getBranding() {
        return branding;
    }

    /**
     * Get branding text view of recommendation.
     *
     * @return {@link TextView}
     */
    @Override
    public TBTextView getBrandingView(Context context) {

        if ((null != mBrandingView) && (null != mBrandingView.get())) {
            return mBrandingView.get();
        }

        if (TextUtils.isEmpty(branding)) {
            return null;
        }

        // Format brand text
        TBTextView tv = new TBTextView(context, mPublisherId);
        tv.setRecommendationItem(this);
        tv.setText(branding);
        tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        tv.setTextSize(11);
        tv.setTextColor(Color.rgb(153, 153, 153));

        mBrandingView = new WeakReference<>(tv);

        return tv;
    }

    /**
     * Built like the branding view with the same size and colour, and null when description is
     * empty.
     */
    @Override
    public TBTextView getDescriptionView(Context context) {

        if ((null != mDescriptionView) && (null != mDescriptionView.get())) {
            return mDescriptionView.get();
        }

        if (TextUtils.isEmpty(description)) {
            return null;
        }

        // Format description text
        TBTextView tv = new TBTextView(context, mPublisherId);
        tv.setRecommendationItem(this);
        tv.setText(description);
        tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        tv.setTextSize(11);
        tv.setTextColor(Color.rgb(153, 153, 153));

        mDescriptionView = new WeakReference<>(tv);

        return tv;
    }

    /**
     * Null until setExtraDataMap is called, unless the item was rebuilt from a Parcel that carried
     * a map.
     */
    @Nullable
    public HashMap<String, String> getExtraDataMap() {
        return extraDataMap;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TBPlacement getPlacement() {
        return mPlacement;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    /**
     * Unlike branding and description, the title view is created even when name is empty or null,
     * using larger black text.
     */
    @Override
    public TBTextView getTitleView(Context context) {

        if ((null != mTitleView) && (null != mTitleView.get())) {
            return mTitleView.get();
        }

        TBTextView tv = new TBTextView(context, mPublisherId);
        tv.setRecommendationItem(this);
        tv.setText(name);
        tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);

        mTitleView = new WeakReference<>(tv);

        return tv;
    }

    public Map<String, List<String>> getTrackingPixelMap() {
        return trackingPixelMap;
    }

    /**
     * Forwards the click straight to the publisher API without the visibility and timing checks of
     * onViewClick; it needs mPlacement to be set.
     */
    @Override
    public void handleClick(Context context) {
        TBPublisherApi pubApi = TaboolaApi.getInstance(mPublisherId);
        if (pubApi.isInitialized()) {
            pubApi.onItemClick(context,
                    mPlacement.getName(),
                    mPlacement.getId(),
                    id,
                    url,
                    isOrganic(),
                    type,
                    trackingPixelMap == null ? null : trackingPixelMap.get("c"),
                    extraDataMap != null ? extraDataMap.get(CUSTOM_DATA_KEY) : null);
        } else {
            reportErrorNotInitialized();
        }
    }

    /**
     * Comparison ignores case, so "Organic" and "ORGANIC" both count; a null origin gives false.
     */
    public boolean isOrganic() {
        return "organic".equalsIgnoreCase(origin);
    }

    public void notifyAvailable() {
        TBPublisherApi pubApi = TaboolaApi.getInstance(mPublisherId);
        if (pubApi.isInitialized()) {
            onViewAvailable();
        } else {
            reportErrorNotInitialized();
        }
    }

    public void notifyVisible() {
        TBPublisherApi pubApi = TaboolaApi.getInstance(mPublisherId);
        if (pubApi.isInitialized()) {
            onViewVisible();
        } else {
            reportErrorNotInitialized();
        }
    }


    /**
     * Unlike notifyAvailable, this calls the placement directly without checking that the API is
     * initialised.
     */
    public void onViewAvailable() {
        mPlacement.onItemAvailable();
    }

    /**
     * Accepts a click only after the item was seen and the API is initialised, and only when more
     * than onClickIgnoreTimeMs has passed since the first visibility. For example, first visible
     * at 10,000 ms with an ignore time of 500 ms: a click at 10,400 ms or 10,500 ms is dropped,
     * and one at 10,600 ms is sent.
     */
    public void onViewClick(Context context) {
        if (wasRecommendationItemVisible) {
            TBPublisherApi pubApi = TaboolaApi.getInstance(mPublisherId);
            if (pubApi.isInitialized()) {
                int onClickIgnoreTimeMs = pubApi.getOnClickIgnoreTimeMs();
                if (onVisibleTimestamp + onClickIgnoreTimeMs < System.currentTimeMillis()) {
                    pubApi.onItemClick(context,
                            mPlacement.getName(),
                            mPlacement.getId(),
                            id,
                            url,
                            isOrganic(),
                            type,
                            trackingPixelMap == null ? null : trackingPixelMap.get("c"),
                            extraDataMap != null ? extraDataMap.get(CUSTOM_DATA_KEY) : null);
                } else {
                    Logger.d(TAG, "onViewClick: click ignored, "
                            + "because item was visible for less than "
                            + onClickIgnoreTimeMs + " ms");
                }
            } else {
                reportErrorNotInitialized();
            }
        } else {
            Logger.d(TAG, "onViewClick: click ignored, "
                    + "because item is not considered visible");
        }
    }

    /**
     * Only the first call sets the timestamp, so repeated visibility keeps the original start of
     * the click-ignore window; every call still notifies the placement and stops the views'
     * checks.
     */
    public void onViewVisible() {
        Logger.d(TAG, "RecommendationItemVisible: " + id);
        if (onVisibleTimestamp == 0) {
            onVisibleTimestamp = System.currentTimeMillis();
        }
        wasRecommendationItemVisible = true;
        mPlacement.onItemVisible();
        stopVisibilityCheck();
    }

    /**
     * Warms the Blicasso cache with the first thumbnail URL without size rewriting. The callback
     * ignores both outcomes, and nothing happens when image loading is overridden or the URL is
     * empty.
     */
    @Override
    public void prefetchThumbnail() {
        if (TaboolaApi.getInstance(mPublisherId).isOverrideImageLoad()) {
            return;
        }

        String urlStr = getImageUrl();

        if (!TextUtils.isEmpty(urlStr)) {
            Blicasso.getInstance().cacheImageFromUrl(urlStr, new BlicassoCallback() {
                @Override
                public void onSuccess(@Nullable Bitmap image) {}
                @Override
                public void onFailure(String errorMessage) {}
            });
        }
    }

    /**
     * Uses the placement's own reporting when a placement is set. Otherwise it falls back to the
     * publisher API and passes the item id, logging an error if that API is not initialised.
     */
    public void reportEvent(final String reportEventType,
                            final Map<String, String> extraData, String clientReqUrl) {
        if (mPlacement != null) {
            mPlacement.reportEvent(reportEventType, extraData, clientReqUrl);
        } else {
            TBPublisherApi pubApi = TaboolaApi.getInstance(mPublisherId);
            if (pubApi.isInitialized()) {
                pubApi.reportClientEvent(reportEventType, extraData, clientReqUrl, id);
            } else {
                reportErrorNotInitialized();
            }
        }
    }

    public void setExtraDataMap(HashMap<String, String> extraDataMap) {
        this.extraDataMap = extraDataMap;
    }

    /**
     * Set the recommendation view holder highlighted
     */
    public void setHighlighted(boolean highlight) {
        // Opaque green when highlighted, fully transparent otherwise, applied to whichever of the
        // three cached views are still alive.
        final int backColour = highlight ? 0xFF00FF00 : 0x00000000;
        final TBImageView thumbnailView = mThumbnailView != null ? mThumbnailView.get() : null;
        final TBTextView titleView = mTitleView != null ? mTitleView.get() : null;
        final TBTextView brandingView = mBrandingView != null ? mBrandingView.get() : null;

        if (thumbnailView != null) {
            thumbnailView.setBackgroundColor(backColour);
        }

        if (titleView != null) {
            titleView.setBackgroundColor(backColour);
        }

        if (brandingView != null) {
            brandingView.setBackgroundColor(backColour);
        }
    }

    public void setPlacement(TBPlacement placement) {
        mPlacement = placement;
    }

    public void setPublisherId(String publisherId) {
        mPublisherId = publisherId;
    }

    public void setTrackingPixelMap(Map<String, List<String>> trackingPixelMap) {
        this.trackingPixelMap = trackingPixelMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * extraDataMap is wrapped in a Bundle as a Serializable. A null trackingPixelMap is written as
     * count 0, which the Parcel constructor reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extraDataMap", extraDataMap);
        parcel.writeBundle(bundle);
        parcel.writeTypedList(thumbnail);
        parcel.writeString(name);
        parcel.writeString(mPublisherId);
        parcel.writeString(branding);
        parcel.writeString(description);
        parcel.writeString(id);
        parcel.writeString(url);
        parcel.writeString(type);
        parcel.writeString(origin);
        parcel.writeLong(onVisibleTimestamp);
        parcel.writeByte((byte) (wasRecommendationItemVisible ? 1 : 0));
        if (null != trackingPixelMap) {
            parcel.writeInt(trackingPixelMap.size());
            for (Map.Entry<String, List<String>> entry : trackingPixelMap.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeStringList(entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Public form with no image callback; caching and URL sizing are handled by the private
     * overload.
     */
    public TBImageView getThumbnailView(Context context, int height, int width) {
        return getThumbnailView(context, height, width, null);
    }

    /**
     * Get image view of thumbnail of recommendation.
     *
     * @return {@link ImageView}
     */
    @Override
    public TBImageView getThumbnailView(Context context) {
        // Returns the cached view while its weak reference still holds one, so the sizing below
        // runs only for a new view.
        if ((null != mThumbnailView) && (null != mThumbnailView.get())) {
            return mThumbnailView.get();
        }

        TBImageView imageView = new TBImageView(context, mPublisherId);

        // Takes the first request the iterator yields from the next batch's request map and copies
        // its thumbnail size as the minimum size only when both dimensions are non-zero. The image
        // URL is loaded without size rewriting, unlike the sized overload.
        if (mPlacement.getNextBatchRequest() != null) {
            TBPlacementRequest independentPlacementRequest =
                    mPlacement.getNextBatchRequest().getPlacementRequests()
                    .values().iterator().next();
            if (independentPlacementRequest != null) {
                int requestedThumbnailHeight = independentPlacementRequest.getThumbnailHeight();
                int requestedThumbnailWidth = independentPlacementRequest.getThumbnailWidth();
                if (requestedThumbnailHeight != 0 && requestedThumbnailWidth != 0) {
                    imageView.setMinimumWidth(requestedThumbnailWidth);
                    imageView.setMinimumHeight(requestedThumbnailHeight);
                }
            }
        }

        String urlStr = getImageUrl();

        loadImageViewUrl(imageView, urlStr, null);

        return imageView;
    }

    /**
     * Carries only an image URL; it parcels that single string and is rebuilt through CREATOR when
     * the item's typed list is read.
     */
    public static class Thumbnail implements Parcelable {

        public static final Parcelable.Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
            @Override
            public Thumbnail createFromParcel(Parcel parcel) {
                return new Thumbnail(parcel);
            }

            @Override
            public Thumbnail[] newArray(int size) {
                return new Thumbnail[size];
            }
        };

        @SerializedName("url")
        @Expose
        private String url;

        public Thumbnail(Parcel parcel) {
            this.url = parcel.readString();
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(url);
        }
    }
}
