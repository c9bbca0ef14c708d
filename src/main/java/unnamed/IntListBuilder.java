/*
 * A protobuf builder holding a repeated enum field, stored as Integer values, and one boolean
 * flag; mergeFrom fills them and buildMessage turns them into an IntListMessage. Bit 0 of
 * bitField0 marks that items is this builder's own mutable ArrayList. ensureItemsMutable copies
 * the list and sets the bit before the first add. buildMessage makes the list unmodifiable and
 * clears the bit, so a later add copies again and does not change a built message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class IntListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0;
    public boolean flag = false;
    /**
     * Starts as the shared immutable empty list; nothing may be added before ensureItemsMutable
     * replaces it.
     */
    public List items = Collections.EMPTY_LIST;

    public final IntListMessage buildMessage() {
        IntListMessage n;
        n = new IntListMessage(this);
        if ((this.bitField0 & 1) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            // -2 has every bit set except bit 0, so only the mutability bit is cleared.
            this.bitField0 &= -2;
        }

        this.onBuilt();
        return n;
    }

    public final void ensureItemsMutable() {
        if ((this.bitField0 & 1) == 0) {
            this.items = new ArrayList(this.items);
            this.bitField0 |= 1;
        }

    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // A null registry throws NullPointerException before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;

            while (!done) {
                try {
                    try {
                        // Tags are field << 3 | wire type. 0 ends the input; 8 is field 1 as a
                        // single varint; 10 is field 1 packed and length-delimited; 16 is field 2
                        // as a varint bool.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 10) {
                                    if (tag == 16) {
                                        this.flag = codedInputStream.readBool();
                                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // Packed repeated field
                                    int length = codedInputStream.readRawVarint32();
                                    // pushLimit bounds reading to the packed payload: a length of
                                    // 3 holding one-byte varints yields three values. popLimit
                                    // then restores the outer limit.
                                    int oldLimit = codedInputStream.pushLimit(length);

                                    while (codedInputStream.getBytesUntilLimit() > 0) {
                                        int value = codedInputStream.readEnum();
                                        this.ensureItemsMutable();
                                        this.items.add(value);
                                    }

                                    codedInputStream.popLimit(oldLimit);
                                }
                            } else {
                                int value = codedInputStream.readEnum();
                                this.ensureItemsMutable();
                                this.items.add(value);
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows the underlying IOException when the parse
                        // error wraps one, otherwise the parse error itself.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure as well, so a parent builder is notified of the
                    // fields merged before the error, which stay in this builder.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }

    }

    /**
     * Uses an erased generic cast to rethrow any checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
