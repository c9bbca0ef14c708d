/*
 * A custom ViewGroup that shows one banner ad. The constructor reads the size, close-icon and ad
 * id attributes, inflates a layout holding an image view, a GIF view and a close button, and fixes
 * the content size once. loadAd requests an ad sized in dp from the stored pixel sizes, takes the
 * first ad and shows it as an animated GIF, or as a bitmap when the URL is not a GIF or GIF
 * decoding fails. View updates are posted to the main thread. A click on either media view opens
 * the ad's click URL and fires the CPC tracker, and showing media fires the CPV tracker, while one
 * optional listener receives load, error, click and close events.
 */
package com.beltara.hoood.adex.banner;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.R;
import com.beltara.hoood.adex.AdRequestListener;
import com.beltara.hoood.adex.BeltaraAdex;
import com.beltara.hoood.adex.BeltaraAdexAd;
import com.beltara.hoood.adex.BeltaraAdexAdObject;
import com.beltara.hoood.adex.gif.MediaHelper;
import com.beltara.hoood.adex.gif.BeltaraGifView;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.beltara.hoood.util.BeltaraLogUtils;
import com.beltara.hoood.util.BeltaraUtils;

public class BeltaraAdexBanner extends ViewGroup {

    public static final String TAG = "BeltaraAdexBanner";

    /**
     * Default banner size in dp, converted to pixels in the constructor and by setBannerSize.
     */
    private static final int mDefaultBannerHeightDP = 50;

    private static final int mDefaultBannerWidthDP = 320;

    /**
     * Pixel sizes chosen by setBannerSize. They stay 0 until it runs, and the constructor then
     * sizes the layout with the defaults instead.
     */
    private int mBannerHeight;

    private int mBannerWidth;

    private String mAdId = "";

    /**
     * Last ad response; read by the trackers and by getClickUrl.
     */
    private BeltaraAdex mBeltaraAdex;

    private ImageView mBannerImage;

    private BeltaraGifView mGifView;

    private BeltaraAdexAdListener iBeltaraAdexAdListener;

    /**
     * Maps the integer bannerSize attribute to a size preset. SMALL is default width by 50 dp,
     * MEDIUM default width by 100 dp, LARGE 300 by 250 dp, and ADAPTIVE keeps the default width
     * with a height computed for the display.
     */
    public enum BannerSize {

        SMALL(0),
        MEDIUM(1),
        LARGE(2),
        ADAPTIVE(3);

        private final int size;

        BannerSize(int size) {
            this.size = size;
        }

        /**
         * Any value outside 0 to 2, for example -1 or 7, falls through to ADAPTIVE.
         */
        public static BannerSize getBannerSize(int size) {
            switch (size) {
                case 0:
                    return BannerSize.SMALL;
                case 1:
                    return BannerSize.MEDIUM;
                case 2:
                    return BannerSize.LARGE;
            }
            return BannerSize.ADAPTIVE;
        }

    }

    public BeltaraAdexBanner(Context context) {
        this(context, null);
    }

