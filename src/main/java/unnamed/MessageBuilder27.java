/*
 * Builds and merges a protobuf message with a string name and a repeated list of ItemMessage
 * entries. The list lives in one of two places: the items field, or a RepeatedFieldBuilderV3 once
 * getRepeatedFieldBuilder has been called, after which items is null. Content arrives through
 * mergeFromStream or mergeFromMessage and leaves through buildMessage, and every path checks which
 * holder is active before touching the list.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder27 extends GeneratedMessageV3.Builder
        implements MessageOrBuilder
{
    /**
     * Bit 0 set means items is a mutable list this builder owns. When it is clear, the list may be
     * shared with a built or merged message and must be copied before adding.
     */
    public int bitField;
    public RepeatedFieldBuilderV3 repeatedFieldBuilder;
    public String name = "";
    public List items;


    public MessageBuilder27(){
        this.items = Collections.EMPTY_LIST;
    }


    /**
     * After building, the list is frozen and bit 0 is cleared (-2 keeps every bit but bit 0), so
     * the message and the builder share it and the next add copies it first.
     */
    public final ItemListMessage buildMessage() {
         ItemListMessage itemListMessage = new ItemListMessage(this);

        itemListMessage.name = this.name;
        RepeatedFieldBuilderV3 builder = this.repeatedFieldBuilder;
        if (builder == null) {
            if ((this.bitField & 1) != 0) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField &= -2;
            }

            itemListMessage.items = this.items;
        } else {
            itemListMessage.items = builder.build();
        }

        this.onBuilt();
        return itemListMessage;
    }
    public final RepeatedFieldBuilderV3 getRepeatedFieldBuilder() {
        if (this.repeatedFieldBuilder == null) {
            // Passing the ownership bit tells the field builder whether it may modify the list in
            // place; items is then nulled so the field builder is the only holder.
            RepeatedFieldBuilderV3 builder = new RepeatedFieldBuilderV3((List) this.items, (bitField & 1) != 0, this.getParentForChildren(), this.isClean());
            this.repeatedFieldBuilder = builder;
            this.items = null;
        }

        return this.repeatedFieldBuilder;
    }


    public final void mergeFromMessage( ItemListMessage itemListMessage) {

        if (itemListMessage == ItemListMessage.DEFAULT_INSTANCE) {
            return;
        }
        String otherName = itemListMessage.name;
        if (otherName == null) {
            otherName = ((ByteString) (Object) otherName).toStringUtf8();
            itemListMessage.name = otherName;
        }
        // An empty name in the other message leaves this name unchanged, as proto3 merging does
        // for scalar fields.
        if (!otherName.isEmpty()) {
            this.name = itemListMessage.name;
            this.onChanged();
        }

        boolean useFieldBuilder = false;
        if (this.repeatedFieldBuilder == null) {
            if (!itemListMessage.items.isEmpty()) {
                // When this list is empty, it adopts the other message's list by reference with
                // bit 0 cleared, so no copy is made until a later add.
                if (this.items.isEmpty()) {
                    this.items = itemListMessage.items;
                    this.bitField &= -2;
                } else {
                    // A shared list is copied into an ArrayList before appending: merging two
                    // items into three gives five items in a new list owned by this builder.
                    if ((this.bitField & 1) == 0) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 1;
                    }

                    this.items.addAll(itemListMessage.items);
                }

                this.onChanged();
            }
        } else if (!itemListMessage.items.isEmpty()) {
            // An empty field builder is dropped and the list is adopted as in the plain path; a
            // new field builder is made only when alwaysUseFieldBuilders asks for one.
            if (this.repeatedFieldBuilder.isEmpty()) {
                this.repeatedFieldBuilder.dispose();
                this.repeatedFieldBuilder = null;
                this.items = itemListMessage.items;
                this.bitField &= -2;
                if (ItemListMessage.alwaysUseFieldBuilders()) {
                    useFieldBuilder = true;
                }

                if (useFieldBuilder) {
                    this.getRepeatedFieldBuilder();
                }
            } else {
                this.repeatedFieldBuilder.addAllMessages(itemListMessage.items);
            }
        }
        this.mergeUnknownFields(itemListMessage.getUnknownFields());
        this.onChanged();
    }
    /**
     * A null registry fails at once with NullPointerException.
     */
    public final void mergeFromStream( CodedInputStream codedInputStream,  ExtensionRegistryLite registry) {
        try {
            if (registry == null) {
                throw new NullPointerException();
            }

            boolean done = false;

            try {
parseLoop:
                while(true) {
                    if (!done) {
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            // Tag 0 means end of input.
                            case 0:
                                break parseLoop;
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2): the name, which
                            // must be valid UTF-8.
                            case 10:
                                this.name = codedInputStream.readStringRequireUtf8();
                                continue;
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2): one embedded
                            // ItemMessage, appended to whichever list holder is active.
                            case 18:
                                ItemMessage readMessage = (ItemMessage) (Object) codedInputStream.readMessage(ItemMessage.DEFAULT_INSTANCE.getParserForType(), registry);

                                RepeatedFieldBuilderV3 builder = this.repeatedFieldBuilder;
                                if (builder == null) {
                                    if ((this.bitField & 1) == 0) {
                                        this.items = new ArrayList(this.items);
                                        this.bitField |= 1;
                                    }

                                    ((List) this.items).add(readMessage);
                                } else {
                                    builder.addMessage(readMessage);
                                }
                                continue;
                            default:
                                // Unknown fields are kept; a false return, as for an end-group
                                // tag, stops parsing.
                                boolean handled = super.parseUnknownField(codedInputStream, registry, tag);
                                if (!handled) {
                                    done = true;
                                }
                                continue;
                        }
                    }

                    return;
                }
            } catch (InvalidProtocolBufferException e) {
                // An IOException wrapped in the protobuf exception is thrown in its own form.
                throw e.unwrapIOException();
            } finally {
                // Listeners are notified even when parsing stops partway, since fields read before
                // the failure stay merged.
                this.onChanged();
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t)
            throws T {
        throw (T) t;
    }

}
