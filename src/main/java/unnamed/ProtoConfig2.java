/*
 * Protocol buffer message with two int32 fields, a three-value enum, a nested Details message, a
 * fifth int32 and two repeated fields of this same message type. The parsing constructor reads
 * tags until end of input, sets a presence bit for each singular field it meets, and keeps
 * unrecognised tags and enum numbers as unknown fields. getSerializedSize and writeTo emit only
 * fields whose presence bit is set, plus every list element and the unknown fields. The size and
 * the isInitialized verdict are both memoized on first use.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;

public final class ProtoConfig2 extends AbstractSerialBase {
    public static final ProtoParser PARSER = new ProtoParser(1);
    public static final ProtoConfig2 DEFAULT_INSTANCE = new ProtoConfig2();
    /**
     * -1 means not yet computed; 1 and 0 cache a true or false verdict from isInitialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; afterwards the cached size is returned, so the
     * message must not change once it has been measured.
     */
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet unknownFields;
    public TriState status;
    public List items;
    public int firstNumber;
    public List entries;
    /**
     * Presence bits: 1 firstNumber, 2 secondNumber, 4 status, 8 details, 16 extra. The lists have
     * no bit; their sizes tell whether they hold anything.
     */
    public int bitField0;
    public Details details;
    public int extra;
    public int secondNumber;

    public ProtoConfig2(ProtoReader input, ExtensionRegistry registry) throws ParseFailure {
        firstNumber = 0;
        secondNumber = 0;
        TriState trueState = TriState.TRUE;
        status = trueState;
        details = Details.DEFAULT_INSTANCE;
        extra = 0;
        // Both lists start as the shared empty list and get their own ArrayList only when their
        // first element arrives.
        entries = items = Collections.EMPTY_LIST;

        UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
        ProtoWriter output = ProtoWriter.newInstance(unknownFieldSetBuilder, 1);
        // Local bits 32 and 64 record whether items or entries has been given its own mutable list
        // during this parse.
        int mutable_bitField0_ = 0;
        boolean done = false;

        try {
            while (!done) {
                // A tag is the field number shifted left by 3 or-ed with the wire type, so 8, 16,
                // 24 and 40 are varint fields 1, 2, 3 and 5, 34, 50 and 58 are length-delimited
                // fields 4, 6 and 7, and 0 means end of input.
                int readTag = input.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 8) {
                    this.bitField0 |= 1;
                    this.firstNumber = input.readInt32();
                } else if (readTag == 16) {
                    this.bitField0 |= 2;
                    this.secondNumber = input.readInt32();
                } else if (readTag == 24) {
                    int readEnum = input.readInt32();
                    // Numbers 0, 1 and 2 map to TRUE, FALSE and NULL; any other number, for
                    // example 7, gives null and is routed to the unknown fields below.
                    TriState forNumber2 = readEnum != 0 ? readEnum != 1 ? readEnum != 2 ? null : TriState.NULL : TriState.FALSE : trueState;
                    if (forNumber2 == null) {
                        // Unrecognized enum values are kept as unknown fields
                        output.writeRawVarint32(readTag);
                        output.writeRawVarint32(readEnum);
                    } else {
                        this.bitField0 |= 4;
                        this.status = forNumber2;
                    }
                } else if (readTag == 34) {
                    DetailsBuilder subBuilder = null;
                    // A repeated field 4 merges into the Details already read instead of replacing
                    // it.
                    if ((this.bitField0 & 8) == 8) {
                        subBuilder = Details.newBuilder(this.details);
                    }
                    Details details1 = (Details) input.readMessage(Details.PARSER, registry);
                    this.details = details1;
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(details1);
                        this.details = subBuilder.buildPartial();
                    }
                    this.bitField0 |= 8;
                } else if (readTag == 40) {
                    this.bitField0 |= 16;
                    this.extra = input.readInt32();
                } else if (readTag == 50) {
                    if ((mutable_bitField0_ & 32) != 32) {
                        this.items = new ArrayList();
                        mutable_bitField0_ |= 32;
                    }
                    // Each element is parsed with this class's own parser, so items and entries
                    // hold ProtoConfig2 messages.
                    this.items.add(input.readMessage(PARSER, registry));
                } else if (readTag == 58) {
                    if ((mutable_bitField0_ & 64) != 64) {
                        this.entries = new ArrayList();
                        mutable_bitField0_ |= 64;
                    }
                    this.entries.add(input.readMessage(PARSER, registry));
                } else if (!input.skipField(readTag, output)) {
                    done = true;
                }
            }
        } catch (ParseFailure e) {
            // The partly filled message is attached so the catcher can see what was read before
            // the failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e2) {
            // Other I/O errors are rewrapped as ParseFailure carrying the partial message as well.
            ParseFailure parseFailure = new ParseFailure(e2.getMessage());
            parseFailure.unfinishedMessage = this;
            throw parseFailure;
        } finally {
            // Runs on success and failure alike, so the lists are made read-only and the final
            // unknownFields is always assigned.
            if ((mutable_bitField0_ & 32) == 32) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutable_bitField0_ & 64) == 64) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            try {
                // Flushing pushes buffered unknown-field bytes into the builder before it is
                // built; a flush error is ignored.
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
            }
        }
    }

    static {
        // The default instance gets the same values as the parsing constructor starts with, and no
        // presence bits.
        DEFAULT_INSTANCE.firstNumber = 0;
        DEFAULT_INSTANCE.secondNumber = 0;
        DEFAULT_INSTANCE.status = TriState.TRUE;
        DEFAULT_INSTANCE.details = Details.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.extra = 0;
        DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.entries = Collections.EMPTY_LIST;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // For example, with only firstNumber = 5 present, the size is one tag byte plus one varint
        // byte, 2, plus the unknown fields' size.
        int computeInt32Size = (this.bitField0 & 1) == 1 ? ProtoWriter.computeInt32Size(1, this.firstNumber) : 0;
        if ((this.bitField0 & 2) == 2) {
            computeInt32Size += ProtoWriter.computeInt32Size(2, this.secondNumber);
        }
        if ((this.bitField0 & 4) == 4) {
            computeInt32Size += ProtoWriter.computeEnumSize(3, this.status.number);
        }
        if ((this.bitField0 & 8) == 8) {
            computeInt32Size += ProtoWriter.computeMessageSize(4, this.details);
        }
        if ((this.bitField0 & 16) == 16) {
            computeInt32Size += ProtoWriter.computeInt32Size(5, this.extra);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            computeInt32Size += ProtoWriter.computeMessageSize(6, (MessageLite) this.items.get(i2));
        }
        for (int i3 = 0; i3 < this.entries.size(); i3++) {
            computeInt32Size += ProtoWriter.computeMessageSize(7, (MessageLite) this.entries.get(i3));
        }
        int serializedSize = unknownFields.size() + computeInt32Size;
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    public ProtoConfig2() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public ProtoConfig2(ProtoConfig2Builder builder) {
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        return ProtoConfig2Builder.newBuilder();
    }

    @Override
    public final AbstractMessageBuilder toBuilder() {
        ProtoConfig2Builder builder = ProtoConfig2Builder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        // Computes and caches this message's size, and those of its nested messages, before
        // anything is written.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.firstNumber);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.secondNumber);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeEnum(3, this.status.number);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeMessage(4, this.details);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeInt32(5, this.extra);
        }
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(6, (MessageLite) this.items.get(i));
        }
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            output.writeMessage(7, (MessageLite) this.entries.get(i2));
        }
        output.writeUnknownFields(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Details is checked only when present; each list element is cast to ProtoConfig2 and
        // checked in turn, and the first failure caches false.
        if ((this.bitField0 & 8) != 8 || this.details.isInitialized()) {
            for (int i = 0; i < this.items.size(); i++) {
                if (!((ProtoConfig2) this.items.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i2 = 0; i2 < this.entries.size(); i2++) {
                if (!((ProtoConfig2) this.entries.get(i2)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }
}
