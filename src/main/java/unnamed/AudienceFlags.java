/*
 * Defines three boolean audience settings, each created once from the shared flag provider under
 * its own key with a default of false when the class is first initialized.
 */
package unnamed;

public final class AudienceFlags {
    public static final BooleanSetting REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP;
    public static final BooleanSetting USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_FILTERS;
    public static final BooleanSetting USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS;

    static {
        // The provider is read once here, so later changes to PhenotypeConfig.flagProvider do not
        // affect settings already created.
        MultiTypeHandler multiTypeHandler = PhenotypeConfig.flagProvider;
        REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP = multiTypeHandler.createSerializer("measurement.audience.refresh_event_count_filters_timestamp", false);
        USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_FILTERS = multiTypeHandler.createSerializer("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS = multiTypeHandler.createSerializer("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
