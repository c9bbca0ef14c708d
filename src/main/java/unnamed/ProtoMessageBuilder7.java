/*
 * Builder for Slot4Message with five int64 fields, two list slots and a boolean. Setters and
 * stream parsing record which fields were set as bits in bitField0_, and setters notify through
 * onChanged. buildPartial copies only the set scalar fields into a new message and gives it its
 * own bit numbering. mergeFromStream reads tags in a loop until the end of input or a stop signal,
 * and calls onChanged both on normal exit and when parsing fails.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoMessageBuilder7 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Builder bits: 1 durationMs, 2 offsetMs, 4 periodMs, 8 delayMs, 16 limitMs, 32 first list, 64
     * second list, 128 enabled.
     */
    public int bitField0_;
    public long durationMs;
    public long offsetMs;
    public long periodMs;
    public long delayMs;
    public long limitMs;
    public boolean enabled;

    public ProtoMessageBuilder7() {
        Slot4Message.emptyFirstList();
        Slot4Message.emptySecondList();
    }

    public final Slot4Message buildPartial() {
        Slot4Message result = new Slot4Message(this);
        int bits = this.bitField0_;
        // builtBits collects the message's own presence bits; the first branch can assign 1
        // directly because builtBits is still zero there.
        int builtBits = 0;
        if ((bits & 1) != 0) {
            long x = this.durationMs;
            result.durationMs = x;
            builtBits = 1;
        }
        if ((bits & 2) != 0) {
            long y = this.offsetMs;
            result.offsetMs = y;
            builtBits |= 2;
        }
        if ((bits & 4) != 0) {
            long z = this.periodMs;
            result.periodMs = z;
            builtBits |= 4;
        }
        if ((bits & 8) != 0) {
            long w = this.delayMs;
            result.delayMs = w;
            builtBits |= 8;
        }
        if ((bits & 16) != 0) {
            long u = this.limitMs;
            result.limitMs = u;
            builtBits |= 16;
        }
        if ((bits & 32) != 0) {
            throw null;
        }
        if ((bits & 64) != 0) {
            throw null;
        }
        // The builder's enabled bit 128 becomes message bit 32; for example, builder bits 129
        // (duration and enabled) produce message bits 33.
        if ((bits & 128) != 0) {
            boolean flag = this.enabled;
            result.enabled = flag;
            builtBits |= 32;
        }
        result.bitField0_ = builtBits;
        // onBuilt runs only after the result's presence bits are stored.
        this.onBuilt();
        return result;
    }

    /**
     * Only the first call does the copy; bit 32 makes later calls skip it.
     */
    public final void ensureSubList() {
        if ((this.bitField0_ & 32) == 0) {
            Slot4Message.copyFirstList(null);
            this.bitField0_ |= 32;
        }
    }

    public final void ensureOtherList() {
        if ((this.bitField0_ & 64) == 0) {
            Slot4Message.copySecondList(null);
            this.bitField0_ |= 64;
        }
    }

    public final void mergeFrom(Slot4Message other) {
        // Merging the shared default instance returns at once; the test compares references.
        if (other == Slot4Message.DEFAULT_INSTANCE) {
            return;
        }
        // Each set field goes through its setter, so this builder sets the same bit and calls
        // onChanged once per copied field.
        if ((other.bitField0_ & 1) != 0) {
            long d = other.durationMs;
            this.setDurationMs(d);
        }
        if ((other.bitField0_ & 2) != 0) {
            long i = other.offsetMs;
            this.setOffsetMs(i);
        }
        if ((other.bitField0_ & 4) != 0) {
            long p = other.periodMs;
            this.setPeriodMs(p);
        }
        if ((other.bitField0_ & 8) != 0) {
            long q = other.delayMs;
            this.setDelayMs(q);
        }
        if ((other.bitField0_ & 16) != 0) {
            long s = other.limitMs;
            this.setLimitMs(s);
        }
        throw null;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            // The registry is null-checked before any bytes are read.
            registry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by three, ORed with the wire
                        // type: 8 to 40 are fields 1 to 5 as varints and 64 is field 8. 48 and 56
                        // are fields 6 and 7 as varints, and 50 = 6 << 3 | 2 and 58 are the same
                        // two fields length-delimited.
                        int tag = stream.readTag();
                        switch (tag) {
                            // A tag of 0 means the input is exhausted, so the loop ends.
                            case 0:
                                done = true;
                                continue;
                            case 8:
                                this.durationMs = stream.readInt64();
                                this.bitField0_ |= 1;
                                continue;
                            case 16:
                                this.offsetMs = stream.readInt64();
                                this.bitField0_ |= 2;
                                continue;
                            case 24:
                                this.periodMs = stream.readInt64();
                                this.bitField0_ |= 4;
                                continue;
                            case 32:
                                this.delayMs = stream.readInt64();
                                this.bitField0_ |= 8;
                                continue;
                            case 40:
                                this.limitMs = stream.readInt64();
                                this.bitField0_ |= 16;
                                continue;
                            case 48:
                                stream.readInt64();
                                this.ensureSubList();
                                break;
                            case 50: {
                                // pushLimit restricts reading to the packed block's byte length
                                // and returns the previous limit; an empty block restores that
                                // limit and moves on to the next tag.
                                int limit = stream.pushLimit(stream.readRawVarint32());
                                this.ensureSubList();
                                if (stream.getBytesUntilLimit() <= 0) {
                                    stream.popLimit(limit);
                                    continue;
                                }
                                stream.readInt64();
                                break;
                            }
                            case 56:
                                stream.readInt64();
                                this.ensureOtherList();
                                break;
                            case 58: {
                                int limit = stream.pushLimit(stream.readRawVarint32());
                                this.ensureOtherList();
                                if (stream.getBytesUntilLimit() <= 0) {
                                    stream.popLimit(limit);
                                    continue;
                                }
                                stream.readInt64();
                                break;
                            }
                            // Field 8 sets builder bit 128, which buildPartial maps to message bit
                            // 32.
                            case 64:
                                this.enabled = stream.readBool();
                                this.bitField0_ |= 128;
                                continue;
                            default:
                                // A false result from parseUnknownField stops the loop in the same
                                // way as tag 0.
                                if (!super.parseUnknownField(stream, registry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Surfaces the underlying IOException when the parse error wraps one.
                        throw e.unwrapIOException();
                    }
                    // Repeated fields are not supported by this builder
                    throw null;
                } catch (Throwable e) {
                    // onChanged also runs on failure, so listeners see the fields parsed before
                    // the error.
                    this.onChanged();
                    throw e;
                }
            }
            // Normal end of parsing, reached after tag 0 or a stop signal.
            this.onChanged();
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked exceptions included, without this method
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every setter follows the same order: set the presence bit, store the value, then call
     * onChanged.
     */
    public final void setDurationMs(long v) {
        this.bitField0_ |= 1;
        this.durationMs = v;
        this.onChanged();
    }

    public final void setDelayMs(long v) {
        this.bitField0_ |= 8;
        this.delayMs = v;
        this.onChanged();
    }

    public final void setLimitMs(long v) {
        this.bitField0_ |= 16;
        this.limitMs = v;
        this.onChanged();
    }

    public final void setEnabled(boolean v) {
        this.bitField0_ |= 128;
        this.enabled = v;
        this.onChanged();
    }

    public final void setOffsetMs(long v) {
        this.bitField0_ |= 2;
        this.offsetMs = v;
        this.onChanged();
    }

    public final void setPeriodMs(long v) {
        this.bitField0_ |= 4;
        this.periodMs = v;
        this.onChanged();
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable can be thrown; the
     * method never returns normally, and its return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
