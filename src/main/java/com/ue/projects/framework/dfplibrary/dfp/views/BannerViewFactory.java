package com.ue.projects.framework.dfplibrary.dfp.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

/**
 * Makes the view of an ad position: the static (non-DFP) list and detail positions get a
 * StaticAdsView, which shows a web page; every other position gets a BannerDFPView.
 */
public class BannerViewFactory {

    private BannerViewFactory() {
    }

    public static boolean isStaticAd(UEAdItem item) {
        return item != null && (TextUtils.equals(item.getId(), "static_no_dfp_list")
                || TextUtils.equals(item.getId(), "static_no_dfp_detail"));
    }

    /**
     * @param loadInYieldLoveAdsContainer whether the app asks for the Yield Love container; this
     *                                    library has no such container, so the DFP banner is used
     */
    public static BannerView newInstance(Context context, UEAdItem item, boolean loadInYieldLoveAdsContainer) {
        if (isStaticAd(item)) {
            return new StaticAdsView(context);
        }
        BannerDFPView bannerDFPView = new BannerDFPView(context);
        bannerDFPView.setVerticalScrollBarEnabled(false);
        bannerDFPView.setHorizontalScrollBarEnabled(false);
        bannerDFPView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return bannerDFPView;
    }
}
