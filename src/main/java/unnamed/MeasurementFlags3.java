/*
 * Declares one boolean flag from the phenotype provider, off by default.
 */
package unnamed;

public final class MeasurementFlags3 {
    public static final BooleanSetting lastDeepLinkReferrerCampaignFlag = PhenotypeConfig.flagProvider.createFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);

}
