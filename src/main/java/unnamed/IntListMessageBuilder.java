/*
 * Protobuf builder for Slot16Message with an int field, a boolean field and two repeated int
 * lists. It is filled by setters, by merging another message or by reading the wire format, and
 * buildMessage freezes it into a message. bitField0 is the shared state: bits 1 and 2 record which
 * scalars are set, while bits 4 and 8 record that values and extraValues are private mutable
 * copies owned by this builder. Every append first calls the matching ensure method, and
 * buildMessage clears those bits after freezing the lists, so a later append copies again instead
 * of changing the built message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

public final class IntListMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0;
    public int intValue;
    public boolean flag;
    public Internal.IntList values = Slot16Message.emptyValues();
    public Internal.IntList extraValues = Slot16Message.emptyExtraValues();

    public final Slot16Message buildMessage() {
        Slot16Message result = new Slot16Message(this);
        // to collects only presence bits 1 and 2 for the message, and the list bits stay inside
        // the builder. Example: bitField0 = 0b1011 gives to = 0b0011.
        int bits = this.bitField0;
        int to = 0;

        if ((bits & 1) != 0) {
            result.intValue = this.intValue;
            to = 1;
        }

        if ((bits & 2) != 0) {
            result.flag = this.flag;
            to |= 2;
        }

        if ((bits & 4) != 0) {
            ((ProtoListBase) this.values).makeImmutable();
            bits = this.bitField0 & -5;
            this.bitField0 = bits;
        }

        result.values = this.values;

        // Same freezing for extraValues with bit 8 (-9 is ~8).
        if ((bits & 8) != 0) {
            ((ProtoListBase) this.extraValues).makeImmutable();
            this.bitField0 &= -9;
        }

        result.extraValues = this.extraValues;
        result.bitField0 = to;
        this.onBuilt();
        return result;
    }

    public final void ensureValuesMutable() {
        // Copies only while bit 4 is clear, when the list may be shared with a message or be the
        // empty default; once copied, later calls do nothing.
        if ((this.bitField0 & 4) == 0) {
            this.values = Slot16Message.mutableValuesCopy(this.values);
            this.bitField0 |= 4;
        }
    }

    public final void ensureExtraValuesMutable() {
        if ((this.bitField0 & 8) == 0) {
            this.extraValues = Slot16Message.mutableExtraValuesCopy(this.extraValues);
            this.bitField0 |= 8;
        }
    }

    public final void mergeFromMessage(Slot16Message message) {
        // Merging the default instance changes nothing, so it returns without marking the builder
        // changed.
        if (message == Slot16Message.DEFAULT) {
            return;
        }

        if ((message.bitField0 & 1) != 0) {
            this.setIntValue(message.intValue);
        }

        if ((message.bitField0 & 2) != 0) {
            this.setFlag(message.flag);
        }

        // Repeated fields are appended, never replaced. An empty builder list adopts the incoming
        // list object and clears bit 4, so that list is copied before any append.
        if (!message.values.isEmpty()) {
            if (this.values.isEmpty()) {
                this.values = message.values;
                this.bitField0 &= -5;
            } else {
                this.ensureValuesMutable();
                ((ProtoIntList) this.values).addAll(message.values);
            }

            this.onChanged();
        }

        if (!message.extraValues.isEmpty()) {
            if (this.extraValues.isEmpty()) {
                this.extraValues = message.extraValues;
                this.bitField0 &= -9;
            } else {
                this.ensureExtraValuesMutable();
                ((ProtoIntList) this.extraValues).addAll(message.extraValues);
            }

            this.onChanged();
        }

        // Unknown fields of the merged message are kept alongside this builder's own.
        IntListMessageBuilder unused = (IntListMessageBuilder) super.mergeUnknownFields(message.unknownFields());
        this.onChanged();
    }


    /**
     * Presence is recorded in bit 1, so buildMessage carries the value even when it is 0.
     */
    public final void setIntValue(int value) {
        this.bitField0 |= 1;
        this.intValue = value;
        this.onChanged();
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) throws IOException {
        // Throws NullPointerException for a null registry before anything is read.
        registry.getClass();
        boolean done = false;

        try {
            while (!done) {

                try {
                    // A tag is (field number << 3) | wire type. 8 and 16 are fields 1 and 2 as
                    // varints, 24 and 32 are single elements of fields 3 and 4, and 26 and 34 are
                    // packed runs of those fields. Tag 0 ends the input.
                    int tag = stream.readTag();
                    if (tag != 0) {
                        int limit;
                        if (tag != 8) {
                            if (tag != 16) {
                                if (tag == 24) {
                                    limit = stream.readInt32();
                                    this.ensureValuesMutable();
                                    ((ProtoIntList) this.values).addInt(limit);
                                    continue;
                                }

                                if (tag == 26) {
                                    // pushLimit confines reads to the packed run's byte length,
                                    // the loop adds varints until that length is used up, and
                                    // popLimit restores the outer limit. Example: length 3 with
                                    // bytes 01 02 03 appends 1, 2 and 3.
                                    limit = stream.pushLimit(stream.readRawVarint32());
                                    this.ensureValuesMutable();

                                    while (stream.getBytesUntilLimit() > 0) {
                                        ((ProtoIntList) this.values).addInt(stream.readInt32());
                                    }

                                    stream.popLimit(limit);
                                    continue;
                                }

                                if (tag == 32) {
                                    limit = stream.readInt32();
                                    this.ensureExtraValuesMutable();
                                    ((ProtoIntList) this.extraValues).addInt(limit);
                                    continue;
                                }

                                if (tag == 34) {
                                    limit = stream.pushLimit(stream.readRawVarint32());
                                    this.ensureExtraValuesMutable();

                                    while (stream.getBytesUntilLimit() > 0) {
                                        ((ProtoIntList) this.extraValues).addInt(stream.readInt32());
                                    }

                                    stream.popLimit(limit);
                                    continue;
                                }

                                // Unknown tags are stored by the superclass; it returns false for
                                // an end-group tag, which stops parsing.
                                if (!super.parseUnknownField(stream, registry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.flag = stream.readBool();
                                this.bitField0 |= 2;
                            }
                        } else {
                            // Scalars are set directly here rather than through the setters, and
                            // onChanged runs once in the finally block instead.
                            this.intValue = stream.readInt32();
                            this.bitField0 |= 1;
                        }
                        continue;
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the underlying IOException when the parse error
                    // wraps one.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // Runs even when parsing fails, so fields read before the error stay in the builder
            // and it is still marked changed.
            onChanged();
        }
    }

    /**
     * Bit 2 marks the flag as set, so false is still carried into the built message.
     */
    public final void setFlag(boolean value) {
        this.bitField0 |= 2;
        this.flag = value;
        this.onChanged();
    }

}
