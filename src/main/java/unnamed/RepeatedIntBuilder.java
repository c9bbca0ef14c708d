/*
 * Protobuf builder for a message with one repeated enum field, field 1, kept as a list of Integer.
 * readFrom accepts both the unpacked wire form (tag 8) and the packed form (tag 10), and
 * buildMessage hands the list to the new message. Bit 0 of bitField marks values as this builder's
 * own mutable copy: ensureValuesMutable sets it, and buildMessage clears it after wrapping the
 * list as unmodifiable.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RepeatedIntBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    /**
     * Starts as the shared immutable empty list, which is replaced by a copy before the first add.
     */
    public List values = Collections.EMPTY_LIST;

    /**
     * Clearing bit 0 makes the next add copy the list first, so the unmodifiable list given out
     * here is not changed by later builder edits.
     */
    public final RepeatedIntMessage buildMessage() {
        RepeatedIntMessage message = new RepeatedIntMessage(this);
        if ((this.bitField & 1) != 0) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField &= -2;
        }
        onBuilt();
        return message;
    }

    public final void ensureValuesMutable() {
        if ((this.bitField & 1) == 0) {
            this.values = new ArrayList(this.values);
            this.bitField |= 1;
        }
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // getClass() serves as a null check: a null registry throws NullPointerException before
        // anything is read.
        extensionRegistryLite.getClass();
        boolean z = false;
        while (!z) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    // readTag returns 0 at the end of input, which ends the loop.
                    if (tag != 0) {
                        if (tag == 8) {
                            int value = codedInputStream.readEnum();
                            ensureValuesMutable();
                            this.values.add(Integer.valueOf(value));
                            continue;
                        }
                        if (tag == 10) {
                            // Packed encoding: read values until the pushed limit is reached.
                            int oldLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            // For example, a length of 3 followed by the bytes 01 02 03 adds 1, 2
                            // and 3, since each value fits in one varint byte.
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                int value2 = codedInputStream.readEnum();
                                ensureValuesMutable();
                                this.values.add(Integer.valueOf(value2));
                            }
                            // Restores the outer limit, so reading continues after the packed
                            // block.
                            codedInputStream.popLimit(oldLimit);
                            continue;
                        }
                        // Other tags go to parseUnknownField; a false result ends the loop in the
                        // same way as tag 0.
                        if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            continue;
                        }
                    }
                    z = true;
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                onChanged();
                throw th;
            }
        }
        onChanged();
    }
}
