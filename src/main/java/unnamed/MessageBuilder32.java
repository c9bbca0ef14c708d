/*
 * Protocol buffer builder for an EntryList: readFrom sets a string name from field 1 and appends
 * ListEntry messages from field 2, and buildMessage creates the message and freezes the item list.
 * Bit 0 of bitField records whether items is this builder's own ArrayList; the first appended
 * entry copies the list and sets it, and a build clears it, so later appends copy again instead of
 * writing into the frozen list.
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

public final class MessageBuilder32 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    public String name = "";
    public List items = Collections.EMPTY_LIST;

    public final EntryList buildMessage() {
        EntryList entryList = new EntryList(this);
        if ((bitField & 1) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            bitField &= ~1;
        }
        onBuilt();
        return entryList;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // A null registry fails here with NullPointerException before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 means end of input; 10 and 18 are fields 1 and 2 with the
                        // length-delimited wire type, so bytes 0A 03 61 62 63 set name to "abc".
                        if (tag != 0) {
                            if (tag == 10) {
                                this.name = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                ListEntry entry = (ListEntry) (Object) codedInputStream.readMessage(ListEntry.PARSER, extensionRegistryLite);
                                if ((this.bitField & 1) == 0) {
                                    this.items = new ArrayList<>(this.items);
                                    this.bitField |= 1;
                                }
                                this.items.add(entry);
                                continue;
                            }
                            // Unknown fields go to the base builder's unknown-field handling; a
                            // false return, such as for an end-group tag, ends the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs on both the failure path and the normal path before control
                    // leaves.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
