/*
 * Lite protobuf message with one string field, label, and a presence bit field. The static block
 * creates the default instance and registers it with GeneratedMessageLite. dynamicMethod answers
 * the runtime by the ordinal of MethodToInvoke.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class LabelMessage extends GeneratedMessageLite {
    private static final LabelMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private String label_ = "";

    static {
        LabelMessage instance = new LabelMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LabelMessage.class, instance);
    }

    private LabelMessage() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int i2 = method.ordinal();
        // No required fields: always initialized (GeneratedMessageLite.isInitialized reads a Byte here).
        if (i2 == 0) {
            return (byte) 1;
        }
        // Ordinal 2 builds the message info from the default instance, 3 makes a new message, 4 a
        // builder, and 5 returns the default instance. Any other ordinal returns null.
        if (i2 == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new LabelMessageBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new LabelMessage();
    }
}
