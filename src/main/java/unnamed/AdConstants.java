/*
 * Exposes a single shared default constant, taken from wx0's a value.
 */
package unnamed;

public interface AdConstants {
    ads_mobile_sdk.wx0 DEFAULT = ads_mobile_sdk.wx0.a;
}
