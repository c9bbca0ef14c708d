package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Only passes v to the superclass constructor and adds no behaviour.
 */
public final class AdsViewabilityWrapper extends v01$a {
    public AdsViewabilityWrapper(ads_mobile_sdk.v01 v) {
        super(v);
    }
}
