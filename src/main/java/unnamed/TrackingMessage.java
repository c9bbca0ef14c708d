/*
 * Lite protocol buffer message that tracks field presence in bitField0_. Each static setter
 * records its field's bit and stores the value. dynamicMethod answers the runtime's requests for
 * schema info, new instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TrackingMessage extends GeneratedMessageLite {
    private static final TrackingMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private long timestamp_;
    private int status_;
    private boolean enabled_;
    private boolean active_;
    private int count_;
    private int limit_;

    public static ReminderSettings newBuilder() {
        return (ReminderSettings) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEnabled(TrackingMessage trackingMessage, boolean value) {
        // Bits in use are 2 active, 4 timestamp, 8 enabled, 16 count and 32 limit. Each setter ORs
        // in its own bit and leaves the others untouched.
        trackingMessage.bitField0_ |= 8;
        trackingMessage.enabled_ = value;
    }

    public static void clearCount(TrackingMessage trackingMessage) {
        trackingMessage.bitField0_ |= 16;
        trackingMessage.count_ = 0;
    }

    public static void setTimestamp(TrackingMessage trackingMessage, long value) {
        trackingMessage.bitField0_ |= 4;
        trackingMessage.timestamp_ = value;
    }

    public static void setLimit(TrackingMessage trackingMessage, int value) {
        trackingMessage.bitField0_ |= 32;
        trackingMessage.limit_ = value;
    }

    public static void setActive(TrackingMessage trackingMessage) {
        trackingMessage.bitField0_ |= 2;
        trackingMessage.active_ = true;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke. 0 asks whether the message is initialized and gets 1, 2
        // builds the message info, 3 and 4 create a new instance and a new builder, and 5 returns
        // the shared default.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TrackingMessage();
            case 4:
                return new ReminderSettings(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        TrackingMessage defaultInstance = new TrackingMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime find the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(TrackingMessage.class, defaultInstance);
    }
}
