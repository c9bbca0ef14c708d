/*
 * Collects the repeated EntryMessage values read from field 1 of the wire input, and builds them
 * into an EntryListMessage. Bit 0 of bitField records that items is a mutable ArrayList owned by
 * this builder. parseFrom copies the list before its first add. buildPartial freezes the list and
 * clears the bit, so a later add copies it again. onChanged runs after parsing, whether the parse
 * succeeds or fails.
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

public final class ListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    public List items = Collections.emptyList();

    public final EntryListMessage buildPartial() {
        EntryListMessage message = new EntryListMessage(this);
        // When the builder owns a mutable list, the list is wrapped as unmodifiable and bit 0 is
        // cleared (-2 equals ~1). A later parse then copies the list instead of adding to this
        // one.
        if ((this.bitField & 1) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        onBuilt();
        return message;
    }

    public final void parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException at once if no registry is passed.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // A tag of 0 means the input has ended.
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10.
                            if (tag == 10) {
                                EntryMessage entry = (EntryMessage) codedInputStream.readMessage(EntryMessage.PARSER, extensionRegistryLite);
                                // Copy-on-write: items may be the immutable empty list or a frozen
                                // list, so it is copied once before the first add.
                                if ((this.bitField & 1) == 0) {
                                    this.items = new ArrayList(this.items);
                                    this.bitField |= 1;
                                }
                                this.items.add(entry);
                                continue;
                            }
                            // The superclass keeps unrecognized fields. It returns false on an
                            // end-group tag, which ends the loop just as tag 0 does.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException returns the underlying IOException when the parse
                        // exception wrapped one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
