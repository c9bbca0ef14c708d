package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Builder wrapping the given v01 message. All behavior comes from the superclass.
 */
public final class AdsRequestBuilder extends v01$a {
    public AdsRequestBuilder(ads_mobile_sdk.v01 message) {
        super(message);
    }
}
