package unnamed;

import ads_mobile_sdk.v01;

public final class AdsMobileWrapper extends v01.a {
    /**
     * Only forwards the given message to the superclass constructor.
     */
    public AdsMobileWrapper(v01 message) {
        super(message);
    }
}
