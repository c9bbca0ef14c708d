package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Adds no behavior; it only passes the message to the v01$a constructor.
 */
public final class AdsV01Wrapper extends v01$a {
    public AdsV01Wrapper(ads_mobile_sdk.v01 messageBase) {
        super(messageBase);
    }
}