    /**
     * setBannerSize runs before the layout params are built, so the chosen size is applied.
     * Without a bannerSize attribute the fields stay 0 and the 320 by 50 dp defaults are used.
     */
    public BeltaraAdexBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BeltaraAdexBanner, 0, 0);

        int mDefaultBannerHeight = BeltaraUtils.convertDpToPixel(mDefaultBannerHeightDP, getContext());
        int mDefaultBannerWidth = BeltaraUtils.convertDpToPixel(mDefaultBannerWidthDP, getContext());

        if (a.hasValue(R.styleable.BeltaraAdexBanner_bannerSize)) {
            BannerSize mBannerSize = BannerSize.getBannerSize(a.getInt(R.styleable.BeltaraAdexBanner_bannerSize, mDefaultBannerHeight));
            BeltaraLogUtils.i(TAG, "Banner size: " + mBannerSize);
            setBannerSize(mBannerSize, mDefaultBannerHeight, mDefaultBannerWidth);
        }

        // The close button is shown unless the attribute is explicitly false.
        boolean showCloseIcon = a.getBoolean(R.styleable.BeltaraAdexBanner_showCloseIcon, true);

        if (a.hasValue(R.styleable.BeltaraAdexBanner_adId)) {
            mAdId = a.getString(R.styleable.BeltaraAdexBanner_adId);
        }

        a.recycle();

        LayoutInflater i = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, and the layout's root becomes child
        // 0. That root must be a RelativeLayout for the cast below, and onMeasure and onLayout
        // handle only that one child.
        View v = i.inflate(R.layout.beltara_banner_layout, this, true);

        RelativeLayout relativeLayout = (RelativeLayout) getChildAt(0);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Use the configured banner size, falling back to the defaults
        relativeLayoutParams.height = mBannerHeight!= 0 ? mBannerHeight: mDefaultBannerHeight;
        relativeLayoutParams.width = mBannerWidth != 0 ? mBannerWidth: mDefaultBannerWidth;

        BeltaraLogUtils.i(TAG, "Banner height: " + relativeLayoutParams.height);
        BeltaraLogUtils.i(TAG, "Banner width: " + relativeLayoutParams.width);

        relativeLayout.setLayoutParams(relativeLayoutParams);

        mBannerImage = (ImageView) v.findViewById(R.id.banner);

        mGifView = (BeltaraGifView) v.findViewById(R.id.beltara_gif);
        // Both media views share one click handler, so whichever is visible opens the same click
        // URL.
        mGifView.setOnClickListener(view -> handleBannerClick(view.getContext()));

        mBannerImage.setOnClickListener(view -> handleBannerClick(view.getContext()));

        ImageButton closeButton = (ImageButton) v.findViewById(R.id.close_banner);
        if (showCloseIcon) {
            closeButton.setVisibility(VISIBLE);
            // Closing hides the whole banner, then reports onAdClosed. Showing new media sets the
            // banner VISIBLE again.
            closeButton.setOnClickListener(view -> {
                setVisibility(GONE);
                if (iBeltaraAdexAdListener != null) {
                    iBeltaraAdexAdListener.onAdClosed();
                }
            });
        } else {
            closeButton.setVisibility(GONE);
        }
    }

    public BeltaraAdexBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BeltaraAdexBanner(Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Centers child 0 within this view's bounds. For example, a 400 px wide slot and a 320 px
     * child give childLeft (400 - 320) / 2 = 40. A child larger than the view gets a negative
     * offset and overflows equally on both sides.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        View contentView = getChildAt(0);

        if (contentView == null || contentView.getVisibility() == GONE) {
            return;
        }

        // Center the content view inside this view
        int childWidth = contentView.getMeasuredWidth();
        int childHeight = contentView.getMeasuredHeight();
        int childLeft = (r - l - childWidth) / 2;
        int childTop = (b - t - childHeight) / 2;
        contentView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

    }

    /**
     * Wraps child 0 under the parent's constraints, and a missing or GONE child counts as 0. The
     * suggested minimums are then applied, and resolveSize lets an exact or at-most spec from the
     * parent override the content size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int contentWidth = 0;
        int contentHeight = 0;

        View contentView = getChildAt(0);

        if (contentView != null && contentView.getVisibility() != GONE) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            contentWidth = contentView.getMeasuredWidth();
            contentHeight = contentView.getMeasuredHeight();
        }

        contentWidth = Math.max(contentWidth, getSuggestedMinimumWidth());
        contentHeight = Math.max(contentHeight, getSuggestedMinimumHeight());

        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    /**
     * onAdClicked is reported only after startActivity returns, so a failed launch reaches
     * postCrash without a click event. The CPC tracker is requested first, so it is sent even
     * then.
     */
    private void handleBannerClick(Context context) {
        if (context == null) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getClickUrl()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            BeltaraRequest.getInstance().getAdTrackers(BeltaraAdexAdObject.TrackerType.CPC, mBeltaraAdex);
            context.startActivity(i);

            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdClicked();
            }

        } catch (Exception e) {
            BeltaraRequest.getInstance().postCrash(e.getMessage(), "handleBannerClick()");
        }
    }

    /**
     * Unlike the app-open loader, a failed precondition is only logged and never reaches the
     * listener. The request size is the stored banner size converted back to dp.
     */
    public void loadAd() {
        if (BeltaraPrefManager.getZoneTrackId().isEmpty()) {
            BeltaraLogUtils.w(TAG, "Adex not initialized.");
            return;
        }

        if (mAdId.isEmpty()) {
            BeltaraLogUtils.w(TAG, "loadAd: adId not set!");
            return;
        }

        BeltaraRequest.getInstance().getAdexAd(mAdId, getBannerWidth(), getBannerHeight(), new AdRequestListener() {
            @Override
            public void onRequestSuccess(BeltaraAdex adex) {
                mBeltaraAdex = adex;
                getAdImage(adex);
            }

            @Override
            public void onRequestFail() {
                // Posted to the main looper so the listener runs on the UI thread, whichever
                // thread reports the failure.
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.post(() -> {
                    if (iBeltaraAdexAdListener != null) {
                        iBeltaraAdexAdListener.onAdLoadError("Request failed.");
                    }
                });
            }
        });

    }

    /**
     * Only the first ad is used. A null response, an empty list, a null ad, a null ad object, or
     * an exception while inspecting the URL each report "Error". These errors are delivered on the
     * calling thread, unlike the posted success paths.
     */
    private void getAdImage(BeltaraAdex beltaraAdex) {
        if (beltaraAdex == null) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex is null!");
            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdLoadError("Error");
            }
            return;
        }

        if (beltaraAdex.getBeltaraAds().isEmpty()) {
            BeltaraLogUtils.w(TAG, "BeltaraAdex has not ads!");
            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdLoadError("Error");
            }
            return;
        }

        final BeltaraAdexAd beltaraAdexAd = beltaraAdex.getBeltaraAds().get(0);
        if (beltaraAdexAd == null) {
            BeltaraLogUtils.w(TAG, "beltaraAdexAd has not ads!");
            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdLoadError("Error");
            }
            return;
        }
        int width = beltaraAdexAd.getWidth();
        int height = beltaraAdexAd.getHeight();

        if (beltaraAdexAd.getBeltaraAdObject() != null) {
            final String url = beltaraAdexAd.getBeltaraAdObject().getImage();
            try {
                // GIF media goes through the gif view, everything else is shown as a bitmap
                String suffix = url.substring(url.lastIndexOf(".") + 1);
                // Example: "banner.gif" gives "gif". A URL without a dot compares the whole URL
                // and takes the bitmap path.
                if (suffix.equals("gif")) {
                    getGif(url, width, height);
                } else {
                    getImage(url, width, height);
                }

            } catch (Exception e) {
                BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject url is not okey");
                if (iBeltaraAdexAdListener != null) {
                    iBeltaraAdexAdListener.onAdLoadError("Error");
                }
            }
        } else {
            BeltaraLogUtils.w(TAG, "BeltaraAdexAdObject is null!");
            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdLoadError("Error");
            }
        }
    }

    /**
     * The bitmap is fetched on the calling thread through the shared LRU loader, sized by the ad's
     * width and height. Only the view update or the error, which includes the failing URL, is
     * posted to the main thread.
     */
    private void getImage(String url, int width, int height) {
        Bitmap bitmap = BeltaraHoood.getInstance().getLruImageLoader().getAdBitmapFromUrl(url, width, height);
        Handler uiHandler = new Handler(Looper.getMainLooper());
        if (bitmap == null) {
            uiHandler.post(() -> {
                if (iBeltaraAdexAdListener != null) {
                    iBeltaraAdexAdListener.onAdLoadError("Error on downloading media from [" + url + "]");
                }
            });
            return;
        }
        uiHandler.post(() -> {
            displayAd(bitmap);
        });
    }

    /**
     * On success, the posted task makes the banner visible and fires CPV and onAdLoaded before the
     * GIF view starts animating.
     */
    private void getGif(String url, int width, int height) {
        MediaHelper mediaHelper = new MediaHelper();
        StandardGifDecoder gif = mediaHelper.downloadGif(url);
        if (gif == null) {
            // Fall back to loading the media as a static bitmap
            getImage(url, width, height);
            return;
        }

        Handler uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(() -> {
            setVisibility(VISIBLE);
            BeltaraRequest.getInstance().getAdTrackers(BeltaraAdexAdObject.TrackerType.CPV, mBeltaraAdex);

            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdLoaded();
            }

            mGifView.setVisibility(VISIBLE);
            mGifView.setGifDecoder(gif);
            mGifView.startAnimation();
        });
    }

    /**
     * Public, so a caller can show its own bitmap, but it touches views and must run on the main
     * thread, which getImage ensures by posting it. The order is tracker, then onAdLoaded, then
     * hiding the GIF view and showing the image view.
     */
    public void displayAd(Bitmap bitmap) {
        if (bitmap == null) {
            if (iBeltaraAdexAdListener != null) {
                iBeltaraAdexAdListener.onAdLoadError("Bitmap is null!");
            }
            return;
        }

        BeltaraRequest.getInstance().getAdTrackers(BeltaraAdexAdObject.TrackerType.CPV, mBeltaraAdex);

        if (iBeltaraAdexAdListener != null) {
            iBeltaraAdexAdListener.onAdLoaded();
        }

        setVisibility(VISIBLE);
        mGifView.setVisibility(GONE);
        mBannerImage.setImageBitmap(bitmap);
        mBannerImage.setVisibility(VISIBLE);
    }

    /**
     * Read only by loadAd, so a new id takes effect on the next call.
     */
    public void setAdId(String adId) {
        this.mAdId = adId;
    }

    /**
     * Stores pixel sizes only, and the layout params are applied once in the constructor, so a
     * later call changes the size sent by loadAd but not the drawn content. The final else is
     * reached only for a null size, since every enum value has a branch.
     */
    public void setBannerSize(BannerSize size, int defaultBannerHeight, int defaultBannerWidth) {
        if (size == BannerSize.SMALL) {
            mBannerWidth = defaultBannerWidth;
            mBannerHeight = BeltaraUtils.convertDpToPixel(mDefaultBannerHeightDP, getContext());
        } else if (size == BannerSize.MEDIUM) {
            mBannerWidth = defaultBannerWidth;
            mBannerHeight = BeltaraUtils.convertDpToPixel(100, getContext());
        } else if (size == BannerSize.LARGE) {
            mBannerWidth = BeltaraUtils.convertDpToPixel(300, getContext());
            mBannerHeight = BeltaraUtils.convertDpToPixel(250, getContext());
        } else if (size == BannerSize.ADAPTIVE) {
            mBannerWidth = defaultBannerWidth;
            mBannerHeight = BeltaraUtils.calculateBannerSizeForDisplay(getContext());
        } else {
            mBannerHeight = defaultBannerHeight;
            mBannerWidth = defaultBannerWidth;
        }
    }

    /**
     * Converts the stored pixel height back to dp for the ad request.
     */
    public int getBannerHeight() {
        return BeltaraUtils.convertPixelsToDp(mBannerHeight, getContext());
    }

    public int getBannerWidth() {
        return BeltaraUtils.convertPixelsToDp(mBannerWidth, getContext());
    }

    /**
     * Each step of the chain is checked, so a click before any successful load yields an empty
     * string rather than an exception.
     */
    private String getClickUrl() {
        if (mBeltaraAdex == null || mBeltaraAdex.getBeltaraAds().isEmpty()
                || mBeltaraAdex.getBeltaraAds().get(0) == null
                || mBeltaraAdex.getBeltaraAds().get(0).getBeltaraAdObject() == null) {
            return "";
        }

        return mBeltaraAdex.getBeltaraAds().get(0).getBeltaraAdObject().getUrl();
    }

    /**
     * Holds one listener at a time; setting a new one replaces the old.
     */
    public void setBeltaraAdexAdListener(BeltaraAdexAdListener iBeltaraAdexAdListener) {
        this.iBeltaraAdexAdListener = iBeltaraAdexAdListener;
    }

    public void removeBeltaraAdexAdListener() {
        if (iBeltaraAdexAdListener != null) {
            iBeltaraAdexAdListener = null;
        }
    }

}
