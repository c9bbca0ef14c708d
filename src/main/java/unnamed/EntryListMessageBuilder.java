/*
 * Protobuf builder for a message with a repeated entry field (field 1) and one nested message
 * field (field 2). mergeFromStream reads tags from a CodedInputStream, appending entries to a list
 * it copies on first write and merging the nested message through a SingleFieldBuilderV3 made on
 * demand; buildPartial makes the message from this builder and freezes the list.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EntryListMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 0 set means entries is a mutable ArrayList owned by this builder; clear means it must be
     * copied before adding.
     */
    public int bitField;
    public List entries;
    public NestedMessage singleMessage;
    public SingleFieldBuilderV3 singleMessageBuilder;

    public EntryListMessageBuilder() {
        List list = Collections.EMPTY_LIST;
        this.entries = list;
    }

    public final EntryListMessage buildPartial() {
        EntryListMessage message = new EntryListMessage(this);
        if ((this.bitField & 1) != 0) {
            // Clearing bit 0 after wrapping makes the next merge copy the list instead of adding
            // to the unmodifiable one.
            this.entries = Collections.unmodifiableList(this.entries);
            this.bitField &= -2;
        }
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.build();
        }
        onBuilt();
        return message;
    }

    /**
     * Reads from the nested builder once it exists, else the stored message, else
     * NestedMessage.DEFAULT_INSTANCE.
     */
    public final NestedMessage getSingleMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder;
        if (singleFieldBuilderV3 == null) {
            NestedMessage nestedMessage = this.singleMessage;
            return nestedMessage == null ? NestedMessage.DEFAULT_INSTANCE : nestedMessage;
        }
        return (NestedMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getSingleMessageBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleMessageBuilder;
        if (singleFieldBuilderV3 == null) {
            // The builder is seeded with the current message, and the plain field is then cleared
            // so the builder alone holds the value.
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getSingleMessage(), getParentForChildren(), isClean());
            this.singleMessageBuilder = singleFieldBuilderV3;
            this.singleMessage = null;
        }
        return singleFieldBuilderV3;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with length-delimited wire type; each occurrence
                            // appends one EntryMessage, in input order.
                            if (tag == 10) {
                                EntryMessage entryMessage = (EntryMessage) codedInputStream.readMessage(EntryMessage.PARSER, extensionRegistryLite);
                                if ((this.bitField & 1) == 0) {
                                    this.entries = new ArrayList(this.entries);
                                    this.bitField |= 1;
                                }
                                this.entries.add(entryMessage);
                                continue;
                            }
                            // Tag 18 is field 2; repeated occurrences merge into the same nested
                            // builder rather than replacing it.
                            if (tag == 18) {
                                codedInputStream.readMessage((MessageBuilder) getSingleMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Unknown fields go to the superclass; a false return from it, like
                            // tag 0, ends parsing.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs even on failure, so fields merged before the error are still
                    // signalled.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th) {
            // Checked exceptions such as IOException leave this undeclared method as they are, not
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
