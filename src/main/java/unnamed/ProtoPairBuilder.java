/*
 * Protobuf builder for a message with two nested ProtoMessage fields. Each field is held either as
 * a plain message or, once its field builder is requested, inside a SingleFieldBuilderV3, and
 * every getter, merge and build checks which form is active. mergeFromStream parses wire data into
 * the field builders and build snapshots both fields into a ProtoPair.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoPairBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Plain form of field 1: null both when unset and after firstBuilder takes over.
     */
    public ProtoMessage firstMessage;
    public ProtoMessage secondMessage;
    public SingleFieldBuilderV3 firstBuilder;
    public SingleFieldBuilderV3 secondBuilder;

    public final ProtoPair build() {
        ProtoPair result = new ProtoPair(this);
        // Each field comes from whichever form is active; an unset plain field stays null in the
        // result.
        if (firstBuilder == null) {
            result.firstMessage = firstMessage;
        } else {
            result.firstMessage = (ProtoMessage) firstBuilder.build();
        }
        if (secondBuilder == null) {
            result.secondMessage = secondMessage;
        } else {
            result.secondMessage = (ProtoMessage) secondBuilder.build();
        }
        onBuilt();
        return result;
    }

    public final ProtoMessage getFirst() {
        if (firstBuilder == null) {
            ProtoMessage message = firstMessage;
            if (message == null) {
                // An unset field reads as the default instance, never as null.
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            return message;
        } else {
            return (ProtoMessage) firstBuilder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getFirstFieldBuilder() {
        if (firstBuilder == null) {
            // Seeds the nested builder with the current value or the default, with this builder as
            // its parent for change notices.
            firstBuilder = new SingleFieldBuilderV3(getFirst(), getParentForChildren(), isClean());
            // Cleared so that the field builder is the single source for field 1 from now on.
            firstMessage = null;
        }
        return firstBuilder;
    }

    public final ProtoMessage getSecond() {
        if (secondBuilder == null) {
            ProtoMessage message = secondMessage;
            if (message == null) {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            return message;
        } else {
            return (ProtoMessage) secondBuilder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getSecondFieldBuilder() {
        if (secondBuilder == null) {
            secondBuilder = new SingleFieldBuilderV3(getSecond(), getParentForChildren(), isClean());
            secondMessage = null;
        }
        return secondBuilder;
    }

    public final void mergeFrom(ProtoPair other) {
        // Merging the default pair adds nothing, so the method returns early without marking a
        // change.
        if (other == ProtoPair.DEFAULT_INSTANCE) {
            return;
        }
        // Only fields set on the other pair are merged; unset ones leave this builder's values
        // alone.
        if (other.firstMessage != null) {
            ProtoMessage message = other.firstMessage;
            if (message == null) {
                message = ProtoMessage.DEFAULT_INSTANCE;
            }
            mergeFirst(message);
        }
        if (other.secondMessage != null) {
            ProtoMessage message = other.secondMessage;
            if (message == null) {
                message = ProtoMessage.DEFAULT_INSTANCE;
            }
            mergeSecond(message);
        }
        super.mergeUnknownFields(other.build());
        onChanged();
    }

    /**
     * Reads tags until the end of input or a tag that the unknown-field parser rejects, merging
     * known fields into the nested builders.
     */
    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            // Fails fast with NullPointerException when no registry is given.
            registry.getClass();
            boolean good = false;
            while (!good) {
                try {
                    try {
                        int tag = stream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 =
                            // 10; likewise tag 18 is (2 << 3) | 2 for field 2.
                            if (tag == 10) {
                                // Reading into the field builder merges each occurrence, so a
                                // field sent twice combines both copies.
                                stream.readMessage((MessageBuilder) (Object) getFirstFieldBuilder().getBuilder(), registry);
                                continue;
                            }
                            if (tag == 18) {
                                stream.readMessage((MessageBuilder) (Object) getSecondFieldBuilder().getBuilder(), registry);
                                continue;
                            }
                            // Unknown fields are kept; a false return, as at an end-group tag,
                            // stops the loop.
                            if (super.parseUnknownField(stream, registry, tag)) {
                                continue;
                            }
                        }
                        good = true;
                    } catch (InvalidProtocolBufferException exc) {
                        // A parse error that wraps an I/O error is rethrown as that I/O error.
                        throw exc.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Change listeners are told even on failure, since fields may already be
                    // partly merged.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void mergeFirst(ProtoMessage value) {
        if (firstBuilder == null) {
            // With a value already present, old and new are merged into a fresh message, where the
            // new value wins for singular fields: old {a=1, b=2} merged with {b=3} gives {a=1,
            // b=3}.
            if (firstMessage != null) {
                ProtoMessageBuilder b = ProtoMessage.DEFAULT_INSTANCE.newBuilder();
                b.mergeFrom(firstMessage);
                b.mergeFrom(value);
                firstMessage = b.build();
            } else {
                firstMessage = value;
            }
            onChanged();
        } else {
            firstBuilder.mergeFrom(value);
        }
    }

    public final void mergeSecond(ProtoMessage value) {
        if (secondBuilder == null) {
            if (secondMessage != null) {
                ProtoMessageBuilder b = ProtoMessage.DEFAULT_INSTANCE.newBuilder();
                b.mergeFrom(secondMessage);
                b.mergeFrom(value);
                secondMessage = b.build();
            } else {
                secondMessage = value;
            }
            onChanged();
        } else {
            secondBuilder.mergeFrom(value);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
