/*
 * Builder for Slot9Message with five fixed32 ints, two repeated fixed32 id lists and a boolean.
 * Each scalar has a presence bit in bitField, set by its setter or by readFrom. Bits 32 and 64
 * instead mark a list as a private mutable copy. buildPartial maps the builder's bits onto the
 * message's layout and freezes any owned list before sharing it. mergeFrom copies only the present
 * fields of another message, and readFrom decodes the wire format, accepting both packed and
 * unpacked lists.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SettingsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bits 1, 2, 4, 8 and 16 mark width, height, depth, left and top as present; 32 and 64 mark
     * primaryIds and secondaryIds as owned mutable lists; 128 marks enabled.
     */
    public int bitField;
    public boolean enabled;
    public int height;
    public int depth;
    public int left;
    public Internal.IntList primaryIds = Slot9Message.emptyPrimary();
    public Internal.IntList secondaryIds = Slot9Message.emptySecondary();
    public int top;
    public int width;

    public final Slot9Message buildPartial() {
        Slot9Message slot9Message = new Slot9Message(this);
        // The bits are copied first because the list branches below clear bits 32 and 64 on this
        // builder, while the enabled check still needs the original value.
        int builderBits = this.bitField;
        int messageBits;
        if ((builderBits & 1) != 0) {
            slot9Message.width = this.width;
            messageBits = 1;
        } else {
            messageBits = 0;
        }
        if ((builderBits & 2) != 0) {
            slot9Message.height = this.height;
            messageBits |= 2;
        }
        if ((builderBits & 4) != 0) {
            slot9Message.depth = this.depth;
            messageBits |= 4;
        }
        if ((builderBits & 8) != 0) {
            slot9Message.left = this.left;
            messageBits |= 8;
        }
        if ((builderBits & 16) != 0) {
            slot9Message.top = this.top;
            messageBits |= 16;
        }
        // An owned list is frozen and handed to the message. Clearing bit 32 makes the next edit
        // copy the list instead of changing the message's copy.
        if ((builderBits & 32) != 0) {
            ((FreezableList) this.primaryIds).makeImmutable();
            this.bitField &= -33;
        }
        // Lists are assigned whether or not they were edited, so an untouched builder shares the
        // empty default list.
        slot9Message.primaryIds = this.primaryIds;
        if ((builderBits & 64) != 0) {
            ((FreezableList) this.secondaryIds).makeImmutable();
            this.bitField &= -65;
        }
        slot9Message.secondaryIds = this.secondaryIds;
        if ((builderBits & 128) != 0) {
            slot9Message.enabled = this.enabled;
            // The message keeps enabled at bit 32 while the builder uses 128, because the message
            // has no bits for the lists. For example, builder bits 1|128 = 129 become message bits
            // 1|32 = 33.
            messageBits |= 32;
        }
        slot9Message.bitField = messageBits;
        onBuilt();
        return slot9Message;
    }

    /**
     * The list is copied on the first write, so a list shared with a message or the default is
     * never changed in place.
     */
    public final void ensurePrimaryIdsIsMutable() {
        if ((this.bitField & 32) == 0) {
            this.primaryIds = Slot9Message.makeMutablePrimary(this.primaryIds);
            this.bitField |= 32;
        }
    }

    public final void ensureSecondaryIdsIsMutable() {
        if ((this.bitField & 64) == 0) {
            this.secondaryIds = Slot9Message.makeMutableSecondary(this.secondaryIds);
            this.bitField |= 64;
        }
    }

    public final void mergeFrom(Slot9Message slot9Message) {
        // Merging the default instance changes nothing, so the method returns before onChanged.
        if (slot9Message == Slot9Message.DEFAULT_INSTANCE) {
            return;
        }
        if ((slot9Message.bitField & 1) != 0) {
            setWidth(slot9Message.width);
        }
        if ((slot9Message.bitField & 2) != 0) {
            setHeight(slot9Message.height);
        }
        if ((slot9Message.bitField & 4) != 0) {
            setDepth(slot9Message.depth);
        }
        if ((slot9Message.bitField & 8) != 0) {
            setLeft(slot9Message.left);
        }
        if ((slot9Message.bitField & 16) != 0) {
            setTop(slot9Message.top);
        }
        // A non-empty incoming list is taken by reference when this list is empty, with bit 32
        // cleared so a later edit copies it. Otherwise its values are appended after this
        // builder's own.
        if (!slot9Message.primaryIds.isEmpty()) {
            if (this.primaryIds.isEmpty()) {
                this.primaryIds = slot9Message.primaryIds;
                this.bitField &= -33;
            } else {
                ensurePrimaryIdsIsMutable();
                ((RolloutLogEventData) this.primaryIds).addAll(slot9Message.primaryIds);
            }
            onChanged();
        }
        // Same rule as primaryIds, using bit 64.
        if (!slot9Message.secondaryIds.isEmpty()) {
            if (this.secondaryIds.isEmpty()) {
                this.secondaryIds = slot9Message.secondaryIds;
                this.bitField &= -65;
            } else {
                ensureSecondaryIdsIsMutable();
                ((RolloutLogEventData) this.secondaryIds).addAll(slot9Message.secondaryIds);
            }
            onChanged();
        }
        // In the message, bit 32 is enabled, matching the remap in buildPartial.
        if ((slot9Message.bitField & 32) != 0) {
            setEnabled(slot9Message.enabled);
        }
        mergeUnknownFields(slot9Message.unknownFieldSet());
        onChanged();
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // Calling getClass throws NullPointerException for a null registry before reading starts.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A tag is the field number shifted left by 3 plus the wire type, and 13 =
                        // 1<<3|5 is field 1 as fixed32. Fields 1 to 5 therefore arrive as tags 13,
                        // 21, 29, 37 and 45.
                        case 13:
                            this.width = codedInputStream.readFixed32();
                            this.bitField |= 1;
                            break;
                        case 21:
                            this.height = codedInputStream.readFixed32();
                            this.bitField |= 2;
                            break;
                        case 29:
                            this.depth = codedInputStream.readFixed32();
                            this.bitField |= 4;
                            break;
                        case 37:
                            this.left = codedInputStream.readFixed32();
                            this.bitField |= 8;
                            break;
                        case 45:
                            this.top = codedInputStream.readFixed32();
                            this.bitField |= 16;
                            break;
                        // Tag 50 is field 6 packed: a varint byte length, then fixed32 values read
                        // until the pushed limit is used up. For example, a length of 8 yields two
                        // ids.
                        case 50:
                            int primaryLength = codedInputStream.readRawVarint32();
                            int primaryLimit = codedInputStream.pushLimit(primaryLength);
                            ensurePrimaryIdsIsMutable();
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ((RolloutLogEventData) this.primaryIds).add(codedInputStream.readFixed32());
                            }
                            // Restores the enclosing limit so reading continues with the rest of
                            // the message.
                            codedInputStream.popLimit(primaryLimit);
                            break;
                        // Tag 53 is field 6 as a single unpacked fixed32. The packed and unpacked
                        // forms append to the same list, in the order they appear.
                        case 53:
                            int primaryValue = codedInputStream.readFixed32();
                            ensurePrimaryIdsIsMutable();
                            ((RolloutLogEventData) this.primaryIds).add(primaryValue);
                            break;
                        // Field 7 follows the same scheme: tag 58 is packed and tag 61 is a single
                        // value.
                        case 58:
                            int secondaryLength = codedInputStream.readRawVarint32();
                            int secondaryLimit = codedInputStream.pushLimit(secondaryLength);
                            ensureSecondaryIdsIsMutable();
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                ((RolloutLogEventData) this.secondaryIds).add(codedInputStream.readFixed32());
                            }
                            codedInputStream.popLimit(secondaryLimit);
                            break;
                        case 61:
                            int secondaryValue = codedInputStream.readFixed32();
                            ensureSecondaryIdsIsMutable();
                            ((RolloutLogEventData) this.secondaryIds).add(secondaryValue);
                            break;
                        // Tag 64 is field 8, a varint boolean.
                        case 64:
                            this.enabled = codedInputStream.readBool();
                            this.bitField |= 128;
                            break;
                        default:
                            // A false return from parseUnknownField ends this message the same way
                            // tag 0 does.
                            if (parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable e) {
                // onChanged runs before rethrowing, so values already read are reported even
                // though parsing failed.
                onChanged();
                throw e;
            }
        }
        onChanged();
    }

    /**
     * Each setter stores the value, sets its presence bit so buildPartial and mergeFrom treat the
     * field as present, and calls onChanged.
     */
    public final void setDepth(int depth) {
        this.depth = depth;
        this.bitField |= 4;
        onChanged();
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.bitField |= 128;
        onChanged();
    }

    public final void setHeight(int height) {
        this.height = height;
        this.bitField |= 2;
        onChanged();
    }

    public final void setLeft(int left) {
        this.left = left;
        this.bitField |= 8;
        onChanged();
    }

    public final void setTop(int top) {
        this.top = top;
        this.bitField |= 16;
        onChanged();
    }

    public final void setWidth(int width) {
        this.width = width;
        this.bitField |= 1;
        onChanged();
    }
}
