/*
 * Accumulates the fields of a DriveFile protobuf message: header, body and footer sub-messages
 * plus a repeated items list. bitField0 records which sub-messages were set (bits 1, 2, 4) and
 * whether items is a mutable ArrayList this builder owns (bit 8). Data enters through
 * mergeFromStream, mergeFrom or mergeFromMessage and leaves through buildPartial, which build
 * checks for initialization and clone copies. Because buildPartial hands its items list to the
 * result, the builder must copy it again before any later append.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

public final class MessageBuilder33 extends AbstractMessageBuilder {
    /**
     * Bits 1, 2 and 4 mark header, body and footer as set; bit 8 means items may be changed in
     * place.
     */
    public int bitField0;
    public Header header;
    public Body body;
    public Footer footer;
    public List items;

    /**
     * Starts with default sub-messages, a shared immutable empty list and no bits set, so the
     * first append copies the list.
     */
    public static MessageBuilder33 newBuilder() {
        MessageBuilder33 builder = new MessageBuilder33();
        builder.header = Header.DEFAULT_INSTANCE;
        builder.body = Body.DEFAULT_INSTANCE;
        builder.footer = Footer.DEFAULT_INSTANCE;
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final MessageLite build() {
        DriveFile result = buildPartial();
        // buildPartial never rejects a message; only this path checks isInitialized and throws
        // InvalidStateException when it is false.
        if (!result.isInitialized()) {
            throw new InvalidStateException();
        }
        return result;
    }

    @Override
    public final BaseMessageBuilder mergeFromStream(CodedInputStream coded_input, ExtensionRegistryLite extension_registry) throws InvalidProtocolBufferException {
        // On a parse error the partly read message is merged before rethrowing, so fields decoded
        // ahead of the bad bytes stay in the builder.
        DriveFile unfinished = null;
        DriveFile result;
        try {
            try {
                result = new DriveFile(coded_input, extension_registry);
            } catch (InvalidProtocolBufferException exception) {
                unfinished = (DriveFile) exception.unfinishedMessage;
                throw exception;
            }
        } catch (Throwable th) {
            // unfinished stays null for failures that are not protobuf parse errors, and then
            // nothing is merged.
            if (unfinished != null) {
                mergeFromMessage(unfinished);
            }
            throw th;
        }
        mergeFromMessage(result);
        return this;
    }

    @Override
    public final Object clone() {
        // Copies through buildPartial, which as a side effect freezes this builder's items list
        // and clears bit 8.
        MessageBuilder33 builder = newBuilder();
        builder.mergeFromMessage(buildPartial());
        return builder;
    }

    @Override
    public final BaseMessageBuilder mergeFrom(AbstractSerialBase message) {
        mergeFromMessage((DriveFile) message);
        return this;
    }

    public final DriveFile buildPartial() {
        // Only bits 1, 2 and 4 carry over to the result; bit 8 belongs to the builder and never
        // appears in the message.
        DriveFile result = new DriveFile(this);
        int subflags = this.bitField0;
        int flags = 0;
        if ((subflags & 1) == 1) {
            flags = 1;
        }
        result.header = this.header;
        if ((subflags & 2) == 2) {
            flags |= 2;
        }
        result.body = this.body;
        if ((subflags & 4) == 4) {
            flags |= 4;
        }
        result.footer = this.footer;
        // Wraps the owned list read-only and clears bit 8 (-9 is ~8) because the result now shares
        // it; a later merge then copies before adding.
        if ((subflags & 8) == 8) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= -9;
        }
        result.items = this.items;
        result.bitField0 = flags;
        return result;
    }

    public final void mergeFromMessage(DriveFile message) {
        // The default instance carries no fields, so merging it changes nothing.
        if (message != DriveFile.DEFAULT_INSTANCE) {
            int subflags = this.bitField0;
            // sub-messages that are already set get merged instead of replaced
            if ((message.bitField0 & 1) == 1) {
                Header header;
                Header message_header = message.header;
                // Adopts the incoming header when this builder has none or only the default;
                // otherwise both are combined through a HeaderBuilder with the incoming fields
                // merged last.
                if ((subflags & 1) != 1 || this.header == Header.DEFAULT_INSTANCE) {
                    header = message_header;
                } else {
                    HeaderBuilder builder = new HeaderBuilder();
                    builder.entries = LazyStrings.EMPTY;
                    builder.mergeFromMessage(this.header);
                    builder.mergeFromMessage(message_header);
                    header = builder.buildPartial();
                }
                this.header = header;
                this.bitField0 |= 1;
            }
            if ((message.bitField0 & 2) == 2) {
                Body body;
                Body message_body = message.body;
                if ((subflags & 2) != 2 || this.body == Body.DEFAULT_INSTANCE) {
                    body = message_body;
                } else {
                    BodyBuilder builder = new BodyBuilder();
                    builder.entries = Collections.EMPTY_LIST;
                    builder.mergeFromMessage(this.body);
                    builder.mergeFromMessage(message_body);
                    body = builder.buildPartial();
                }
                this.body = body;
                this.bitField0 |= 2;
            }
            if ((message.bitField0 & 4) == 4) {
                Footer footer;
                Footer message_footer = message.footer;
                if ((subflags & 4) != 4 || this.footer == Footer.DEFAULT_INSTANCE) {
                    footer = message_footer;
                } else {
                    FooterBuilder builder = FooterBuilder.newBuilder();
                    builder.mergeFromMessage(this.footer);
                    builder.mergeFromMessage(message_footer);
                    footer = builder.buildPartial();
                }
                this.footer = footer;
                this.bitField0 |= 4;
            }
            // An empty builder list adopts the message's list as is, shared and not owned, so bit
            // 8 is cleared; otherwise the list is copied once into an ArrayList and appended to.
            // Example: items [a] not owned, merging [b] copies to [a], sets bit 8, then gives [a,
            // b].
            if (!message.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    this.items = message.items;
                    this.bitField0 &= -9;
                } else {
                    if ((this.bitField0 & 8) != 8) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 8;
                    }
                    this.items.addAll(message.items);
                }
            }
            // Extensions and unknown fields from the message are appended after the known fields.
            mergeExtensions(message);
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }
    }
}
