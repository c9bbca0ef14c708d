/*
 * Builds a protobuf-style message that holds two repeated lists. Bits in bitField mark which list
 * is a mutable ArrayList owned by this builder. While a bit is clear, that list may be shared with
 * a message or be the shared empty list. mergeFrom copies a shared list before appending to it.
 * buildPartial freezes the owned lists, hands them to the message and clears the bits, so a later
 * merge copies again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends AbstractMessageBuilder implements ListMessageOrBuilder {
    /**
     * Bit value 1 is for items and 2 for otherItems; a set bit means the builder privately owns
     * that list.
     */
    public int bitField;
    public List items;
    public List otherItems;

    @Override
    public final AbstractMessageBuilder mergeFrom(AbstractSerialBase abstractSerialBase) {
        mergeFrom((ListMessage) abstractSerialBase);
        return this;
    }

    @Override
    public final Object clone() {
        ListMessageBuilder listMessageBuilder = new ListMessageBuilder();
        // Both lists start as the shared empty list with no bits set, so the first merge adopts
        // the incoming lists by reference.
        listMessageBuilder.otherItems = listMessageBuilder.items = Collections.EMPTY_LIST;
        listMessageBuilder.mergeFrom(buildPartial());
        return listMessageBuilder;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        ListMessage listMessage = null;
        try {
            listMessage = new ListMessage(input, extensionRegistry);
        } catch (MessageParseException e) {
            // The partly read message is kept so the finally block still merges it before the
            // exception propagates.
            listMessage = (ListMessage) e.unfinishedMessage;
            throw e;
        } finally {
            // Whatever was parsed, even partially, is merged.
            if (listMessage != null) {
                mergeFrom(listMessage);
            }
        }
        return this;
    }

    public final ListMessage buildPartial() {
        ListMessage listMessage = new ListMessage(this);
        // Example: with bitField 3, both lists are wrapped as unmodifiable and bitField drops to
        // 0, so builder and message share them until the next append copies.
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        listMessage.items = this.items;
        if ((this.bitField & 2) == 2) {
            this.otherItems = Collections.unmodifiableList(this.otherItems);
            this.bitField &= -3;
        }
        listMessage.otherItems = this.otherItems;
        return listMessage;
    }

    public final void mergeFrom(ListMessage listMessage) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (listMessage != ListMessage.DEFAULT_INSTANCE) {
            if (!listMessage.items.isEmpty()) {
                // An empty list here adopts the incoming list without copying, and the bit is
                // cleared because the builder does not own it.
                if (this.items.isEmpty()) {
                    this.items = listMessage.items;
                    this.bitField &= -2;
                } else {
                    if ((this.bitField & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 1;
                    }
                    this.items.addAll(listMessage.items);
                }
            }
            if (!listMessage.otherItems.isEmpty()) {
                if (this.otherItems.isEmpty()) {
                    this.otherItems = listMessage.otherItems;
                    this.bitField &= -3;
                } else {
                    if ((this.bitField & 2) != 2) {
                        this.otherItems = new ArrayList(this.otherItems);
                        this.bitField |= 2;
                    }
                    this.otherItems.addAll(listMessage.otherItems);
                }
            }
            this.unknownFields = this.unknownFields.concat(listMessage.unknownFields);
        }
    }

    @Override
    public final BuiltMessage build() {
        ListMessage buildPartial = buildPartial();
        // build throws InvalidStateException when the message is not initialized, while
        // buildPartial skips that check.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new InvalidStateException();
    }
}
