/*
 * Gives access to two ad objects of different types, a primary one and a secondary one.
 */
package unnamed;

public interface AdsProvider {
    ads_mobile_sdk.g03 getPrimaryAd();
    ads_mobile_sdk.rf1 getSecondaryAd();
}
