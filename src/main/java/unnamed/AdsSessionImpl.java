package unnamed;

import ads_mobile_sdk.v01;

/**
 * Adds nothing to v01.a, and the constructor only forwards the message.
 */
public final class AdsSessionImpl extends v01.a {
    public AdsSessionImpl(v01 message) {
        super(message);
    }
}
