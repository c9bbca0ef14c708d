/*
 * Protobuf-lite message with four int fields that each start at 1000. Its static block creates the
 * single default instance and registers it before any dispatch call.
 */
package unnamed;

public final class ConfigMessage7 extends GeneratedMessageLite {
    private static final ConfigMessage7 DEFAULT_INSTANCE;
    private int bitField0;
    private int sampleRate = 1000;
    private int batchSize = 1000;
    private int maxRetries = 1000;
    private int flushInterval = 1000;

    static {
        ConfigMessage7 instance = new ConfigMessage7();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage7.class, instance);
    }

    private ConfigMessage7() {}

    @Override
    public final Object dispatch(int methodId) {
        // Worked cases: id 3 becomes 2 and returns schema info; 4 returns a fresh message; 5
        // returns a builder over the default; 6 returns the default instance; any other id returns
        // null.
        int method = methodId - 1;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage7();
        }
        Object[] objects = new Object[]{"", "", EnumVerifier.INSTANCE, "", EnumVerifier.INSTANCE, "", EnumVerifier.INSTANCE, "", EnumVerifier.INSTANCE};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
    }
}
