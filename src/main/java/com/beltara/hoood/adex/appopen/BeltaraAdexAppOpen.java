/*
 * Fetches an ad for the display's size, takes the first ad of the response and turns its image
 * into a MediaContent. The MediaContent holds either a GIF decoder or a bitmap, and a failed GIF
 * decode is retried as a bitmap. Every successful download ends in notifyListener, which writes
 * the media to the cache dir and then reports onAdLoaded or onAdLoadError on the main thread. The
 * instance keeps the response, media, cached file name and adLoaded flag between loadAd and
 * displayMediaAd, so display works only after a successful load. Ad events from the display side
 * reach callers through one static listener that the two setter methods install.
 */
package com.beltara.hoood.adex.appopen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.adex.AdRequestListener;
import com.beltara.hoood.adex.BeltaraAdex;
import com.beltara.hoood.adex.BeltaraAdexAd;
import com.beltara.hoood.adex.BeltaraAdexAdObject;
import com.beltara.hoood.adex.banner.MediaContent;
import com.beltara.hoood.adex.banner.BeltaraBitmapMedia;
import com.beltara.hoood.adex.banner.BeltaraGifMedia;
import com.beltara.hoood.adex.gif.MediaHelper;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.beltara.hoood.util.BeltaraUtils;

import java.io.File;

/**
 * Loads one app-open ad, caches its media under the app cache dir and shows it in
 * BeltaraAdexAppOpenActivity. Flow: loadAd, then wait for onAdLoaded, then displayMediaAd.
 */
public class BeltaraAdexAppOpen {

    private static final String TAG = "BeltaraAdexAppOpen";

    /**
     * Name returned by MediaHelper when the media is cached; passed to the display activity as the
     * "name" extra.
     */
    private String mCachedFileName;

    /**
     * Last successful ad response; used for the CPV and CPC trackers and for the click URL.
     */
    private BeltaraAdex mBeltaraAdex;

    /**
     * Gates displayMediaAd; set true once media is built, and forced back to false when
     * saveMediaToCache finds no media or no cache dir.
     */
    private boolean adLoaded = false;

    private final File cacheDir;

    private MediaContent mMediaContent;

    /**
     * Static, so one listener is shared by every instance and is visible to other classes in the
     * package; each call to setAdCallbackListener or setAdEventListener replaces whatever the
     * other installed.
     */
    protected static BeltaraAdexActivityListener iAdActivityListener;

    public BeltaraAdexAppOpen(Context context) {
        cacheDir = context.getCacheDir();
    }

