/*
 * Passes its five constructor arguments unchanged to its ads SDK superclass and adds no behaviour
 * of its own.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class NativeAdLoader extends ads_mobile_sdk.gu1 {
    public NativeAdLoader(ads_mobile_sdk.xa3 loaderConfig, ads_mobile_sdk.fy3 adTargeting, ads_mobile_sdk.p31 dependencies, CoroutineScope cScope, ads_mobile_sdk.ey0 listener) {
        super(loaderConfig, adTargeting, dependencies, cScope, listener);
    }
}
