/*
 * Each ConfigFlag constant reads one measurement setting, and get() dispatches on kind to the
 * matching reader. The long and string readers call MeasurementFlagsProvider.SUPPLIER.get() before
 * fetching a flag from MeasurementFlagStore by index, name and default. Kind 11 reads
 * ConfigFlags.FLAG, and kind 12 reads GbraidFlags.FLAG. The class is also a resource lookup
 * factory: create() reports which resolver path found a name. accept() does nothing with its
 * arguments.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ConfigFlag implements AbstractFactory, FlagSource, SdkFactory {
    public static final ConfigFlag SAMPLE_PERIOD_MILLIS;
    public static final ConfigFlag NUMERIC_ID_FLAG;
    public static final ConfigFlag UPLOAD_BACKOFF_PERIOD;
    public static final ConfigFlag STALE_DATA_DELETION_INTERVAL;
    public static final ConfigFlag CONFIG_URL_AUTHORITY;
    public static final ConfigFlag IDLE_DISCONNECT_MILLIS;
    public static final ConfigFlag MAX_BUNDLES;
    public static final ConfigFlag ATTRIBUTION_URI_AUTHORITY;
    public static final ConfigFlag MAX_EVENTS_PER_BUNDLE;
    public static final ConfigFlag BOOLEAN_FLAG_11;
    public static final ConfigFlag BOOLEAN_FLAG_12;
    /**
     * The constants use kinds 0 to 8, 11 and 12. In get(), any other value falls through to the
     * gbraid reader, as 12 does.
     */
    public final int kind;

    static {
        SAMPLE_PERIOD_MILLIS = new ConfigFlag(0);
        NUMERIC_ID_FLAG = new ConfigFlag(1);
        UPLOAD_BACKOFF_PERIOD = new ConfigFlag(2);
        STALE_DATA_DELETION_INTERVAL = new ConfigFlag(3);
        CONFIG_URL_AUTHORITY = new ConfigFlag(4);
        IDLE_DISCONNECT_MILLIS = new ConfigFlag(5);
        MAX_BUNDLES = new ConfigFlag(6);
        ATTRIBUTION_URI_AUTHORITY = new ConfigFlag(7);
        MAX_EVENTS_PER_BUNDLE = new ConfigFlag(8);
        BOOLEAN_FLAG_11 = new ConfigFlag(11);
        BOOLEAN_FLAG_12 = new ConfigFlag(12);
    }

    public ConfigFlag(int i) {
        this.kind = i;
    }

    @Override
    public void accept(String first, String second) {
    }

    @Override
    public CompareResult create(Context context, String str, ResourceIdResolver resourceIdResolver) {
        // primaryId comes from the lookup called with true. secondaryId is looked up only when
        // primaryId is 0. status becomes 1 for a primary match and -1 for a match found only by
        // the simple lookup. When neither lookup matches, status keeps the value CompareResult(0)
        // gave it.
        CompareResult d = new CompareResult(0);
        d.primaryId = resourceIdResolver.resolveResourceId(context, str, true);
        if (d.primaryId != 0) {
            d.status = 1;
        } else {
            d.secondaryId = resourceIdResolver.resolveResourceIdSimple(context, str);
            if (d.secondaryId != 0) {
                d.status = -1;
            }
        }
        return d;
    }

    /**
     * Default 86400000 ms, which is 24 hours. The supplier call runs before the store read, as in
     * every long and string reader below.
     */
    private Long samplePeriodMillis() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        return (Long) MeasurementFlagStore.INSTANCE.longFlag(28, "measurement.monitoring.sample_period_millis", 86400000L).get();
    }

    private Long numericIdFlag() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        // Default 300000 ms, which is 5 minutes.
        return (Long) MeasurementFlagStore.INSTANCE.longFlag(46, "45782767", 300000L).get();
    }

    private Long uploadBackoffPeriod() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        // Default 43200000 ms, which is 12 hours. The stale-data interval below defaults to 24
        // hours.
        return (Long) MeasurementFlagStore.INSTANCE.longFlag(68, "measurement.upload.backoff_period", 43200000L).get();
    }

    private Long staleDataDeletionInterval() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        return (Long) MeasurementFlagStore.INSTANCE.longFlag(58, "measurement.upload.stale_data_deletion_interval", 86400000L).get();
    }

    private String configUrlAuthority() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        return (String) MeasurementFlagStore.INSTANCE.stringFlag(7, "measurement.config.url_authority", "app-measurement.com").get();
    }

    private Long idleDisconnectMillis() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        // Default 5000 ms, which is 5 seconds.
        return (Long) MeasurementFlagStore.INSTANCE.longFlag(35, "measurement.service_client.idle_disconnect_millis", 5000L).get();
    }

    private int maxBundles() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        // The long is narrowed with a plain int cast, so a stored value above Integer.MAX_VALUE
        // wraps around. The default is 100 bundles, and the events reader below defaults to 1000.
        return (int) ((Long) MeasurementFlagStore.INSTANCE.longFlag(72, "measurement.upload.max_bundles", 100L).get()).longValue();
    }

    private String attributionUriAuthority() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        return (String) MeasurementFlagStore.INSTANCE.stringFlag(61, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
    }

    private int maxEventsPerBundle() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        MeasurementFlagsProvider.SUPPLIER.get();
        return (int) ((Long) MeasurementFlagStore.INSTANCE.longFlag(75, "measurement.upload.max_events_per_bundle", 1000L).get()).longValue();
    }

    private Boolean configFlagValue() {
        List flagNames = MeasurementFlagRegistry.FLAGS;
        ConfigFlags flags = (ConfigFlags) FlagRegistry.INSTANCE.supplier.instance;
        return (Boolean) ConfigFlags.FLAG.get();
    }

    private boolean gbraidFlagValue() {
        GbraidFlags flags = (GbraidFlags) ConfigRegistry.INSTANCE.supplier.instance;
        // The Boolean is unboxed here and boxed again by get(), so a null flag value throws
        // NullPointerException.
        return (Boolean) GbraidFlags.FLAG.get();
    }

    @Override
    public Object get() {
        // Kinds 6 and 8 return Integer, not Long, because their readers narrow the value. The
        // others return Long, String or Boolean.
        int i = this.kind;
        if (i == 0) {
            return samplePeriodMillis();
        }
        if (i == 1) {
            return numericIdFlag();
        }
        if (i == 2) {
            return uploadBackoffPeriod();
        }
        if (i == 3) {
            return staleDataDeletionInterval();
        }
        if (i == 4) {
            return configUrlAuthority();
        }
        if (i == 5) {
            return idleDisconnectMillis();
        }
        if (i == 6) {
            return Integer.valueOf(maxBundles());
        }
        if (i == 7) {
            return attributionUriAuthority();
        }
        if (i == 8) {
            return Integer.valueOf(maxEventsPerBundle());
        }
        if (i == 11) {
            return configFlagValue();
        }
        return new Boolean(gbraidFlagValue());
    }
}
