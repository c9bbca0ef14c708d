/*
 * Protobuf builder for a message with two nested message fields and a string label. Each nested
 * field is held either as a plain message or, once its builder has been requested, inside a
 * SingleFieldBuilderV3. The getters read whichever form is live and fall back to the type's
 * default instance. readFrom parses wire tags into these fields, and buildMessage passes the
 * builder to the VideoMessage constructor.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String label = "";
    public OneofMessage firstMessage;
    public SingleFieldBuilderV3 firstMessageBuilder;
    public SecondaryMessage secondMessage;
    public SingleFieldBuilderV3 secondMessageBuilder;

    public final VideoMessage buildMessage() {
        // The new message reads its field values from this builder.
        VideoMessage videoMessage = new VideoMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstMessageBuilder;
        if (singleFieldBuilderV3 != null) {
            OneofMessage oneofMessage = (OneofMessage) singleFieldBuilderV3.build();
        }
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.secondMessageBuilder;
        if (singleFieldBuilderV32 != null) {
            SecondaryMessage secondaryMessage = (SecondaryMessage) singleFieldBuilderV32.build();
        }
        onBuilt();
        return videoMessage;
    }

    public final OneofMessage getFirstMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstMessageBuilder;
        // With no nested builder, the field is still held as a plain message, and an unset field
        // reads as the default instance.
        if (singleFieldBuilderV3 == null) {
            OneofMessage oneofMessage = this.firstMessage;
            return oneofMessage == null ? OneofMessage.defaultInstance : oneofMessage;
        }
        return (OneofMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 ensureFirstMessageBuilder() {
        if (this.firstMessageBuilder == null) {
            // Seeds the nested builder with the current value, the parent link and the clean
            // state, then nulls the plain field so only one copy stays live.
            this.firstMessageBuilder = new SingleFieldBuilderV3(getFirstMessage(), getParentForChildren(), isClean());
            this.firstMessage = null;
        }
        return this.firstMessageBuilder;
    }

    public final SecondaryMessage getSecondMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondMessageBuilder;
        if (singleFieldBuilderV3 == null) {
            SecondaryMessage secondaryMessage = this.secondMessage;
            return secondaryMessage == null ? SecondaryMessage.defaultInstance : secondaryMessage;
        }
        return (SecondaryMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 ensureSecondMessageBuilder() {
        if (this.secondMessageBuilder == null) {
            // Same hand-over as for the first field: after this, reads and writes go through the
            // nested builder.
            this.secondMessageBuilder = new SingleFieldBuilderV3(getSecondMessage(), getParentForChildren(), isClean());
            this.secondMessage = null;
        }
        return this.secondMessageBuilder;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Calling getClass() makes a null registry fail at once with NullPointerException,
            // before any input is read.
            extensionRegistryLite.getClass();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        // readTag returns 0 at end of input. In protobuf encoding a tag is the
                        // field number shifted left by 3, combined with the wire type, so 10, 18
                        // and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited).
                        int iC = codedInputStream.readTag();
                        if (iC != 0) {
                            if (iC == 10) {
                                // Merges the nested message into the field's builder, so a field
                                // that appears more than once on the wire is merged, not replaced.
                                codedInputStream.readMessage((ProtoMessageBuilder) (Object) ensureFirstMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (iC == 18) {
                                codedInputStream.readMessage((ProtoMessageBuilder) (Object) ensureSecondMessageBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (iC == 26) {
                                // readStringRequireUtf8 rejects bytes that are not valid UTF-8.
                                this.label = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // parseUnknownField keeps unrecognised fields and returns false on an
                            // end-group tag, which ends the loop.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, iC)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 or on an end-group tag.
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Exposes the underlying IOException, when there is one, instead of the
                        // protobuf wrapper.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so fields merged before the error are still
                    // reported as changed.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable th2) {
            // Lets checked exceptions such as IOException leave a method that declares none.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime and the original throwable is
        // thrown as is; the RuntimeException return type lets callers write a throw statement.
        throw (T) thrown;
    }
}
