/*
 * Declares asynchronous ad and HTTP request operations that take a continuation and return Object,
 * plus static helpers that fill in default arguments from a bit mask.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public interface AdLoader3 {
    Object requestPlacement(int code, long value, ads_mobile_sdk.y8 request);

    Object requestBid(ads_mobile_sdk.ga1 request, AdRequestConfig config, ads_mobile_sdk.yc2 callback);

    Object requestAdWithHeaders(ads_mobile_sdk.ga1 request, AdRequestConfig config, Map headers, boolean firstFlag, boolean secondFlag, gx2 continuation);

    Object submitEvent(ads_mobile_sdk.yn1 event);

    Object sendPost(String url, Map headers, dx2 continuation);

    Object sendRequest(URL url, ads_mobile_sdk.pt0 body, dx2 continuation) throws MalformedURLException;

    Object sendGet(URL url, dx2 continuation);

    Object openConnection(URL url, Map headers, boolean flag, gx2 continuation) throws MalformedURLException;

    void setListener(ads_mobile_sdk.hw listener);

    void setCallback(ads_mobile_sdk.nh1 callback);

    /**
     * Mask bit 4 drops the headers and bit 16 sets the flag; e.g. mask 20 calls openConnection
     * with null headers and true.
     */
    public static Object openConnection$default(AdLoader3 adLoader3, URL url, Map headers, gx2 continuation, int mask) throws MalformedURLException {
        if ((mask & 4) != 0) {
            headers = null;
        }

        return adLoader3.openConnection(url, headers, (mask & 16) != 0, continuation);
    }

    public static Object requestAdWithHeaders$default(AdLoader3 adLoader3, ads_mobile_sdk.ga1 request, AdRequestConfig config, gx2 continuation, int mask) {
        // Headers are always null; bit 2 drops config, bit 8 clears the first flag, and bit 16
        // sets the second.
        return adLoader3.requestAdWithHeaders(request, (mask & 2) != 0 ? null : config, null, (mask & 8) == 0, (mask & 16) != 0, continuation);
    }
}
