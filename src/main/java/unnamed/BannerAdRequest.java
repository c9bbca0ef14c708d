/*
 * Banner ad request that forwards its parameters and flag unchanged to its superclass.
 */
package unnamed;

public final class BannerAdRequest extends ads_mobile_sdk.te1 {

    public BannerAdRequest(AdRequestParams params, boolean z) {
        super(params, z);
    }
}
