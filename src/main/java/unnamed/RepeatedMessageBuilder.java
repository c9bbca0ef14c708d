/*
 * A protobuf builder for a message with one repeated message field. The field is held either as a
 * plain list or, once getMessageBuilder runs, as a RepeatedFieldBuilderV3, and the list is null
 * while the field builder holds the entries. Bit 0 of bitField0 marks the list as a private
 * mutable copy, so a shared or frozen list is copied before anything is appended. Merging from
 * another message or from a wire stream appends entries, and buildPartial gives the final list to
 * a new RepeatedMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RepeatedMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 0 set means messages is a mutable list that this builder owns.
     */
    public int bitField0;
    public RepeatedFieldBuilderV3 messageBuilder;
    public List messages = Collections.emptyList();

    public final RepeatedMessage buildPartial() {
        RepeatedMessage repeatedMessage = new RepeatedMessage(this);
        int i = this.bitField0;
        RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.messageBuilder;
        if (repeatedFieldBuilderV3 == null) {
            // Freezes the owned list and clears bit 0, so a later append copies the list instead
            // of changing the built message.
            if ((i & 1) != 0) {
                this.messages = Collections.unmodifiableList(this.messages);
                this.bitField0 &= -2;
            }
            repeatedMessage.messages = this.messages;
        } else {
            repeatedMessage.messages = repeatedFieldBuilderV3.build();
        }
        onBuilt();
        return repeatedMessage;
    }

    public final RepeatedFieldBuilderV3 getMessageBuilder() {
        if (this.messageBuilder == null) {
            this.messageBuilder = new RepeatedFieldBuilderV3(this.messages, (this.bitField0 & 1) != 0, getParentForChildren(), isClean());
            // The field builder now holds the entries, so the plain list is set to null, and every
            // later path checks messageBuilder first.
            this.messages = null;
        }
        return this.messageBuilder;
    }

    public final void mergeFromMessage(RepeatedMessage repeatedMessage) {
        if (repeatedMessage == RepeatedMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (this.messageBuilder == null) {
            if (!repeatedMessage.messages.isEmpty()) {
                // When the local list is empty, the incoming list is shared rather than copied,
                // and bit 0 is cleared so the next append makes a copy first.
                if (this.messages.isEmpty()) {
                    this.messages = repeatedMessage.messages;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) == 0) {
                        this.messages = new ArrayList(this.messages);
                        this.bitField0 |= 1;
                    }
                    this.messages.addAll(repeatedMessage.messages);
                }
                onChanged();
            }
        } else if (!repeatedMessage.messages.isEmpty()) {
            // An empty field builder is thrown away and replaced by the incoming list, which
            // becomes a field builder again only when alwaysUseFieldBuilders returns true.
            if (this.messageBuilder.isEmpty()) {
                this.messageBuilder.dispose();
                this.messageBuilder = null;
                this.messages = repeatedMessage.messages;
                this.bitField0 &= -2;
                this.messageBuilder = RepeatedMessage.alwaysUseFieldBuilders() ? getMessageBuilder() : null;
            } else {
                this.messageBuilder.addAllMessages(repeatedMessage.messages);
            }
        }
        super.mergeUnknownFields(repeatedMessage.getUnknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException before any reading when the registry is null.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type, which is the
                            // repeated entry, so each one is parsed as EmptyMessage6 and appended.
                            if (readTag == 10) {
                                EmptyMessage6 emptyMessage6 = (EmptyMessage6) codedInputStream.readMessage(EmptyMessage6.PARSER, extensionRegistryLite);
                                RepeatedFieldBuilderV3 repeatedFieldBuilderV3 = this.messageBuilder;
                                if (repeatedFieldBuilderV3 == null) {
                                    if ((this.bitField0 & 1) == 0) {
                                        this.messages = new ArrayList(this.messages);
                                        this.bitField0 |= 1;
                                    }
                                    this.messages.add(emptyMessage6);
                                } else {
                                    repeatedFieldBuilderV3.addMessage(emptyMessage6);
                                }
                                continue;
                            }
                            // Other tags are kept as unknown fields, and tag 0 or a false return,
                            // as for an end-group tag, ends the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // A parse failure caused by I/O is rethrown as its underlying IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged still runs on failure, so the parent learns about entries appended
                    // before the error.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable e) {
            // sneakyThrow rethrows the caught exception unchanged without declaring it, so callers
            // see the original checked IOException.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
