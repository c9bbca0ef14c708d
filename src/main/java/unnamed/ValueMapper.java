/*
 * Mapping with one map overload per input type, plus a second boolean variant and a no-value case,
 * each returning an Object.
 */
package unnamed;

public interface ValueMapper {
    Object map(ads_mobile_sdk.a83 value);

    Object map(ads_mobile_sdk.aq1 value);

    Object map(ads_mobile_sdk.bc value);

    Object map(ads_mobile_sdk.d43 value);

    Object map(ads_mobile_sdk.e33 value);

    Object map(ads_mobile_sdk.rf1 value);

    Object map(AdSdkParams sdkParams);

    Object map(boolean value);

    Object mapAlternative(boolean value);

    Object mapNone();
}
