/*
 * Protobuf builder for a repeated list of ItemEntry messages. mergeFields reads each field-1 entry
 * from a CodedInputStream and appends it, and buildMessage wraps the list as unmodifiable and
 * produces an ItemList. Bit 0 of bitField0 means items is an ArrayList owned by this builder: it
 * is set on the first append and cleared when buildMessage freezes the list. A later append
 * therefore copies into a new ArrayList instead of changing the list that was already built.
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

public final class ItemListBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0;

    /**
     * Starts as the shared immutable empty list, so it must be copied before the first add.
     */
    public List items = Collections.EMPTY_LIST;

    public ItemList buildMessage() {
        ItemList result = new ItemList(this);
        // Example: after two appends, bit 0 is set; this wraps the two-item list and clears the
        // bit, and a third append then copies the two items into a new ArrayList before adding.
        if ((bitField0 & 1) != 0) {
            items = Collections.unmodifiableList(items);
            bitField0 &= ~1;
        }
        onBuilt();
        return result;
    }

    public void mergeFields(CodedInputStream input, ExtensionRegistryLite registry) {
        try {
            // getClass() throws a NullPointerException for a null registry before any input is
            // read.
            registry.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Field 1 with length-delimited wire type (1 << 3 | 2 = 10); each
                            // occurrence is parsed with ItemEntry.PARSER and appended.
                            if (tag == 10) {
                                ItemEntry item = (ItemEntry) input.readMessage(ItemEntry.PARSER, registry);
                                // The first append replaces the shared or frozen list with a
                                // mutable copy and marks it as owned.
                                if ((bitField0 & 1) == 0) {
                                    items = new ArrayList<ItemEntry>(items);
                                    bitField0 |= 1;
                                }
                                items.add(item);
                            } else if (!super.parseUnknownField(input, registry, tag)) {
                                // A false return from parseUnknownField ends the loop, as does tag
                                // 0 below, which marks the end of input.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing throws, so entries appended before the failure still
                // trigger the change notification.
                onChanged();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it; the erased cast leaves the exception unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
