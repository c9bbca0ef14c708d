// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK), which the
// build does not link: the layout of a native ad, which registers the view of each asset and the
// ad it shows.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;
    private View headlineView;
    private View bodyView;
    private View imageView;
    private View advertiserView;
    private MediaView mediaView;
    private View starRatingView;
    private View priceView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setImageView(View view) {
        this.imageView = view;
    }

    public void setAdvertiserView(View view) {
        this.advertiserView = view;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public void setStarRatingView(View view) {
        this.starRatingView = view;
    }

    public void setPriceView(View view) {
        this.priceView = view;
    }

    public void setIconView(View view) {
        this.iconView = view;
    }

    public void destroy() {
        nativeAd = null;
    }
}
