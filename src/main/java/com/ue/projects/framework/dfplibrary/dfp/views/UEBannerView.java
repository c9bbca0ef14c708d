package com.ue.projects.framework.dfplibrary.dfp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.BannerAdSize;
import unnamed.BannerAdView;
import unnamed.BannerEventListener;

public class UEBannerView extends RelativeLayout {

    public BannerAdView adView;
    public BannerEventListener listener;

    public UEBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isAdLoaded() {
        return this.adView != null && this.adView.isLoaded();
    }

    /**
     * Only BannerDFPView reports a size; other implementations or no adView give null.
     */
    public BannerAdSize getAdViewSize() {
        return this.adView instanceof BannerDFPView ? ((BannerDFPView)this.adView).getDisplayedAdSize() : null;
    }

    /**
     * Scroll bars and overscroll are switched off on every attach.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void setBackgroundResource(int resid) {
        // -1 means no background, so it is passed to super as 0, which clears any background.
        if (resid != -1) {
            super.setBackgroundResource(resid);
        } else {
            super.setBackgroundResource(0);
        }
    }

    public void setOnBannerViewListener(BannerEventListener bannerEventListener) {
        this.listener = bannerEventListener;
    }
}
