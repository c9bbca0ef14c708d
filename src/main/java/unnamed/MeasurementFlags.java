/*
 * Builds one long flag named for the storage consent support version, using the shared flag
 * provider and the fixed value 203600.
 */
package unnamed;

public final class MeasurementFlags {
    public static final LongFlag storageConsentSupportVersion;

    static {
        // The cast fails at class initialization if the delegate is not a FlagProvider.
        FlagProvider flagProvider = (FlagProvider) PhenotypeConfig.flagProvider.delegate;
        storageConsentSupportVersion = new LongFlag("measurement.service.storage_consent_support_version", flagProvider, 203600L);
    }
}
