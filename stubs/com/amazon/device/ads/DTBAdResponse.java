// Stand-in for com.amazon.device.ads.DTBAdResponse (Amazon Publisher Services SDK), which the build
// does not link: the bids of a request, as price points per size and the key-values they add to
// the ad server request.
package com.amazon.device.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {

    private final Map<DTBAdSize, String> pricePoints = new LinkedHashMap<>();
    private final Map<String, List<String>> customTargeting = new LinkedHashMap<>();

    /** The encoded price of the bid for that size, null when there is none. */
    public String getPricePoints(DTBAdSize adSize) {
        return pricePoints.get(adSize);
    }

    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return Collections.unmodifiableMap(customTargeting);
    }
}
