/*
 * Seven shared instances each pick one configuration flag by their index and read its current
 * value when get() is called. Indexes 0 to 4 touch FlagSupplier.INSTANCE and then build a flag
 * through FlagFactory from a numeric key, a name and a default. Indexes 5 and 6 read static flags
 * after loading their holder's supplier value. Integer-like flags come back narrowed from Long to
 * int, while the duration flag keeps its Long.
 */
package unnamed;

import java.util.List;

public final class MeasurementFlagSupplier implements FlagProvider, FlagSource {
    public static final MeasurementFlagSupplier MAX_EVENT_PARAMETER_VALUE_LENGTH = new MeasurementFlagSupplier(0);
    public static final MeasurementFlagSupplier MAX_BATCH_SIZE = new MeasurementFlagSupplier(1);
    public static final MeasurementFlagSupplier MAX_DAILY_DCU_REALTIME_EVENTS = new MeasurementFlagSupplier(2);
    public static final MeasurementFlagSupplier RB_ATTRIBUTION_APP_ALLOWLIST = new MeasurementFlagSupplier(3);
    public static final MeasurementFlagSupplier DURATION_FLAG = new MeasurementFlagSupplier(4);
    public static final MeasurementFlagSupplier FEATURE_FLAG = new MeasurementFlagSupplier(5);
    public static final MeasurementFlagSupplier BOOLEAN_FLAG = new MeasurementFlagSupplier(6);
    /**
     * Chooses the branch in get(); 0 to 5 have their own cases, and any other value reaches the
     * default boolean branch.
     */
    public final int index;

    @Override
    public Object get() {
        // Each branch calls the factory or holder again on every get(), so each call reads the
        // flag as it is at that moment.
        switch (this.index) {
            case 0:
                {
                    List flags = EmptyFlagList.EMPTY;
                    FlagSupplier.INSTANCE.get();
                    // The Long is narrowed to int. A value outside int range would keep only its
                    // low 32 bits, while the default 500 fits.
                    return (int) ((Long) FlagFactory.INSTANCE.createLong(19, "measurement.upload.max_event_parameter_value_length", 500L).get()).longValue();
                }
            case 1:
                {
                    List flags = EmptyFlagList.EMPTY;
                    FlagSupplier.INSTANCE.get();
                    return (int) ((Long) FlagFactory.INSTANCE.createLong(80, "measurement.upload.max_batch_size", 65536L).get()).longValue();
                }
            case 2:
                {
                    List flags = EmptyFlagList.EMPTY;
                    FlagSupplier.INSTANCE.get();
                    return (int) ((Long) FlagFactory.INSTANCE.createLong(18, "measurement.dma_consent.max_daily_dcu_realtime_events", 1L).get()).longValue();
                }
            case 3:
                {
                    List flags = EmptyFlagList.EMPTY;
                    FlagSupplier.INSTANCE.get();
                    return (String) FlagFactory.INSTANCE.createString(31, "measurement.rb.attribution.app_allowlist", "").get();
                }
            case 4:
                {
                    List flags = EmptyFlagList.EMPTY;
                    FlagSupplier.INSTANCE.get();
                    // Unlike branches 0 to 2, this one returns the Long itself without narrowing;
                    // its default is 3600000.
                    return (Long) FlagFactory.INSTANCE.createLong(11, "45769094", 3600000L).get();
                }
            case 5:
                {
                    List flags = EmptyFlagList.EMPTY;
                    MeasurementFlags3 measurementFlags = (MeasurementFlags3) FlagHolder.INSTANCE.supplier.value;
                    return (Boolean) MeasurementFlags3.flag.get();
                }
            default:
                {
                    BooleanFlag booleanFlag = (BooleanFlag) BooleanFlagHolder.INSTANCE.supplier.value;
                    boolean booleanValue = (Boolean) BooleanFlag.flag.get();
                    // The unboxed value is wrapped in a new Boolean, so each call returns a fresh
                    // object rather than a cached one.
                    return new Boolean(booleanValue);
                }
        }
    }

    /**
     * Public and unchecked, so any int is accepted; anything other than 0 to 5 ends up in the
     * default branch of get().
     */
    public MeasurementFlagSupplier(int i) {
        this.index = i;
    }
}
