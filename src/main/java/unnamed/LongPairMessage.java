/*
 * Protobuf-lite style message holding two longs. A single default instance is registered when the
 * class loads, and builders are created from it.
 */
package unnamed;

public final class LongPairMessage extends GeneratedMessage2 {
    private static final LongPairMessage defaultInstance;
    private long first_;
    private long second_;

    static {
        LongPairMessage message = new LongPairMessage();
        defaultInstance = message;
        GeneratedMessage2.registerDefaultInstance(LongPairMessage.class, message);
    }

    private LongPairMessage() {
    }

    public static LongPairMessageBuilder newBuilder() {
        return (LongPairMessageBuilder) defaultInstance.createBuilder();
    }

    public static LongPairMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted by one: for example, 4 becomes case 3 and yields a fresh empty
        // message; unlisted values return null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", ""};
                return new MessageLayout(defaultInstance, "", objArr);
            case 3:
                return new LongPairMessage();
            case 4:
                return new LongPairMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    /**
     * Setters assign with no checks; any long, including zero, is stored.
     */
    public final void setFirst(long value) {
        this.first_ = value;
    }

    public final void setSecond(long value) {
        this.second_ = value;
    }
}
