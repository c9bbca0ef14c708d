// Stand-in for com.amazon.device.ads.DTBAdCallback (Amazon Publisher Services SDK), which the build
// does not link: the answer to a bid request.
package com.amazon.device.ads;

public interface DTBAdCallback {

    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
