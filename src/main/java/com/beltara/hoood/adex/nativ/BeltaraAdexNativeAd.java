/*
 * Loads one native ad and keeps its media for a view to render. loadAd turns the NativeAdSize into
 * a requested pixel size, asks BeltaraRequest for an ad, stores the response and downloads the
 * first ad's image, choosing GIF or bitmap by the URL's extension, with bitmap as the fallback
 * when GIF decoding yields nothing. Download success and download failure are posted to the main
 * thread, passing this object as the loaded ad; the earlier failures reach the listener directly
 * on the calling thread. Afterwards getMediaContent and getAdexAdObject read the stored state, and
 * handleClick sends the CPC tracker and opens the ad's URL.
 */
package com.beltara.hoood.adex.nativ;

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

public class BeltaraAdexNativeAd {

    private static final String TAG = BeltaraAdexNativeAd.class.getSimpleName();
    /**
     * The last successful response; read by the getters, the click URL and the trackers.
     */
    private BeltaraAdex mBeltaraAdex;
    /**
     * Set only when a download succeeds; a failed later load leaves the previous media in place.
     */
    private MediaContent mMediaContent;

    public BeltaraAdexNativeAd() {
    }

    /**
     * The listener is passed per call and not kept. Not initialised, empty adId or null context
     * returns with no callback; a null adId throws at isEmpty, and a null adSize throws in the
     * switch inside calculateWidth.
     */
    public void loadAd(Context context,
                       String adId,
                       NativeAdSize adSize,
                       BeltaraAdexNativeAdLoadListener adLoadListener) {
        // is beltara-adex is not initialized
        if (BeltaraPrefManager.getZoneTrackId().isEmpty()) {
            BeltaraLogUtils.w(TAG, "Adex not initialized.");
            return;
        }

        if (adId.isEmpty()) {
            BeltaraLogUtils.w(TAG, "loadAd: adId not set!");
            return;
        }

        // check context
        if (context == null) {
            BeltaraLogUtils.w(TAG, "Context is null!");
            return;
        }

        // request the beltara ad
        int width = calculateWidth(context, adSize);
        int height = calculateHeight(context, adSize);
        BeltaraRequest.getInstance()
                .getAdexAd(adId, width, height, new AdRequestListener() {
                    @Override
                    public void onRequestSuccess(BeltaraAdex beltaraAdex) {
                        // Stored before the download, so getBeltaraAdex returns it even if the
                        // download then fails.
                        mBeltaraAdex = beltaraAdex;
                        downloadMediaContent(beltaraAdex, adLoadListener);
                    }

                    @Override
                    public void onRequestFail() {
                        // Called directly on the thread that reports the failure, unlike the
                        // posted download results.
                        if (adLoadListener != null) {
                            adLoadListener.onBeltaraAdexNativeAdFailedToLoad("onRequestFail");
                        }
                    }
                });
    }

    private void downloadMediaContent(BeltaraAdex beltaraAdex,
                                      BeltaraAdexNativeAdLoadListener listener) {
        if (beltaraAdex == null) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex is null!");

            if (listener != null) {
                listener.onBeltaraAdexNativeAdFailedToLoad("Error");
            }

            return;
        }

