// Stand-in for com.amazon.device.ads.DTBAdRequest (Amazon Publisher Services SDK), which the build
// does not link: a bid request for some slot sizes. The stand-in gets no bids: each request ends,
// on the main thread, with a no-fill error.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {

    private final DTBAdNetworkInfo adNetworkInfo;
    private final List<DTBAdSize> adSizes = new ArrayList<>();

    public DTBAdRequest(DTBAdNetworkInfo adNetworkInfo) {
        this.adNetworkInfo = adNetworkInfo;
    }

    public void setSizes(DTBAdSize... sizes) {
        adSizes.clear();
        if (sizes != null) {
            for (DTBAdSize size : sizes) {
                if (size != null) {
                    adSizes.add(size);
                }
            }
        }
    }

    public List<DTBAdSize> getAdSizes() {
        return adSizes;
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No bid (Amazon SDK stand-in).")));
    }
}
