package com.ue.projects.framework.dfplibrary.dfp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

public class UEBannerView extends RelativeLayout {

    public BannerView adView;
    public OnBannerViewListener listener;

    public UEBannerView(Context context) {
        super(context);
    }

    public UEBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isAdLoaded() {
        return this.adView != null && this.adView.isLoaded();
    }

    /** Same as isAdLoaded. */
    public boolean isLoaded() {
        return isAdLoaded();
    }

    /**
     * Only BannerDFPView reports a size; other implementations or no adView give null.
     */
    public AdSize getAdViewSize() {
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

    public void setOnBannerViewListener(OnBannerViewListener bannerEventListener) {
        this.listener = bannerEventListener;
    }

    /**
     * Replaces the inner ad view with a new one for the item (see BannerViewFactory), destroying
     * the previous one, and loads the item's ad in it. Without a context no new view is built,
     * but an inner view left from an earlier call still loads. An item with no ad unit id loads
     * nothing.
     */
    public void loadAd(UEAdItem item, boolean useAmazon, boolean usePrebid) {
        if (item == null || item.getAdUnitId() == null) {
            return;
        }
        if (getContext() != null) {
            removeAllViews();
            if (this.adView != null) {
                this.adView.destroy();
            }
            this.adView = BannerViewFactory.newInstance(getContext(), item, false);
            View view = (View) this.adView;
            addView(view);
            // Layout params exist only after addView: the inner view wraps its ad, centred.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof LayoutParams) {
                LayoutParams params = (LayoutParams) layoutParams;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.addRule(CENTER_HORIZONTAL);
                params.alignWithParent = true;
            }
            this.adView.setOnBannerViewListener(this.listener);
        }
        if (this.adView != null) {
            this.adView.loadAd(item, useAmazon, usePrebid);
        }
    }

    public void pause() {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    public void resume() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
