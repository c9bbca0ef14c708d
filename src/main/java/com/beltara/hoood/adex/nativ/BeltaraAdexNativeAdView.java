/*
 * A FrameLayout that wraps a native ad, sending the CPV tracker each time it turns visible and
 * routing clicks on a chosen child view to the ad's handleClick. The ad should be set with
 * setBeltaraAdexAd before the view becomes visible; otherwise only a warning is logged.
 */
package com.beltara.hoood.adex.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.beltara.hoood.BeltaraRequest;
import com.beltara.hoood.adex.BeltaraAdexAdObject;
import com.beltara.hoood.util.BeltaraLogUtils;

public class BeltaraAdexNativeAdView extends FrameLayout {

    public static final String TAG = BeltaraAdexNativeAdView.class.getSimpleName();
    private BeltaraAdexNativeAd mBeltaraAdexNativeAd;

    public BeltaraAdexNativeAdView(Context context) {
        super(context);
    }

    public BeltaraAdexNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Android also calls this when an ancestor's visibility changes, and each change to VISIBLE
     * sends another CPV tracker, so hiding and showing again counts a new view.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE) {
            if (mBeltaraAdexNativeAd != null) {
                BeltaraRequest.getInstance()
                        .getAdTrackers(BeltaraAdexAdObject.TrackerType.CPV, mBeltaraAdexNativeAd.getBeltaraAdex());
            } else {
                BeltaraLogUtils.w(
                        TAG + " is visible, but " + BeltaraAdexNativeAd.class.getSimpleName()
                                + " is not set!"
                );
            }
        }
    }

    public void setBeltaraAdexAd(BeltaraAdexNativeAd beltaraAdexAd) {
        mBeltaraAdexNativeAd = beltaraAdexAd;
    }

    /**
     * The ad is read at click time, so setBeltaraAdexAd may be called after this; a null view is
     * ignored, and the given context is the one used to start the browser.
     */
    public void setClickableView(Context context, View view) {
        if (view == null)
            return;

        view.setOnClickListener((v) -> {
            if (mBeltaraAdexNativeAd != null)
                mBeltaraAdexNativeAd.handleClick(context);
        });
    }
}
