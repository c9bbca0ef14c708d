/*
 * A protobuf builder for a PeerInfo message with two ValueMessage fields: first (field 1) and
 * second (field 2). Each field is stored either as a plain message or, once its nested builder has
 * been requested, in a SingleFieldBuilderV3. Getters, setters, merges and buildPartial check that
 * builder first and fall back to the plain field. mergeFromStream reads wire tags and merges each
 * field through its nested builder, and build adds an initialization check on top of buildPartial.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PairMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * The plain value of first, used only while firstBuilder is null; null means unset.
     */
    public ValueMessage firstMessage;
    public ValueMessage secondMessage;
    /**
     * Once created, this builder owns first and firstMessage stays null.
     */
    public SingleFieldBuilderV3 firstBuilder;
    public SingleFieldBuilderV3 secondBuilder;

    public final PeerInfo build() {
        PeerInfo buildPartial = buildPartial();
        byte state = buildPartial.initializedState;
        // initializedState 1 means the message is known to be initialized and 0 means known
        // uninitialized; any other value is set to 1 and the message returned.
        if (state == 1) {
            return buildPartial;
        }
        if (state == 0) {
            throw newUninitializedMessageException(buildPartial);
        }
        buildPartial.initializedState = (byte) 1;
        return buildPartial;
    }

    public final PeerInfo buildPartial() {
        // Each field is taken from whichever store is active; an unset plain field stays null in
        // the result.
        PeerInfo peerInfo = new PeerInfo(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstBuilder;
        if (singleFieldBuilderV3 == null) {
            peerInfo.first = this.firstMessage;
        } else {
            peerInfo.first = (ValueMessage) singleFieldBuilderV3.build();
        }
        SingleFieldBuilderV3 singleFieldBuilderV32 = this.secondBuilder;
        if (singleFieldBuilderV32 == null) {
            peerInfo.second = this.secondMessage;
        } else {
            peerInfo.second = (ValueMessage) singleFieldBuilderV32.build();
        }
        // onBuilt is the protobuf builder hook that runs after a message has been produced.
        onBuilt();
        return peerInfo;
    }

    public final ValueMessage getFirst() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstBuilder;
        if (singleFieldBuilderV3 == null) {
            ValueMessage valueMessage = this.firstMessage;
            // An unset field reads as the default instance, never as null.
            return valueMessage == null ? ValueMessage.DEFAULT_INSTANCE : valueMessage;
        }
        return (ValueMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getFirstFieldBuilder() {
        if (this.firstBuilder == null) {
            // The nested builder starts from the current value, so nothing is lost in the switch;
            // clearing firstMessage leaves a single owner of the field.
            this.firstBuilder = new SingleFieldBuilderV3(getFirst(), getParentForChildren(), isClean());
            this.firstMessage = null;
        }
        return this.firstBuilder;
    }

    public final ValueMessage getSecond() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondBuilder;
        if (singleFieldBuilderV3 == null) {
            ValueMessage valueMessage = this.secondMessage;
            return valueMessage == null ? ValueMessage.DEFAULT_INSTANCE : valueMessage;
        }
        return (ValueMessage) singleFieldBuilderV3.getMessage();
    }

    public final SingleFieldBuilderV3 getSecondFieldBuilder() {
        if (this.secondBuilder == null) {
            this.secondBuilder = new SingleFieldBuilderV3(getSecond(), getParentForChildren(), isClean());
            this.secondMessage = null;
        }
        return this.secondBuilder;
    }

    public final void mergeFrom(PeerInfo peerInfo) {
        // Merging the default instance changes nothing, so the method returns early without
        // calling onChanged.
        if (peerInfo == PeerInfo.DEFAULT_INSTANCE) {
            return;
        }
        // Fields present in the source are merged into this builder's values rather than replacing
        // them.
        if (peerInfo.first != null) {
            mergeFirst(peerInfo.getFirst());
        }
        if (peerInfo.second != null) {
            mergeSecond(peerInfo.getSecond());
        }
        mergeUnknownFields(peerInfo.getUnknownFieldSet());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 0 means end of input. Tags 10 and 18 are fields 1 and 2,
                        // length-delimited (field number times 8 plus wire type 2). Other tags go
                        // to the unknown field set, and a false result from parseUnknownField ends
                        // the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                input.readMessage((MessageBuilder) getFirstFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            }
                            if (tag == 18) {
                                input.readMessage((MessageBuilder) getSecondFieldBuilder().getBuilder(), extensionRegistry);
                                continue;
                            }
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException turns a wrapped I/O failure back into its IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even on failure, so listeners see fields merged before the
                    // error.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void mergeFirst(ValueMessage message) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstBuilder;
        if (singleFieldBuilderV3 == null) {
            ValueMessage valueMessage = this.firstMessage;
            // An existing value and the new one are merged into a fresh builder, old first and new
            // second, so fields set in message override the old ones.
            if (valueMessage != null) {
                ValueMessageBuilder builder = ValueMessage.DEFAULT_INSTANCE.createBuilder();
                builder.mergeFrom(valueMessage);
                builder.mergeFrom(message);
                this.firstMessage = builder.buildPartial();
            } else {
                // With no current value, message is taken as it is.
                this.firstMessage = message;
            }
            onChanged();
            return;
        }
        // When the nested builder exists, it performs the merge itself.
        singleFieldBuilderV3.mergeFrom(message);
    }

    public final void mergeSecond(ValueMessage message) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondBuilder;
        if (singleFieldBuilderV3 == null) {
            ValueMessage valueMessage = this.secondMessage;
            if (valueMessage != null) {
                ValueMessageBuilder builder = ValueMessage.DEFAULT_INSTANCE.createBuilder();
                builder.mergeFrom(valueMessage);
                builder.mergeFrom(message);
                this.secondMessage = builder.buildPartial();
            } else {
                this.secondMessage = message;
            }
            onChanged();
            return;
        }
        singleFieldBuilderV3.mergeFrom(message);
    }

    public final void setFirst(ValueMessage message) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstBuilder;
        if (singleFieldBuilderV3 == null) {
            this.firstMessage = message;
            onChanged();
        } else {
            // With a nested builder active, the value goes through it and firstMessage stays null.
            singleFieldBuilderV3.setMessage(message);
        }
    }

    public final void setSecond(ValueMessage message) {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.secondBuilder;
        if (singleFieldBuilderV3 == null) {
            this.secondMessage = message;
            onChanged();
        } else {
            singleFieldBuilderV3.setMessage(message);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
