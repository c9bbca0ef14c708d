/*
 * Protocol message with a one-of payload and an optional maxSize wrapper. The payload slot is
 * typed by payloadCase, and a shared default instance stands for the empty message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UInt32Value;

public final class OptionMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final OptionMessage DEFAULT_INSTANCE = new OptionMessage();
    public static final MessageParser26 PARSER = new MessageParser26();
    public Object payload;

    /**
     * Selects what payload holds, and stays 0 until a builder sets it.
     */
    public int payloadCase = 0;

    public int bitField0_;

    public UInt32Value maxSize;

    public OptionMessage() {
        bitField0_ = 0;
    }

    public final PayloadValue getPayload() {
        // Casts payload only when payloadCase is 1; any other case gives PayloadValue.DEFAULT, so
        // the result is never null.
        return this.payloadCase == 1 ? (PayloadValue) payload : PayloadValue.DEFAULT;
    }

    public OptionMessage(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    public OptionMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
