/*
 * Holds one boolean measurement flag, registered with a default of false.
 */
package unnamed;

public final class GbraidFlags {
    public static final BooleanSetting GBRAID_LGCLID_STOP = PhenotypeConfig.flagProvider.createFlag("measurement.gbraid_campaign.stop_lgclid", false);
}
