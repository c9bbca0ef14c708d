/*
 * Protocol-buffer builder for MessageList that collects repeated Item messages in items. mergeFrom
 * appends parsed items and copies the shared list into a private ArrayList on the first add.
 * buildPartial freezes that list and clears the ownership bit, so a later merge copies again. Bit
 * 1 of bitField0_ records whether items is the builder's own mutable list.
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

public final class MessageListBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0_;

    public List items = Collections.emptyList();

    // Method to build a new MessageList object from this builder
    public final MessageList buildPartial() {
        MessageList messageResponse = new MessageList(this);

        // Clearing bit 1 (& -2 keeps every other bit) lets the frozen list be shared, while any
        // later add copies it first.
        if ((this.bitField0_ & 1) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0_ &= -2;
        }
        this.onBuilt();

        return messageResponse;
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            if (extensionRegistryLite
                    != null) {
                boolean anyFinished = false;
                try {
                    while (!anyFinished) {
                        try {
                            int tag = codedInputStream.readTag();
                            // Tag 0 means the input has ended.
                            if (tag == 0) {
                                anyFinished = true;
                            } else if (tag == 10) {
                                Item readMessage = (Item) (Object) codedInputStream.readMessage(Item.PARSER, extensionRegistryLite);
                                // Copy into a mutable list on the first added item.
                                if ((this.bitField0_ & 1) == 0) {
                                    this.items = new ArrayList(this.items);
                                    this.bitField0_ |= 1;
                                }
                                this.items.add(readMessage);
                            } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                anyFinished = true;
                            }

                        } catch (InvalidProtocolBufferException e) {
                            // An I/O failure wrapped in the parse exception is rethrown as the
                            // underlying IOException.
                            throw e.unwrapIOException();
                        }
                    }
                } finally {
                    // Runs even when parsing fails, so items read before the failure stay in the
                    // builder and the change is still signalled.
                    this.onChanged();
                }
            } else {
                // A null registry raises a NullPointerException before any input is read.
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased, which lets checked exceptions such as IOException escape
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
