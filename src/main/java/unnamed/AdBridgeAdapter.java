package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Subclass that only passes v to the v01$a constructor.
 */
public final class AdBridgeAdapter extends v01$a {
    public AdBridgeAdapter(ads_mobile_sdk.v01 v) {
        super(v);
    }
}
