// Stand-in for com.amazon.device.ads.DTBAdNetworkInfo (Amazon Publisher Services SDK), which the
// build does not link: the ad server of a bid request.
package com.amazon.device.ads;

public class DTBAdNetworkInfo {

    private final DTBAdNetwork adNetwork;

    public DTBAdNetworkInfo(DTBAdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

}
