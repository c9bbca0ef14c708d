package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsBinderStub extends v01$a {
    public AdsBinderStub(ads_mobile_sdk.v01 messageBase) {
        super(messageBase);
    }
}
