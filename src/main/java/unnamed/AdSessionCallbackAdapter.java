package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Passes the message to the v01$a constructor and adds no behaviour.
 */
public final class AdSessionCallbackAdapter extends v01$a {
    public AdSessionCallbackAdapter(ads_mobile_sdk.v01 message) {
        super(message);
    }
}
