/*
 * Holds a protobuf-style message of six fields whose presence is tracked in one bit mask; setters
 * raise a field's bit and clearers drop it and restore the default. A shared default instance,
 * registered at class load, backs newBuilder, and dispatch serves the generated-message base with
 * message info, new instances, builders, the default and a parser.
 */
package unnamed;

import java.util.Objects;

public final class ProtoConfig3 extends GeneratedMessageBase {
    private static final ProtoConfig3 DEFAULT_INSTANCE = new ProtoConfig3();
    /**
     * Presence bits: 1 timestamp, 2 label, 4 value, 8 count, 32 ratio.
     */
    private int bitField0;
    private long timestamp;
    private long count;
    private float weight;
    private double ratio;
    private String label = "";
    private String value = "";

    static {
        // Registered once at class load so the base class can look up the default by type.
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig3.class, DEFAULT_INSTANCE);
    }

    public static ProxyWrapper newBuilder() {
        return (ProxyWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 32) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final void setTimestamp(long j) {
        this.bitField0 |= 1;
        this.timestamp = j;
    }

    public final void setLabel(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 2;
        this.label = str;
    }

    public final void setValue(String str) {
        this.bitField0 |= 4;
        this.value = str;
    }

    public final void clearValue() {
        // -5 is ~4, so only the value bit is cleared; -9 and -33 below likewise clear 8 and 32.
        this.bitField0 &= -5;
        this.value = DEFAULT_INSTANCE.value;
    }

    public final void setCount(long j) {
        this.bitField0 |= 8;
        this.count = j;
    }

    public final void clearCount() {
        this.bitField0 &= -9;
        this.count = 0L;
    }

    public final void setRatio(double d) {
        this.bitField0 |= 32;
        this.ratio = d;
    }

    public final void clearRatio() {
        this.bitField0 &= -33;
        this.ratio = 0.0d;
    }

    @Override
    public final Object dispatch(int i) {
        // Requests are numbered from 1, so an i of 3 hits case 2 and returns the message info; any
        // value with no case returns null.
        switch (i - 1) {
            case 2:
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoConfig3();
            case 4:
                return new ProxyWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.parserFor(ProtoConfig3.class);
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 4) != 0;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 8) != 0;
    }

    public final long getCount() {
        return this.count;
    }
}
