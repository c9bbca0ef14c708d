/*
 * Each method looks up a named flag and returns the raw value of the resulting TimeSpan. The
 * lookup is given a default duration and a flag source, and the result is cast to TimeSpan.
 */
package unnamed;

public final class AdsFlags extends CodedStateBase {
    public AdsFlags(int i, Object obj) {
        super(i, obj);
    }

    public final long getJsEngFullLoadTimeoutMillis() {
        Annotations annotations = TimeSpan.annotations;
        ads_mobile_sdk.es_2 flagSource = ads_mobile_sdk.es_2.a;
        TimeSpanUnit unit = TimeSpanUnit.SECONDS;
        // If the flag is unset, the default is 60 built with the SECONDS unit. The caller gets
        // rawValue, whatever unit TimeSpan stores it in.
        return ((TimeSpan) getFlagValue("gads:js_eng_full_load:timeout_millis", CronetSupportUtils.wrapLong(60, unit), flagSource)).rawValue;
    }

    public final long getSdkCoreTtlSeconds() {
        Annotations annotations = TimeSpan.annotations;
        ads_mobile_sdk.gs flagSource = ads_mobile_sdk.gs.a;
        TimeSpanUnit unit = TimeSpanUnit.DAYS;
        // This lookup follows the same pattern, with a default of 30 in DAYS and a different flag
        // source.
        return ((TimeSpan) getFlagValue("gads:sdk_core_ttl_seconds", CronetSupportUtils.wrapLong(30, unit), flagSource)).rawValue;
    }
}
