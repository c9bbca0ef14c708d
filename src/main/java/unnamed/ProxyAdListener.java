package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Adds no behaviour of its own; it only passes proto to the superclass constructor.
 */
public final class ProxyAdListener extends v01$a {
    public ProxyAdListener(ads_mobile_sdk.v01 proto) {
        super(proto);
    }
}
