package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Adds nothing to its superclass. The constructor only forwards the message.
 */
public final class SdkViewHolder extends v01$a {
    public SdkViewHolder(ads_mobile_sdk.v01 message) {
        super(message);
    }
}
