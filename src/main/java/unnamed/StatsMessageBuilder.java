/*
 * Protobuf builder for Slot8Message with five sint64 timing fields, a finished flag and two list
 * fields. Setters, mergeFrom and mergeFromStream all record presence in bitField0 and call
 * onChanged so a parent builder learns of the edit; buildMessage then copies only present fields
 * into a new message and remaps the bits. The builder's bits are 1 startTime, 2 endTime, 4
 * lastUpdate, 8 duration, 16 offset, 0x20 and 0x40 the two lists, 0x80 finished.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StatsMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

    /**
     * A field counts as set only when its bit is on, whatever its stored value.
     */
    public int bitField0;
    public long startTime;
    public long endTime;
    public long lastUpdate;
    public long duration;
    public long offset;
    public boolean finished;

    public StatsMessageBuilder() {
        Slot8Message.emptyFirstList();
        Slot8Message.emptySecondList();
    }

    public final void mergeFrom(Slot8Message message1) {
        // Merging the default instance changes nothing, since it has no fields set.
        if(message1 == Slot8Message.DEFAULT_INSTANCE) {
            return;
        }
        // The message uses the same low five bits as the builder for its scalar fields, and each
        // copy goes through a setter, so the field is marked present here too.
        int bits = message1.bitField;
        if((bits & 1) != 0) {
            this.setStartTime(message1.startTime);
        }
        if((message1.bitField & 2) != 0) {
            this.setEndTime(message1.endTime);
        }
        if((message1.bitField & 4) != 0) {
            this.setLastUpdate(message1.lastUpdate);
        }
        if((message1.bitField & 8) != 0) {
            this.setDuration(message1.duration);
        }
        if((message1.bitField & 16) != 0) {
            this.setOffset(message1.offset);
        }
        // merging the list fields is unsupported
        throw null;
    }

    public final void setStartTime(long v) {
        // Each setter marks presence, stores the value and notifies; setting 0 still marks the
        // field present.
        this.bitField0 |= 1;
        this.startTime = v;
        this.onChanged();
    }

    public final void setEndTime(long v) {
        this.bitField0 |= 2;
        this.endTime = v;
        this.onChanged();
    }

    public final void setLastUpdate(long v) {
        this.bitField0 |= 4;
        this.lastUpdate = v;
        this.onChanged();
    }

    public final void setDuration(long v) {
        this.bitField0 |= 8;
        this.duration = v;
        this.onChanged();
    }

    public final void setOffset(long v) {
        this.bitField0 |= 16;
        this.offset = v;
        this.onChanged();
    }

    public final void setFinished(boolean z) {
        // finished uses bit 0x80 here but 0x20 in the built message.
        this.bitField0 |= 0x80;
        this.finished = z;
        this.onChanged();
    }

    public final void ensureFirstList() {
        // The bit records that the list was prepared, so repeated calls prepare it only once.
        if(((this.bitField0 & 0x20) == 0)) {
            Slot8Message.copyFirstList(null);
            this.bitField0 |= 0x20;
        }
    }

    public final void ensureSecondList() {
        if(((this.bitField0 & 0x40) == 0)) {
            Slot8Message.copySecondList(null);
            this.bitField0 |= 0x40;
        }
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            // Fails with NullPointerException on a null registry before anything is read.
            registry.getClass();
            boolean done = false;
            while(!done) {
                try {
                    try {
                        // A tag is field number × 8 plus wire type; readTag returns 0 at end of
                        // input, which ends the loop.
                        int tag = stream.readTag();
                        switch(tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // 8 is field 1 as a varint, decoded with zigzag so small negatives
                            // stay short; 16 to 40 are fields 2 to 5 the same way.
                            case 8: {
                                this.startTime = stream.readSInt64();
                                this.bitField0 |= 1;
                                break;
                            }
                            case 16: {
                                this.endTime = stream.readSInt64();
                                this.bitField0 |= 2;
                                break;
                            }
                            case 24: {
                                this.lastUpdate = stream.readSInt64();
                                this.bitField0 |= 4;
                                break;
                            }
                            case 32: {
                                this.duration = stream.readSInt64();
                                this.bitField0 |= 8;
                                break;
                            }
                            case 40: {
                                this.offset = stream.readSInt64();
                                this.bitField0 |= 16;
                                break;
                            }
                            // Field 6 may arrive unpacked as 48 (wire type 0) or packed as 50
                            // (wire type 2); field 7 likewise as 56 or 58.
                            case 48: {
                                stream.readSInt64();
                                this.ensureFirstList();
                                // list values are not stored
                                throw null;
                            }
                            case 50: {
                                // The packed length becomes a read limit so only this field's
                                // bytes are consumed; an empty packed field pops the limit and
                                // parsing continues.
                                int limit = stream.pushLimit(stream.readRawVarint32());
                                this.ensureFirstList();
                                if(stream.getBytesUntilLimit() <= 0) {
                                    stream.popLimit(limit);
                                    break;
                                }
                                stream.readSInt64();
                                throw null;
                            }
                            case 56: {
                                stream.readSInt64();
                                this.ensureSecondList();
                                throw null;
                            }
                            case 58: {
                                int limit = stream.pushLimit(stream.readRawVarint32());
                                this.ensureSecondList();
                                if(stream.getBytesUntilLimit() <= 0) {
                                    stream.popLimit(limit);
                                    break;
                                }
                                stream.readSInt64();
                                throw null;
                            }
                            case 64: {
                                // 64 is field 8, a varint bool.
                                this.finished = stream.readBool();
                                this.bitField0 |= 0x80;
                                break;
                            }
                            default: {
                                // Unknown fields go to the superclass; a false return, such as on
                                // an end-group tag, stops parsing.
                                if(!super.parseUnknownField(stream, registry, tag)) {
                                    done = true;
                                }
                            }
                        }
                    }
                    catch(InvalidProtocolBufferException invalidProtocolException) {
                        // Unwraps to the underlying IO cause where there is one.
                        throw invalidProtocolException.unwrapException();
                    }
                }
                catch(Throwable e) {
                    // onChanged runs even on failure, so fields read before the error stay in the
                    // builder and are reported.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        }
        catch(Throwable thrown) {
            // Rethrows IOException and similar checked exceptions unchecked, since the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final Slot8Message buildMessage() {
        Slot8Message message0 = new Slot8Message(this);
        int v = this.bitField0;
        int v2;
        // v2 collects the message's own presence bits, built from the builder's bits.
        if((v & 1) != 0) {
            message0.startTime = this.startTime;
            v2 = 1;
        }
        else {
            v2 = 0;
        }
        if((v & 2) != 0) {
            message0.endTime = this.endTime;
            v2 |= 2;
        }
        if((v & 4) != 0) {
            message0.lastUpdate = this.lastUpdate;
            v2 |= 4;
        }
        if((v & 8) != 0) {
            message0.duration = this.duration;
            v2 |= 8;
        }
        if((v & 16) != 0) {
            message0.offset = this.offset;
            v2 |= 16;
        }
        if((v & 0x20) != 0) {
            throw null;
        }
        if((v & 0x40) != 0) {
            throw null;
        }
        // Builder bit 0x80 becomes message bit 0x20 because the message's bits skip the two list
        // bits; e.g. builder bits 0x81 yield message bits 0x21.
        if((v & 0x80) != 0) {
            message0.finished = this.finished;
            v2 |= 0x20;
        }
        message0.bitField = v2;
        this.onBuilt();
        return message0;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
