package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Only passes the message to its parent constructor.
 */
public final class AdsSdkWrapper3 extends v01$a {
    
    public AdsSdkWrapper3(ads_mobile_sdk.v01 baseMessage) {
        super(baseMessage);
    }
}
