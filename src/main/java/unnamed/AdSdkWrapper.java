package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Adds nothing to its superclass beyond passing proto through.
 */
public final class AdSdkWrapper extends v01$a {
    public AdSdkWrapper(ads_mobile_sdk.v01 proto) {
        super(proto);
    }
}
