package com.ue.projects.framework.dfplibrary.dfp.views;

import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;

/**
 * A view that shows the ad of a position (a DFP banner, a static web ad...). UEBannerView holds
 * one and passes its listener on to it.
 */
public interface BannerView {

    /**
     * Loads the ad of the item, with Amazon and Prebid bids when asked. Throws when the item has
     * no ad unit id.
     */
    void loadAd(UEAdItem item, boolean useAmazon, boolean usePrebid) throws IllegalStateException;

    void pause();

    void resume();

    void destroy();

    boolean isLoaded();

    void setOnBannerViewListener(OnBannerViewListener listener);
}
