/*
 * Protocol buffer builder for RepeatedEntriesMessage, holding a repeated EntryMessage field and an
 * enum field. mergeFromStream appends decoded entries and sets the enum, and buildResult creates
 * the message from this builder and then freezes the entry list. Bit 1 of bitFlags records that
 * entries is a private mutable copy.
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

public final class RepeatedEntriesBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitFlags;
    /**
     * Starts as the shared immutable empty list and is copied on the first add.
     */
    public List entries = Collections.EMPTY_LIST;
    public int code = 0;

    public final RepeatedEntriesMessage buildResult() {
        RepeatedEntriesMessage result = new RepeatedEntriesMessage(this);
        // Wrapping the list as unmodifiable and clearing bit 1 means a later add copies it again
        // instead of writing into the frozen list.
        if ((this.bitFlags & 1) != 0) {
            this.entries = Collections.unmodifiableList(this.entries);
            // ANDing with -2 clears only the lowest bit; for example, flags 3 becomes 2.
            this.bitFlags &= -2;
        }
        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 length-delimited (1*8+2), and tag 16 is field 2 as
                            // a varint (2*8+0).
                            if (tag == 10) {
                                EntryMessage entry = (EntryMessage) (Object) codedInputStream.readMessage(EntryMessage.PARSER, extensionRegistryLite);
                                // Copy the list before the first add so it is mutable.
                                if ((this.bitFlags & 1) == 0) {
                                    this.entries = new ArrayList(this.entries);
                                    this.bitFlags |= 1;
                                }
                                // Entries keep their wire order, and every occurrence of the field
                                // is added.
                                this.entries.add(entry);
                                continue;
                            }
                            if (tag == 16) {
                                this.code = codedInputStream.readEnum();
                                continue;
                            }
                            // Unknown fields are kept as unknown data, and a false result ends the
                            // loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e2) {
                        throw e2.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Change listeners are notified even when parsing fails partway.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
