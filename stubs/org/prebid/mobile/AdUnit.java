// Stand-in for org.prebid.mobile.AdUnit (Prebid Mobile SDK), which the build does not link: a
// Prebid ad unit (config id) whose demand is fetched and added as key-values to the ad server
// request. The stand-in reaches no Prebid server: each fetch ends, on the main thread, with
// NO_BIDS.
package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.BidInfo;

public abstract class AdUnit {

    private final String configId;
    private BannerParameters bannerParameters;

    protected AdUnit(String configId) {
        this.configId = configId;
    }

    public void setBannerParameters(BannerParameters parameters) {
        this.bannerParameters = parameters;
    }

    public void fetchDemand(Object adObject, OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(ResultCode.NO_BIDS);
            }
        });
    }

    public void fetchDemand(OnFetchDemandResult listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(new BidInfo(ResultCode.NO_BIDS, null));
            }
        });
    }
}