        // check if the beltaraAds array is empty
        if (beltaraAdex.getBeltaraAds().isEmpty()) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex has not ads!");
            if (listener != null) {
                listener.onBeltaraAdexNativeAdFailedToLoad("Error");
            }
            return;
        }

        // get beltaraAdexAd from beltaraAds array on the 0 index
        BeltaraAdexAd beltaraAdexAd = beltaraAdex.getBeltaraAds().get(0);
        // Only the first ad in the list is used, here and in getClickUrl and getAdexAdObject.
        if (beltaraAdexAd == null) {
            BeltaraLogUtils.w(TAG, "beltaraAdexAd has not ads!");
            if (listener != null) {
                listener.onBeltaraAdexNativeAdFailedToLoad("Error");
            }
            return;
        }

        int width = beltaraAdexAd.getWidth();
        int height = beltaraAdexAd.getHeight();

        if (beltaraAdexAd.getBeltaraAdObject() != null) {
            String downloadUrl = beltaraAdexAd.getBeltaraAdObject().getImage();
            try {
                // Text after the last dot; a URL with no dot keeps the whole string, and the match
                // is case-sensitive, so "GIF" takes the bitmap path.
                String extension = downloadUrl.substring(downloadUrl.lastIndexOf(".") + 1);
                if (extension.equals("gif")) {
                    downloadAdGif(downloadUrl, width, height, listener);
                } else {
                    downloadAdBitmap(downloadUrl, width, height, listener);
                }

            } catch (Exception exp) {
                // Also catches a null image URL and any exception thrown inside the download
                // methods.
                BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject url is not okey");
                if (listener != null) {
                    listener.onBeltaraAdexNativeAdFailedToLoad("Error");
                }
            }
        } else {
            BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject is null!");
            if (listener != null) {
                listener.onBeltaraAdexNativeAdFailedToLoad("Error");
            }
        }
    }

    /**
     * width and height are the ad's declared size, not the size requested in loadAd.
     */
    private void downloadAdBitmap(String downloadUrl,
                                  int width,
                                  int height,
                                  BeltaraAdexNativeAdLoadListener listener) {
        // get image from LruCache or Download it
        Bitmap bitmap = BeltaraHoood.getInstance()
                .getLruImageLoader().getAdBitmapFromUrl(downloadUrl, width, height);
        // check is bitmap
        Handler handler = new Handler(Looper.getMainLooper());
        // The failure message includes the URL that could not be fetched.
        if (bitmap == null) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onBeltaraAdexNativeAdFailedToLoad("Error on downloading media from [" + downloadUrl + "]");
                }
            });
            return;
        }
        mMediaContent = new BeltaraBitmapMedia();
        mMediaContent.setMainImage(bitmap);
        handler.post(() -> {
            if (listener != null) {
                // Inside the lambda, this is the enclosing BeltaraAdexNativeAd, so the listener
                // gets the loaded ad.
                listener.onBeltaraAdexNativeAdLoaded(this);
            }
        });
    }

    private void downloadAdGif(String downloadUrl,
                               int width,
                               int height,
                               BeltaraAdexNativeAdLoadListener listener) {
        MediaHelper helper = new MediaHelper();
        StandardGifDecoder gifDecoder = helper.downloadGif(downloadUrl);

        if (gifDecoder == null) {
            // A failed GIF decode retries the same URL as a still image, reporting through the
            // same listener.
            downloadAdBitmap(downloadUrl, width, height, listener);
            return;
        }
        mMediaContent = new BeltaraGifMedia();
        mMediaContent.setGifDecoder(gifDecoder);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onBeltaraAdexNativeAdLoaded(this);
            }
        });
    }

    /**
     * Gives square 50 dp for SMALL and for the default branch, and the display width for
     * FULL_SCREEN.
     */
    private int calculateWidth(Context context, NativeAdSize adSize) {
        switch (adSize) {
            case SMALL:
                return BeltaraUtils.convertDpToPixel(50, context);
            case MEDIUM:
                return BeltaraUtils.convertDpToPixel(320, context);
            case FULL_SCREEN:
                return BeltaraUtils.getDisplayWidth(context);
            default:
                return BeltaraUtils.convertDpToPixel(50, context);
        }
    }

    /**
     * Mirrors calculateWidth; MEDIUM is 250 dp tall.
     */
    private int calculateHeight(Context context, NativeAdSize adSize) {
        switch (adSize) {
            case SMALL:
                return BeltaraUtils.convertDpToPixel(50, context);
            case MEDIUM:
                return BeltaraUtils.convertDpToPixel(250, context);
            case FULL_SCREEN:
                return BeltaraUtils.getDisplayHeight(context);
            default:
                return BeltaraUtils.convertDpToPixel(50, context);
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

    /**
     * Called by BeltaraAdexNativeAdView. The CPC tracker goes out before the browser starts, so it
     * counts even if startActivity throws; any exception is posted as a crash.
     */
    protected void handleClick(Context context) {
        if (context == null)
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getClickUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            BeltaraRequest.getInstance()
                    .getAdTrackers(BeltaraAdexAdObject.TrackerType.CPC, mBeltaraAdex);
            context.startActivity(intent);

        } catch (Exception exception) {
            BeltaraRequest.getInstance()
                    .postCrash(exception.getMessage(), "BeltaraAdexNativeAd -handleClick()");
        }
    }

    public MediaContent getMediaContent() {
        return mMediaContent;
    }

    public BeltaraAdex getBeltaraAdex() {
        return mBeltaraAdex;
    }

    /**
     * Returns null before a successful load or when the ad list is empty, and also when the first
     * ad has no ad object.
     */
    public BeltaraAdexAdObject getAdexAdObject() {
        if (mBeltaraAdex != null && !mBeltaraAdex.getBeltaraAds().isEmpty()) {
            BeltaraAdexAd beltaraAdexAd = mBeltaraAdex.getBeltaraAds().get(0);
            return beltaraAdexAd.getBeltaraAdObject();
        }

        return  null;
    }

    @Override
    public String toString() {
        return "BeltaraAdexNativeAd{" +
                "mBeltaraAdex=" + mBeltaraAdex +
                '}';
    }

    /**
     * Chooses which dimensions calculateWidth and calculateHeight request; those switches use the
     * constants themselves, not the size number.
     */
    public enum NativeAdSize {

        SMALL(0),
        MEDIUM(1),
        FULL_SCREEN(2);

        private final int size;

        NativeAdSize(int size) {
            this.size = size;
        }
    }
}
