/*
 * Protobuf builder for a message with a name string and a repeated list of items. readFields reads
 * tagged fields from a stream into the builder, and build() creates the message and then freezes
 * the item list. Bit 0 of bitField records that items is a private mutable copy: it is set when
 * the first item is parsed and cleared in build once the list is made unmodifiable.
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

public final class MessageBuilder35 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField;
    public List items;
    public String name;

    public final void readFields(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
            // Fails at once with a NullPointerException if the registry is null.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();
                        // Tag 0 marks the end of input. 18 is field 2 (18 >> 3) with wire type 2,
                        // which is length-delimited, read as a string; 34 is field 4 (34 >> 3)
                        // with wire type 2, read as an embedded message.
                        if (tag != 0) {
                            if (tag == 18) {
                                this.name = stream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 34) {
                                ItemMessage item = (ItemMessage) (Object) stream.readMessage(ItemMessage.PARSER, extensionRegistry);
                                // The list may be the shared empty list or a list that build made
                                // unmodifiable, so it is copied into an ArrayList before the first
                                // add.
                                if ((this.bitField & 1) == 0) {
                                    this.items = new ArrayList<>(this.items);
                                    this.bitField = 1 | this.bitField;
                                }
                                this.items.add(item);
                                continue;
                            }
                            // The base class keeps unknown fields; a false result ends the loop.
                            if (super.parseUnknownField(stream, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException parseFailure) {
                        throw parseFailure.unwrapIOException();
                    }
                } catch (Throwable failure) {
                    // onChanged still runs when reading fails, so the fields read before the error
                    // are reported as changed.
                    onChanged();
                    throw failure;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MessageBuilder35() {
        this.name = "";
        this.items = Collections.emptyList();
    }

    public final ItemsMessage build() {
        ItemsMessage message = new ItemsMessage(this);
        // Clearing the bit makes a later parsed item copy the list again instead of writing into
        // the frozen one.
        if ((this.bitField & 1) != 0) {
            List list = Collections.unmodifiableList(this.items);
            this.items = list;
            this.bitField &= -2;
        }
        onBuilt();
        return message;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
