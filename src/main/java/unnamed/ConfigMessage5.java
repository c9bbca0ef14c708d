/*
 * Protobuf-lite message with one int field defaulting to 5000 and four boolean fields, of which
 * only zzd can be set here. The shared default instance is created and registered once in the
 * static block, and it backs both newBuilder and getDefaultInstance.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessageLite {

    // field names are resolved by the message schema
    private int zzb;

    private boolean zzd;

    private boolean zzf;

    private boolean zzg;

    private boolean zzh;

    /**
     * Returned by getTimeoutMillis; it stays 5000 until something writes it.
     */
    private int zze = 5000;

    private static final ConfigMessage5 DEFAULT_INSTANCE;
    static {
        ConfigMessage5 defaultInstance = new ConfigMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage5.class, defaultInstance);
    }

    private ConfigMessage5() {
    }

    public static DisabledSubclass newBuilder() {
        return (DisabledSubclass) DEFAULT_INSTANCE.newBuilderInstance();
    }
    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    @Override
    public final Object dynamicMethod(int number) {
        // The method number is shifted down by one, so number 4 lands on case 3 and yields a fresh
        // empty message; numbers without a case return null.
        switch (number - 1) {
            case 2:
                return new MessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ConfigMessage5();
            case 4:
                return new DisabledSubclass(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final boolean isEnabled() {
        return zzd;
    }

    public final int getTimeoutMillis() {
        return zze;
    }

    public final boolean isFlagG() {
        return zzg;
    }

    public final void setEnabled() {
        // Bit 0 of zzb records that zzd has been set.
        zzb |= 1;
        zzd = true;
    }
}
