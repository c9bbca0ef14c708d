package unnamed;

import ads_mobile_sdk.v01;

/**
 * Adds no behaviour of its own; all building comes from v01.a.
 */
public final class AdsBuilderAdapter extends v01.a {

    public AdsBuilderAdapter(v01 messageBase) {
        super(messageBase);
    }
}
