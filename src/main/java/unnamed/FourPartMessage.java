/*
 * Protobuf-lite message with four bytes fields, each defaulting to ByteString.EMPTY. Each setter
 * rejects null and sets one presence bit. parseFrom and newBuilder both work from
 * DEFAULT_INSTANCE, which the static block creates and registers. r is the dispatch hook that the
 * base class uses to get the schema info, a new instance, a builder or the default.
 */
package unnamed;

import java.util.Objects;

public final class FourPartMessage extends GeneratedMessageLite {
    private static final FourPartMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 first, 2 second, 4 third, 8 fourth. A bit is set by its setter and never
     * cleared here.
     */
    private int bitField0_;
    private ByteString firstPart_;
    private ByteString secondPart_;
    private ByteString thirdPart_;
    private ByteString fourthPart_;

    private FourPartMessage() {
        // All four parts start as EMPTY, so the getters never return null, even for an unset
        // field.
        LiteralByteString empty = ByteString.EMPTY;
        this.firstPart_ = empty;
        this.secondPart_ = empty;
        this.thirdPart_ = empty;
        this.fourthPart_ = empty;
    }

    public static FourPartMessage parseFrom(byte[] data, LiteExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (FourPartMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListRowBinder newBuilder() {
        return (ListRowBinder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteString getFirstPart() {
        return this.firstPart_;
    }

    public final ByteString getSecondPart() {
        return this.secondPart_;
    }

    public final ByteString getThirdPart() {
        return this.thirdPart_;
    }

    public final ByteString getFourthPart() {
        return this.fourthPart_;
    }

    public final void setFirstPart(ByteString value) {
        // Null throws NullPointerException before the field or its bit changes. The same rule
        // holds for the other three setters.
        Objects.requireNonNull(value);
        this.firstPart_ = value;
        this.bitField0_ |= 1;
    }

    public final void setSecondPart(ByteString value) {
        Objects.requireNonNull(value);
        this.secondPart_ = value;
        this.bitField0_ |= 2;
    }

    public final void setThirdPart(ByteString value) {
        Objects.requireNonNull(value);
        this.thirdPart_ = value;
        this.bitField0_ |= 4;
    }

    public final void setFourthPart(ByteString value) {
        Objects.requireNonNull(value);
        this.fourthPart_ = value;
        this.bitField0_ |= 8;
    }

    @Override
    public final Object r(int method) {
        // The argument is shifted down by one: index 2 gives schema info, 3 a new message, 4 a
        // builder, 5 the default instance, and anything else null. For example, method 4 gives
        // index 3, a fresh FourPartMessage.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ListRowBinder(DEFAULT_INSTANCE);
            }
            return new FourPartMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
    }

    static {
        // The default must be registered during class initialization, before parseFrom or
        // newBuilder can use it.
        FourPartMessage fourPartMessage = new FourPartMessage();
        DEFAULT_INSTANCE = fourPartMessage;
        GeneratedMessageLite.registerDefaultInstance(FourPartMessage.class, fourPartMessage);
    }
}