    /**
     * Installs the shared listener: close and click events go to the callback, a click also opens
     * the click URL from the given activity, and a display fires the CPV tracker. The callback may
     * be null, in which case only the click handling and the tracker run.
     */
    public void setAdCallbackListener(Activity context, BeltaraAdexCallback callback) {
        iAdActivityListener = new BeltaraAdexActivityListener() {
            @Override
            public void onAdClosed() {
                if (callback != null) { callback.onAdDismissedFullScreenContent(); }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) { callback.onAdClicked(); }
                handleAdClick(context);
            }

            @Override
            public void onAdDisplayed() {
                BeltaraRequest.getInstance().getAdTrackers(BeltaraAdexAdObject.TrackerType.CPV, mBeltaraAdex);
            }
        };
    }

    /**
     * Same wiring as setAdCallbackListener, but reports to a BeltaraAdexAdListener, which here
     * also hears onAdDisplayed before the CPV tracker is requested.
     */
    public void setAdEventListener(Activity context, BeltaraAdexAdListener eventListener) {
        iAdActivityListener = new BeltaraAdexActivityListener() {
            @Override
            public void onAdClosed() {
                if (eventListener != null) { eventListener.onAdClosed(); }
            }

            @Override
            public void onAdClicked() {
                if (eventListener != null) { eventListener.onAdClicked(); }
                handleAdClick(context);
            }

            @Override
            public void onAdDisplayed() {
                if (eventListener != null) { eventListener.onAdDisplayed(); }
                BeltaraRequest.getInstance().getAdTrackers(BeltaraAdexAdObject.TrackerType.CPV, mBeltaraAdex);
            }
        };
    }

    /**
     * The checks run in order: a missing zone track id (not initialized), then an empty adId, then
     * a null context. Each reports its own message and returns before any request is made.
     */
    public void loadAd(Context context, String adId, BeltaraAdexAdLoadListener listener) {
        if (BeltaraPrefManager.getZoneTrackId().isEmpty()) {
            BeltaraLogUtils.w(TAG, "Adex not initialized.");
            if (listener != null) {
                listener.onAdLoadError("Adex not initialized.");
            }
            return;
        }

        if (adId.isEmpty()) {
            BeltaraLogUtils.w(TAG, "loadAd: adId not set!");
            if (listener != null) {
                listener.onAdLoadError("adId not set!");
            }
            return;
        }

        if (context == null) {
            BeltaraLogUtils.w(TAG, "Context is null!");
            if (listener != null) {
                listener.onAdLoadError("Context is null!");
            }
            return;
        }

        // The ad is requested for the full display width and height.
        BeltaraRequest.getInstance().getAdexAd(adId, BeltaraUtils.getDisplayWidth(context), BeltaraUtils.getDisplayHeight(context), new AdRequestListener() {
            @Override
            public void onRequestSuccess(BeltaraAdex adex) {
                // Stored before the download so the trackers and the click URL can use it even if
                // media loading later fails.
                mBeltaraAdex = adex;
                downloadMediaContent(adex, listener);
            }

            @Override
            public void onRequestFail() {
                if (listener != null) {
                    listener.onAdLoadError("Request failed");
                }
            }
        });
    }

    /**
     * Only the first ad of the list is used. A null response, an empty list, a null first ad, a
     * null ad object, or an exception while choosing the media type each report "Error" and stop.
     */
    private void downloadMediaContent(BeltaraAdex adex, BeltaraAdexAdLoadListener listener) {
        if (adex == null) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex is null!");
            if (listener != null) {
                listener.onAdLoadError("Error");
            }
            return;
        }

        if (adex.getBeltaraAds().isEmpty()) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex has not ads!");
            if (listener != null) {
                listener.onAdLoadError("Error");
            }
            return;
        }

        final BeltaraAdexAd beltaraAdexAd = adex.getBeltaraAds().get(0);
        if (beltaraAdexAd == null) {
            BeltaraLogUtils.w(TAG, "beltaraAdexAd has not ads!");
            if (listener != null) {
                listener.onAdLoadError("Error");
            }
            return;
        }
        int width = beltaraAdexAd.getWidth();
        int height = beltaraAdexAd.getHeight();

        if (beltaraAdexAd.getBeltaraAdObject() != null) {
            final String url = beltaraAdexAd.getBeltaraAdObject().getImage();
            try {
                // GIF media goes through the gif decoder, everything else is loaded as a bitmap
                String suffix = url.substring(url.lastIndexOf(".") + 1);
                if (suffix.equals("gif")) {
                    downloadAdGif(url, width, height, listener);
                } else {
                    downloadAdBitmap(url, width, height, listener);
                }

            } catch (Exception e) {
                BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject url is not okey");
                if (listener != null) {
                    listener.onAdLoadError("Error");
                }
            }
        } else {
            BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject is null!");
            if (listener != null) {
                listener.onAdLoadError("Error");
            }
        }
    }

    /**
     * Loads through the shared LRU image loader at the ad's own width and height. A null bitmap
     * clears the media, so notifyListener reports an error instead of a load.
     */
    private void downloadAdBitmap(String url, int width, int height, BeltaraAdexAdLoadListener listener) {
        Bitmap bitmap = BeltaraHoood.getInstance().getLruImageLoader().getAdBitmapFromUrl(url, width, height);
        if (bitmap == null) {
            adLoaded = false;
            mMediaContent = null;
            notifyListener(listener);
            return;
        }

        mMediaContent = new BeltaraBitmapMedia();
        mMediaContent.setMainImage(bitmap);

        adLoaded = true;
        notifyListener(listener);
    }

    /**
     * Caching runs first, so mCachedFileName is ready before the caller can react to onAdLoaded by
     * calling displayMediaAd. The outcome is read from mMediaContent inside the posted task, so
     * both callbacks arrive on the main thread whatever thread the request completed on.
     */
    private void notifyListener(BeltaraAdexAdLoadListener listener) {
        saveMediaToCache();

        if (listener == null) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(() -> {
            if (mMediaContent != null) {
                listener.onAdLoaded(BeltaraAdexAppOpen.this);
            } else {
                listener.onAdLoadError("Media content is null!");
            }
        });
    }

    /**
     * With no media or no cache dir, adLoaded is left false, which blocks displayMediaAd.
     * Otherwise the cached file name is replaced with the new one.
     */
    private void saveMediaToCache() {
        if (mMediaContent == null || cacheDir == null) {
            adLoaded = false;
            return;
        }

        mCachedFileName = MediaHelper.saveMediaContentToCache(cacheDir, mMediaContent);
    }

    /**
     * Downloads and decodes through a fresh MediaHelper. A null decoder sends the same URL through
     * downloadAdBitmap, so a failed GIF still ends in exactly one notifyListener call.
     */
    private void downloadAdGif(String url, int width, int height, BeltaraAdexAdLoadListener listener) {
        MediaHelper mediaHelper = new MediaHelper();
        StandardGifDecoder gifDecoder = mediaHelper.downloadGif(url);
        if (gifDecoder == null) {
            // Fall back to loading the media as a static bitmap
            downloadAdBitmap(url, width, height, listener);
            return;
        }

        mMediaContent = new BeltaraGifMedia();
        mMediaContent.setGifDecoder(gifDecoder);

        adLoaded = true;
        notifyListener(listener);
    }

    /**
     * Does nothing until a load has succeeded. The activity gets only the cached file name and
     * whether the media is animated, not the media object itself.
     */
    public void displayMediaAd(Activity context) {
        if (!adLoaded || context == null) {
            return;
        }

        Intent saveIntent = new Intent(context, BeltaraAdexAppOpenActivity.class);
        saveIntent.putExtra("name", mCachedFileName);
        saveIntent.putExtra("animated", mMediaContent.isAnimated());
        context.startActivity(saveIntent);
    }

    /**
     * The CPC tracker is requested inside the same try as the browser launch, so an exception from
     * either is sent through postCrash instead of reaching the caller.
     */
    private void handleAdClick(Context context) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getClickUrl()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BeltaraRequest.getInstance().getAdTrackers(BeltaraAdexAdObject.TrackerType.CPC, mBeltaraAdex);
            context.startActivity(i);
        } catch (Exception e) {
            BeltaraRequest.getInstance().postCrash(e.getMessage(), "BeltaraAdexAppOpen - handleAdClick()");
        }
    }

    /**
     * Reads the URL of the first ad; returns an empty string only when no response has been
     * stored.
     */
    private String getClickUrl() {
        if (mBeltaraAdex == null) {
            return "";
        }

        return mBeltaraAdex.getBeltaraAds().get(0).getBeltaraAdObject().getUrl();
    }

}
