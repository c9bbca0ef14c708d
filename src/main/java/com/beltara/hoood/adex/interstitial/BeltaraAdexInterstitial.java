/*
 * Loads one interstitial ad for an Activity and shows it full screen. loadAd checks the zone track
 * id and ad id, then asks BeltaraRequest for an ad sized to the display. On success it keeps the
 * response and fetches the first ad's image, taking the GIF path when the URL ends in "gif" and
 * the bitmap path otherwise or when GIF decoding yields nothing. The media is written to the cache
 * directory, and the listener hears of success or error on the main thread. displayAd then starts
 * the full-screen activity with the cached file name, and a static listener replaced by each new
 * instance forwards close, click and display events back to that instance.
 */
package com.beltara.hoood.adex.interstitial;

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

public class BeltaraAdexInterstitial {

    private static final String TAG = BeltaraAdexInterstitial.class.getSimpleName();
    /**
     * Shared by every instance, and each constructor overwrites it, so full-screen events reach
     * only the most recently created interstitial.
     */
    protected static BeltaraInterstitialAdFullScreenListener iInterstitialAdFullScreenListener;
    protected BeltaraAdexAdListener iInterstitialAdListener;
    /**
     * Read once at construction and passed unchanged to the full-screen activity as the
     * "configuration" extra.
     */
    private final int mConfiguration;
    private final Activity mActivity;
    private BeltaraAdex mBeltaraAdex;
    /**
     * Set by saveMediaToCache after a load; displayAd refuses to start while it is null.
     */
    private String mCachedFileName;
    /**
     * Either bitmap or GIF media from the last load; null means nothing usable was loaded, and
     * both notifyListener and displayAd treat that as an error.
     */
    private MediaContent mMediaContent;

    public BeltaraAdexInterstitial(Activity activity) {
        this.mActivity = activity;
        this.mConfiguration  = BeltaraUtils.getConfiguration(activity);
        // The anonymous listener captures this instance, so these callbacks act on this object's
        // listener, activity and stored response.
        iInterstitialAdFullScreenListener = new BeltaraInterstitialAdFullScreenListener() {
            @Override
            public void onInterstitialAdClosed() {
                if (iInterstitialAdListener != null)
                    iInterstitialAdListener.onAdClosed();
            }

            @Override
            public void onInterstitialAdClicked() {
                // A click opens the ad's URL from the stored Activity and sends the CPC tracker.
                handleAdClick(mActivity);
            }

            @Override
            public void onInterstitialAdDisplayed() {
                if (iInterstitialAdListener != null)
                    iInterstitialAdListener.onAdDisplayed();

                // The view tracker is sent after the client is told, using the response kept by
                // the last successful request.
                BeltaraRequest.getInstance()
                        .getAdTrackers(BeltaraAdexAdObject.TrackerType.CPV, mBeltaraAdex);
            }
        };
    }

    public void setBeltaraAdexInterstitialListener(BeltaraAdexAdListener beltaraAdexInterstitialListener){
        this.iInterstitialAdListener = beltaraAdexInterstitialListener;
    }

    /**
     * Once removed, load results and full-screen events are dropped without notice, since each
     * callback site checks the listener for null.
     */
    public void removeBeltaraAdexInterstitialListener(){
        if (this.iInterstitialAdListener != null) {
            this.iInterstitialAdListener = null;
        }
    }

