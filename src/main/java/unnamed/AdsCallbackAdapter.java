package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsCallbackAdapter extends v01$a {

    /**
     * Passes v to the superclass constructor unchanged and adds no behaviour.
     */
    public AdsCallbackAdapter(ads_mobile_sdk.v01 v) {
        super(v);
    }
}
