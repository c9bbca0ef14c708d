package unnamed;

import ads_mobile_sdk.v01$a;

/**
 * Adds no behaviour. The template goes straight to the superclass.
 */
public final class AdsSdkWrapper2 extends v01$a {
    public AdsSdkWrapper2(ads_mobile_sdk.v01 template) {
        super(template);
    }
}
