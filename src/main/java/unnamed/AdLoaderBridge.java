package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Adds nothing beyond passing the message to the superclass.
 */
public final class AdLoaderBridge extends v01$a {

    public AdLoaderBridge(ads_mobile_sdk.v01 message) {
        super(message);
    }

}
