// Stand-in for com.amazon.device.ads.DTBAdNetwork (Amazon Publisher Services SDK), which the build
// does not link: the ad server the bids are sent to.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER, ADMOB, MOPUB, OTHER
}
