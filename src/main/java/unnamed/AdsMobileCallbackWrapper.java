package unnamed;

import ads_mobile_sdk.v01;

/**
 * Concrete subclass of v01.a that only passes the base object through.
 */
public final class AdsMobileCallbackWrapper extends v01.a {
    public AdsMobileCallbackWrapper(v01 base) {
        super(base);
    }
}
