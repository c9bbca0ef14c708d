/*
 * Builds Slot14Message values in protobuf style: bitField0 records which fields are set, oneofCase
 * and oneofValue hold the one active member of a oneof, and two string lists are shared
 * copy-on-write. Values arrive through the setters, through mergeFrom from another message, or
 * through parsePartialFrom from wire data. build copies them into a new Slot14Message, renumbers
 * two presence bits, and gives up the builder's ownership of both lists. Every method that changes
 * state ends by calling onChanged.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.Serializable;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EventBuilder2 extends GeneratedMessageV3.Builder<EventBuilder2> implements MessageOrBuilder {
    /**
     * A oneofCase of 0 means no member is set. Members 12 to 18, 21 and 22 keep a Boolean in
     * oneofValue, and member 24 keeps the Integer number of an EntryType.
     */
    public int oneofCase = 0;
    public Object oneofValue;
    /**
     * Presence bits in builder layout: 1 name, 2 durationMs, 4 count, 8 sizeBytes, 16 offsetMs, 32
     * startTimeMs, 64 endTimeMs, 128 tag, 256 category, 512 label, 1024 description, 2048 source,
     * 16777216 visible and 33554432 enabled. Bits 4096 and 8192 mean that entries and extras are
     * the builder's own copies and may be appended to directly.
     */
    public int bitField0;
    /**
     * Typed Serializable because each string field holds either a String default or whatever
     * codedInputStream.readBytes returned during parsing.
     */
    public Serializable name;
    public long durationMs;
    public long count;
    public long sizeBytes;
    public long offsetMs;
    public long startTimeMs;
    public long endTimeMs;
    public Serializable tag;
    public Serializable category;
    public Serializable label;
    public Serializable description;
    public Serializable source;
    /**
     * Appends go through addBytes during parsing and addAll during merging, but only after the
     * matching ownership bit, 4096 or 8192, has been set.
     */
    public MutableStringList entries;
    public MutableStringList extras;
    public boolean visible;
    public boolean enabled;

    /**
     * Strings start empty and visible starts true, while enabled and the longs keep the Java
     * defaults. With bitField0 at 0, no field counts as present and neither list is owned.
     */
    public EventBuilder2() {
        this.name = "";
        this.tag = "";
        this.category = "";
        this.label = "";
        this.description = "";
        this.source = "";
        // Both lists start as the same cc8.c object. With their ownership bits clear, parsing
        // wraps that object in a new cc8 before adding, and merging either replaces it or wraps it
        // first, so cc8.c itself is not appended to.
        cc8 emptyList = cc8.c;
        this.entries = emptyList;
        this.extras = emptyList;
        this.visible = true;
    }

    /**
     * Presence is rebuilt in the local to, in message layout, from the snapshot from of the
     * builder's bits.
     */
    public final Slot14Message build() {
        Slot14Message slot14Message = new Slot14Message(this);
        int from = this.bitField0;
        int to = 0;
        // Bit 1 only marks presence. name, and likewise tag, category, label, description and
        // source, are copied whatever their bit, whereas each long is copied only when its bit is
        // set and otherwise keeps the message's own value.
        if ((from & 1) != 0) {
            to = 0 | 1;
        }
        slot14Message.name = this.name;
        if ((from & 2) != 0) {
            slot14Message.durationMs = this.durationMs;
            to |= 2;
        }
        if ((from & 4) != 0) {
            slot14Message.count = this.count;
            to |= 4;
        }
        if ((from & 8) != 0) {
            slot14Message.sizeBytes = this.sizeBytes;
            to |= 8;
        }
        if ((from & 16) != 0) {
            slot14Message.offsetMs = this.offsetMs;
            to |= 16;
        }
        if ((from & 32) != 0) {
            slot14Message.startTimeMs = this.startTimeMs;
            to |= 32;
        }
        if ((from & 64) != 0) {
            slot14Message.endTimeMs = this.endTimeMs;
            to |= 64;
        }
        if ((from & 128) != 0) {
            to |= 128;
        }
        slot14Message.tag = this.tag;
        if ((from & 256) != 0) {
            to |= 256;
        }
        slot14Message.category = this.category;
        if ((from & 512) != 0) {
            to |= 512;
        }
        slot14Message.label = this.label;
        if ((from & 1024) != 0) {
            to |= 1024;
        }
        slot14Message.description = this.description;
        if ((from & 2048) != 0) {
            to |= 2048;
        }
        slot14Message.source = this.source;
        // This test reads this.bitField0 instead of from because it clears bits in the builder
        // itself. After copy() and the cleared bit, the builder no longer owns the list it hands
        // to the message, so a later parse or merge wraps it in a new cc8 rather than adding to
        // the message's list.
        if ((this.bitField0 & 4096) != 0) {
            this.entries = this.entries.copy();
            this.bitField0 &= ~4096;
        }
        slot14Message.entries = this.entries;
        if ((this.bitField0 & 8192) != 0) {
            this.extras = this.extras.copy();
            this.bitField0 &= ~8192;
        }
        slot14Message.extras = this.extras;
        // oneofValue is copied only for the members listed below, while oneofCase is copied in
        // every case further down.
        int oneofCase = this.oneofCase;
        if (oneofCase == 12) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 13) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 14) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 15) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 16) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 17) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 18) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 21) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 22) {
            slot14Message.oneofValue = this.oneofValue;
        }
        if (oneofCase == 24) {
            slot14Message.oneofValue = this.oneofValue;
        }
        // The message keeps the last two flags at other positions: builder bit 16777216 (1 << 24)
        // becomes message bit 4194304 (1 << 22), and 33554432 (1 << 25) becomes 8388608 (1 << 23).
        // visible is copied whether or not its bit is set, but enabled only when it is set.
        if ((from & 16777216) != 0) {
            to = to | 4194304;
        }
        slot14Message.visible = this.visible;
        if ((from & 33554432) != 0) {
            slot14Message.enabled = this.enabled;
            to |= 8388608;
        }
        slot14Message.bitField0 = to;
        slot14Message.oneofCase = this.oneofCase;
        // onBuilt runs only after every field and bit of the new message is in place.
        this.onBuilt();
        return slot14Message;
    }

    /**
     * other's bits are read in message layout, so visible and enabled are tested at 4194304 and
     * 8388608. Set scalars overwrite, lists append, and a set oneof member replaces the current
     * one; fields not set in other leave this builder as it is.
     */
    public final void mergeFrom(Slot14Message other) {
        // The identity check against the default instance skips the whole merge, unknown fields
        // included, and also skips the final onChanged.
        if (other == Slot14Message.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 1) != 0) {
            this.bitField0 |= 1;
            this.name = other.name;
            this.onChanged();
        }
        // Longs go through their setters, which set the builder bit and call onChanged. Message
        // bit 2 carries durationMs, which is passed to setStartTime, and that setter writes
        // durationMs.
        boolean hasField = (other.bitField0 & 2) != 0;
        if (hasField) {
            this.setStartTime(other.durationMs);
        }
        if ((hasField = (other.bitField0 & 4) != 0)) {
            this.setCount(other.count);
        }
        if ((hasField = (other.bitField0 & 8) != 0)) {
            this.setSize(other.sizeBytes);
        }
        if ((hasField = (other.bitField0 & 16) != 0)) {
            this.setOffset(other.offsetMs);
        }
        if ((hasField = (other.bitField0 & 32) != 0)) {
            this.setStartTimeMs(other.startTimeMs);
        }
        if ((hasField = (other.bitField0 & 64) != 0)) {
            this.setEndTime(other.endTimeMs);
        }
        if ((hasField = (other.bitField0 & 128) != 0)) {
            this.bitField0 |= 128;
            this.tag = other.tag;
            this.onChanged();
        }
        if ((hasField = (other.bitField0 & 256) != 0)) {
            this.bitField0 |= 256;
            this.category = other.category;
            this.onChanged();
        }
        if ((hasField = (other.bitField0 & 512) != 0)) {
            this.bitField0 |= 512;
            this.label = other.label;
            this.onChanged();
        }
        if ((hasField = (other.bitField0 & 1024) != 0)) {
            this.bitField0 |= 1024;
            this.description = other.description;
            this.onChanged();
        }
        if ((hasField = (other.bitField0 & 2048) != 0)) {
            this.bitField0 |= 2048;
            this.source = other.source;
            this.onChanged();
        }
        // If this list is empty, it takes other's list as it is and clears bit 4096 (-4097 equals
        // ~4096) to mark it as not owned. Otherwise it makes its own cc8 if it has none yet and
        // appends. Example: this holds [a], other holds [b, c] and the bit is clear, giving a new
        // cc8 [a], bit set, then [a, b, c].
        if (!other.entries.isEmpty()) {
            if (this.entries.isEmpty()) {
                this.entries = other.entries;
                this.bitField0 &= -4097;
            } else {
                if ((this.bitField0 & 4096) == 0) {
                    this.entries = new cc8(this.entries);
                    this.bitField0 |= 4096;
                }
                this.entries.addAll(other.entries);
            }
            this.onChanged();
        }
        if (!other.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = other.extras;
                // 0xFFFFDFFF equals ~8192 and clears the ownership bit for extras.
                this.bitField0 &= 0xFFFFDFFF;
            } else {
                if ((this.bitField0 & 8192) == 0) {
                    this.extras = new cc8(this.extras);
                    this.bitField0 |= 8192;
                }
                this.extras.addAll(other.extras);
            }
            this.onChanged();
        }
        if ((other.bitField0 & 4194304) != 0) {
            this.setVisible(other.visible);
        }
        if ((other.bitField0 & 8388608) != 0) {
            this.setEnabled(other.enabled);
        }
        // A oneofCase of 0, or any number not listed, leaves this builder's oneof as it was.
        switch (other.oneofCase) {
            case 12: {
                this.setFlag12(other.oneofCase == 12 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 13: {
                this.setFlag13(other.oneofCase == 13 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 14: {
                this.setFlag14(other.oneofCase == 14 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 15: {
                this.setFlag15(other.oneofCase == 15 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 16: {
                this.setFlag16(other.oneofCase == 16 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 17: {
                this.setFlag17(other.oneofCase == 17 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 18: {
                this.setFlag18(other.oneofCase == 18 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 21: {
                this.setFlag21(other.oneofCase == 21 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 22: {
                this.setFlag22(other.oneofCase == 22 ? (Boolean)other.oneofValue : false);
                break;
            }
            case 24: {
                EntryType type;
                if (other.oneofCase == 24) {
                    // The stored Integer is turned back into an EntryType. A number that forNumber
                    // does not know becomes EntryType.UNKNOWN, so setCategory stores UNKNOWN's
                    // number and not the original one.
                    type = EntryType.forNumber((Integer)other.oneofValue);
                    if (type == null) {
                        type = EntryType.UNKNOWN;
                    }
                } else {
                    type = EntryType.UNKNOWN;
                }
                this.setCategory(type);
                break;
            }
        }
        // Unknown fields are merged after the known ones, and the last onChanged covers merges in
        // which no setter ran.
        this.mergeUnknownFields(other.unknownFields());
        this.onChanged();
    }

    /**
     * Reads tag and value pairs until a tag of 0 or until parseUnknownField returns false. A tag
     * is (field number << 3) | wire type: 208 = 26 << 3 | 0 is varint field 26 (enabled), and 186
     * = 23 << 3 | 2 is length-delimited field 23 (source). Each case stores the value and sets the
     * bit in builder layout.
     */
    public final void parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass throws NullPointerException for a null registry before any input is read.
            extensionRegistryLite.getClass();
            int i = 0;
            while (i == 0) {
                try {
                    try {
                        int fieldTag = codedInputStream.readTag();
                        switch (fieldTag) {
                            default: {
                                // Here continue belongs to the while loop, not to the switch.
                                // Unknown tags are kept by parseUnknownField, and when it returns
                                // false, i becomes 1 and reading stops.
                                if (super.parseUnknownField(codedInputStream, extensionRegistryLite, fieldTag)) continue;
                                i = 1;
                                continue;
                            }
                            case 208: {
                                this.enabled = codedInputStream.readBool();
                                this.bitField0 |= 33554432;
                                continue;
                            }
                            case 200: {
                                this.visible = codedInputStream.readBool();
                                this.bitField0 |= 16777216;
                                continue;
                            }
                            case 192: {
                                // An enum number that EntryType does not know goes into unknown
                                // varint field 24 and leaves the oneof untouched. A known number
                                // sets oneofCase 24 and stores the raw int.
                                int value = codedInputStream.readEnum();
                                if (EntryType.forNumber(value) == null) {
                                    mergeUnknownVarintField(24, value);
                                    continue;
                                }
                                this.oneofCase = 24;
                                this.oneofValue = value;
                                continue;
                            }
                            case 186: {
                                this.source = codedInputStream.readBytes();
                                this.bitField0 |= 2048;
                                continue;
                            }
                            case 176: {
                                // Each boolean oneof member overwrites both oneofValue and
                                // oneofCase, so when several arrive, the last one read wins.
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 22;
                                continue;
                            }
                            case 168: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 21;
                                continue;
                            }
                            case 160: {
                                // Field 20 feeds offsetMs and field 19 feeds durationMs, so field
                                // numbers and bit positions do not run in the same order.
                                this.offsetMs = codedInputStream.readUInt64();
                                this.bitField0 |= 16;
                                continue;
                            }
                            case 152: {
                                this.durationMs = codedInputStream.readUInt64();
                                this.bitField0 |= 2;
                                continue;
                            }
                            case 144: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 18;
                                continue;
                            }
                            case 136: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 17;
                                continue;
                            }
                            case 128: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 16;
                                continue;
                            }
                            case 120: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 15;
                                continue;
                            }
                            case 112: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 14;
                                continue;
                            }
                            case 104: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 13;
                                continue;
                            }
                            case 96: {
                                this.oneofValue = codedInputStream.readBool();
                                this.oneofCase = 12;
                                continue;
                            }
                            case 90: {
                                xb1 bytes = codedInputStream.readBytes();
                                // Before the first append, the list is replaced by a new cc8
                                // holding its current elements and bit 8192 marks it as owned.
                                // Later appends skip the copy until build clears the bit again.
                                if ((this.bitField0 & 8192) == 0) {
                                    this.extras = new cc8(this.extras);
                                    this.bitField0 |= 8192;
                                }
                                this.extras.addBytes(bytes);
                                continue;
                            }
                            case 82: {
                                xb1 bytes = codedInputStream.readBytes();
                                // Same copy-before-append rule as for extras, using ownership bit
                                // 4096.
                                if ((this.bitField0 & 4096) == 0) {
                                    this.entries = new cc8(this.entries);
                                    this.bitField0 |= 4096;
                                }
                                this.entries.addBytes(bytes);
                                continue;
                            }
                            case 74: {
                                this.description = codedInputStream.readBytes();
                                this.bitField0 |= 1024;
                                continue;
                            }
                            case 66: {
                                this.label = codedInputStream.readBytes();
                                this.bitField0 |= 512;
                                continue;
                            }
                            case 58: {
                                this.category = codedInputStream.readBytes();
                                this.bitField0 |= 256;
                                continue;
                            }
                            case 50: {
                                this.tag = codedInputStream.readBytes();
                                this.bitField0 |= 128;
                                continue;
                            }
                            case 40: {
                                this.endTimeMs = codedInputStream.readUInt64();
                                this.bitField0 |= 64;
                                continue;
                            }
                            case 32: {
                                this.startTimeMs = codedInputStream.readUInt64();
                                this.bitField0 |= 32;
                                continue;
                            }
                            case 24: {
                                this.sizeBytes = codedInputStream.readUInt64();
                                this.bitField0 |= 8;
                                continue;
                            }
                            case 16: {
                                this.count = codedInputStream.readUInt64();
                                this.bitField0 |= 4;
                                continue;
                            }
                            case 10: {
                                this.name = codedInputStream.readBytes();
                                this.bitField0 |= 1;
                                continue;
                            }
                            // Tag 0 marks the end of input; it falls through to i = 1 and ends the
                            // loop.
                            case 0:
                        }
                        i = 1;
                    }
                    catch (InvalidProtocolBufferException parseException) {
                        // A protobuf parse error is turned into its underlying IOException where
                        // it has one.
                        throw parseException.unwrapIOException();
                    }
                }
                catch (Throwable throwable) {
                    // Values read before a failure stay in the builder, so onChanged runs before
                    // the throwable goes on.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
        }
        catch (Throwable thrown) {
            // sneakyThrow passes on checked throwables such as IOException without this method
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every oneof setter writes the shared oneofCase and oneofValue, so setting one member drops
     * whichever member was set before.
     */
    public final void setFlag21(boolean value) {
        this.oneofCase = 21;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setFlag12(boolean value) {
        this.oneofCase = 12;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setFlag13(boolean value) {
        this.oneofCase = 13;
        this.oneofValue = value;
        this.onChanged();
    }

    /**
     * enabled uses builder bit 33554432, which build turns into message bit 8388608.
     */
    public final void setEnabled(boolean value) {
        this.bitField0 |= 33554432;
        this.enabled = value;
        this.onChanged();
    }

    public final void setFlag14(boolean value) {
        this.oneofCase = 14;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setFlag15(boolean value) {
        this.oneofCase = 15;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setFlag16(boolean value) {
        this.oneofCase = 16;
        this.oneofValue = value;
        this.onChanged();
    }

    /**
     * Writes durationMs under bit 2; mergeFrom calls this for the message's bit 2.
     */
    public final void setStartTime(long value) {
        this.bitField0 |= 2;
        this.durationMs = value;
        this.onChanged();
    }

    public final void setOffset(long value) {
        this.bitField0 |= 16;
        this.offsetMs = value;
        this.onChanged();
    }

    public final void setEndTime(long value) {
        this.bitField0 |= 64;
        this.endTimeMs = value;
        this.onChanged();
    }

    public final void setSize(long value) {
        this.bitField0 |= 8;
        this.sizeBytes = value;
        this.onChanged();
    }

    /**
     * Writes startTimeMs under bit 32, separate from setStartTime, which writes durationMs.
     */
    public final void setStartTimeMs(long value) {
        this.bitField0 |= 32;
        this.startTimeMs = value;
        this.onChanged();
    }

    public final void setCount(long value) {
        this.bitField0 |= 4;
        this.count = value;
        this.onChanged();
    }

    /**
     * visible uses builder bit 16777216, which build turns into message bit 4194304.
     */
    public final void setVisible(boolean value) {
        this.bitField0 |= 16777216;
        this.visible = value;
        this.onChanged();
    }

    public final void setFlag17(boolean value) {
        this.oneofCase = 17;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setFlag18(boolean value) {
        this.oneofCase = 18;
        this.oneofValue = value;
        this.onChanged();
    }

    public final void setFlag22(boolean value) {
        this.oneofCase = 22;
        this.oneofValue = value;
        this.onChanged();
    }

    /**
     * Stores the enum's number rather than the enum, matching what parsing puts in oneofValue for
     * member 24.
     */
    public final void setCategory(EntryType type) {
        this.oneofCase = 24;
        this.oneofValue = type.number;
        this.onChanged();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable goes out unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