    /**
     * Not initialised or empty adId returns without any callback; a null adId throws
     * NullPointerException at isEmpty.
     */
    public void loadAd(String adId) {
        // is beltara-adex is not initialized
        if (BeltaraPrefManager.getZoneTrackId().isEmpty()) {
            BeltaraLogUtils.w(TAG, "Adex not initialized.");
            return;
        }

        // is adId empty
        if (adId.isEmpty()) {
            BeltaraLogUtils.w(TAG, "loadAd: adId not set!");
            return;
        }

        // start load the ad
        if (this.iInterstitialAdListener != null)
            this.iInterstitialAdListener.onAdStartLoading();

        // check context
        if (this.mActivity == null) {
            // Reached after onAdStartLoading has already fired; this return sends no further
            // callback.
            BeltaraLogUtils.w(TAG, "Context is null!");
            return;
        }

        // request the beltara ad
        int width = BeltaraUtils.getDisplayWidth(this.mActivity);
        // The requested size is the whole display, because the ad fills the screen.
        int height = BeltaraUtils.getDisplayHeight(this.mActivity);
        BeltaraRequest.getInstance()
                .getAdexAd(adId, width, height, new AdRequestListener() {
                    @Override
                    public void onRequestSuccess(BeltaraAdex beltaraAdex) {
                        // Stored first so the click URL and trackers can read it later; the
                        // download then runs on the thread that delivers this callback.
                        mBeltaraAdex = beltaraAdex;
                        // The listener passed is the one set at this moment; its early errors in
                        // downloadMediaContent are called directly on this thread, not posted.
                        downloadMediaContent(beltaraAdex, iInterstitialAdListener);
                    }

                    @Override
                    public void onRequestFail() {
                        // Failure is posted to the main looper so the client's handler runs on the
                        // UI thread.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(()-> {
                            if (iInterstitialAdListener != null) {
                                iInterstitialAdListener.onAdError("Request failed.");
                            }
                        });
                    }
                });
    }

    private void downloadMediaContent(BeltaraAdex beltaraAdex,
                                      BeltaraAdexAdListener listener) {
        if (beltaraAdex == null) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex is null!");

            if (listener != null)
                listener.onAdError("Error");

            return;
        }

        // check if the beltaraAds array is empty
        if (beltaraAdex.getBeltaraAds().isEmpty()) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex has not ads!");
            if (listener != null)
                listener.onAdError("Error");
            return;
        }

        // get beltaraAdexAd from beltaraAds array on the 0 index
        BeltaraAdexAd beltaraAdexAd = beltaraAdex.getBeltaraAds().get(0);
        // Only the first ad in the list is ever used, here and in getClickUrl.
        if (beltaraAdexAd == null) {
            BeltaraLogUtils.w(TAG, "beltaraAdexAd has not ads!");
            if (listener != null)
                listener.onAdError("Error");
            return;
        }

        int width = beltaraAdexAd.getWidth();
        int height = beltaraAdexAd.getHeight();

        if (beltaraAdexAd.getBeltaraAdObject() != null) {
            String downloadUrl = beltaraAdexAd.getBeltaraAdObject().getImage();
            try {
                // Takes the text after the last dot, so "banner.gif" gives "gif"; with no dot,
                // lastIndexOf is -1 and the whole string is kept. The match is case-sensitive, so
                // "GIF" or "a.gif?x=1" goes down the bitmap path.
                String extension = downloadUrl.substring(downloadUrl.lastIndexOf(".") + 1);

                if (extension.equals("gif"))
                    downloadAdGif(downloadUrl, width, height);
                else
                    downloadAdBitmap(downloadUrl, width, height);

            } catch (Exception exp) {
                // This catch also covers a null image URL and any exception thrown inside the
                // download methods, all reported as "Error".
                BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject url is not okey");
                if (listener != null)
                    listener.onAdError("Error");
            }
        } else {
            BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject is null!");
            if (listener != null)
                listener.onAdError("Error");
        }
    }

    /**
     * width and height are the ad's own declared size, not the display size used for the request.
     */
    private void downloadAdBitmap(String downloadUrl, int width, int height) {
        // get image from LruCache or Download it
        Bitmap bitmap = BeltaraHoood.getInstance()
                .getLruImageLoader().getAdBitmapFromUrl(downloadUrl, width, height);

        // check is bitmap
        if (bitmap == null) {
            // mMediaContent is cleared, and notifyListener decides between error and
            // success from it.
            mMediaContent = null;
            // With mMediaContent null, saveMediaToCache does nothing and the posted callback
            // reports an error; any earlier mCachedFileName stays, but displayAd still refuses
            // because the media is null.
            notifyListener();
            return;
        }

        // create BeltaraBitmapMedia and set as MediaContent
        mMediaContent = new BeltaraBitmapMedia();
        mMediaContent.setMainImage(bitmap);

        notifyListener();
    }

    private void downloadAdGif(String downloadUrl, int width, int height) {
        MediaHelper helper = new MediaHelper();
        StandardGifDecoder gifDecoder = helper.downloadGif(downloadUrl);

        if (gifDecoder == null) {
            // A failed GIF decode retries the same URL as a still image.
            downloadAdBitmap(downloadUrl, width, height);
            return;
        }

        mMediaContent = new BeltaraGifMedia();
        mMediaContent.setGifDecoder(gifDecoder);
        notifyListener();
    }

    /**
     * Saving happens before the post, so mCachedFileName is already set when onAdLoaded runs and
     * displayAd can be called from it. The posted lambda reads mMediaContent when it runs, not
     * when it is posted.
     */
    private void notifyListener() {
        // save mMediaContent to cache, that will be used on full screen activity
        saveMediaToCache();

        // notify the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (mMediaContent == null) {
                if (iInterstitialAdListener != null)
                    iInterstitialAdListener.onAdError("Media content is null.");
            } else {
                if (iInterstitialAdListener != null)
                    iInterstitialAdListener.onAdLoaded();
            }
        });
    }

    private void saveMediaToCache() {
        if (mMediaContent == null)
            return;

        // displayAd needs this name to be non-null before it will start.
        mCachedFileName = MediaHelper.saveMediaContentToCache(mActivity.getCacheDir(), mMediaContent);
    }

    /**
     * The media reaches the full-screen activity only as a cache file name plus the animated flag,
     * not as an object.
     */
    public void displayAd() {
        if (mMediaContent == null || mCachedFileName == null || mActivity == null) {
            if (iInterstitialAdListener != null)
                iInterstitialAdListener.onAdError("Unable to display media.");
            return;
        }

        // create fullscreen intent
        Intent intent = new Intent(mActivity, BeltaraAdexInterstitialFullScreenActivity.class);
        intent.putExtra("configuration", mConfiguration);
        intent.putExtra("name", mCachedFileName);
        intent.putExtra("animated", mMediaContent.isAnimated());

        // start activity
        mActivity.startActivity(intent);
    }

    private void handleAdClick(Context context) {
        if (context == null)
            return;

        // Before any successful request getClickUrl returns "", giving an empty Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getClickUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            // The CPC tracker is sent before the browser starts, so it still counts if
            // startActivity throws; any exception is posted as a crash and onAdClicked is then
            // skipped.
            BeltaraRequest.getInstance()
                    .getAdTrackers(BeltaraAdexAdObject.TrackerType.CPC, mBeltaraAdex);

            context.startActivity(intent);

            if (iInterstitialAdListener != null)
                iInterstitialAdListener.onAdClicked();
        } catch (Exception exception) {
            BeltaraRequest.getInstance()
                    .postCrash(exception.getMessage(), "handleAdClick()");
        }
    }

    /**
     * Returns an empty string until a request has succeeded.
     */
    private String getClickUrl() {
        if (mBeltaraAdex == null)
            return "";

        BeltaraAdexAd beltaraAdexAd = mBeltaraAdex.getBeltaraAds().get(0);
        return beltaraAdexAd.getBeltaraAdObject().getUrl();
    }
}
