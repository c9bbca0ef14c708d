/*
 * Protocol Buffers builder for a message whose value is one of four message-typed alternatives,
 * tracked by oneofCase. A chosen alternative lives either as a plain message in oneofValue or,
 * once its getter is called, inside a lazily created SingleFieldBuilderV3, after which oneofValue
 * is cleared. Stream parsing and the build methods both go through these getters and fields, and
 * build adds an initialization check on top of buildPartial.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;

public final class OneofMessageBuilder extends GeneratedMessageV3.Builder<OneofMessageBuilder> implements MessageOrBuilder {
    /**
     * 0 means no alternative is set; 1 to 4 select the active one, and only that one is copied
     * into built messages.
     */
    public int oneofCase;
    public Object oneofValue;
    /**
     * Each field builder is created on first request and then kept, even after oneofCase moves to
     * another alternative.
     */
    public SingleFieldBuilderV3 firstFieldBuilder = null;
    public SingleFieldBuilderV3 secondFieldBuilder = null;
    public SingleFieldBuilderV3 thirdFieldBuilder = null;
    public SingleFieldBuilderV3 fourthFieldBuilder = null;

    public OneofMessageBuilder() {
        this.oneofCase = 0;
    }

    public final OneofMessage buildPartial() {
        OneofMessage newOneofMessage = new OneofMessage(this);
        if (this.oneofCase == 1) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.firstFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                newOneofMessage.value = this.oneofValue;
            } else {
                newOneofMessage.value = singleFieldBuilderV3.build();
            }
        }
        if (this.oneofCase == 2) {
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.secondFieldBuilder;
            if (singleFieldBuilderV32 == null) {
                newOneofMessage.value = this.oneofValue;
            } else {
                newOneofMessage.value = singleFieldBuilderV32.build();
            }
        }
        if (this.oneofCase == 3) {
            SingleFieldBuilderV3 singleFieldBuilderV33 = this.thirdFieldBuilder;
            if (singleFieldBuilderV33 == null) {
                newOneofMessage.value = this.oneofValue;
            } else {
                newOneofMessage.value = singleFieldBuilderV33.build();
            }
        }
        if (this.oneofCase == 4) {
            SingleFieldBuilderV3 singleFieldBuilderV34 = this.fourthFieldBuilder;
            if (singleFieldBuilderV34 == null) {
                newOneofMessage.value = this.oneofValue;
            } else {
                newOneofMessage.value = singleFieldBuilderV34.build();
            }
        }
        onBuilt();
        return newOneofMessage;
    }

    public final SingleFieldBuilderV3 getFirstFieldBuilder() {
        // An existing builder is returned as is, with whatever content it held, even if another
        // alternative was active in between.
        if (this.firstFieldBuilder == null) {
            if (this.oneofCase != 1) {
                // Switching from another case, or from none, seeds the builder with FirstMessage's
                // default instance instead of casting the other alternative's value; that other
                // value is dropped.
                this.oneofValue = FirstMessage.DEFAULT_INSTANCE;
            }
            this.firstFieldBuilder = new SingleFieldBuilderV3((FirstMessage) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        // The case is set even when the builder already existed, so asking for a builder selects
        // its alternative.
        this.oneofCase = 1;
        onChanged();
        return this.firstFieldBuilder;
    }

    public final SingleFieldBuilderV3 getFourthFieldBuilder() {
        if (this.fourthFieldBuilder == null) {
            if (this.oneofCase != 4) {
                // The fourth alternative has the same type as this message, so it nests
                // recursively.
                this.oneofValue = OneofMessage.DEFAULT_INSTANCE;
            }
            this.fourthFieldBuilder = new SingleFieldBuilderV3((OneofMessage) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 4;
        onChanged();
        return this.fourthFieldBuilder;
    }

    public final SingleFieldBuilderV3 getSecondFieldBuilder() {
        if (this.secondFieldBuilder == null) {
            if (this.oneofCase != 2) {
                // Second and third alternatives share the SharedMessage type but keep separate
                // builders and case numbers.
                this.oneofValue = SharedMessage.DEFAULT_INSTANCE;
            }
            this.secondFieldBuilder = new SingleFieldBuilderV3((SharedMessage) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 2;
        onChanged();
        return this.secondFieldBuilder;
    }

    public final SingleFieldBuilderV3 getThirdFieldBuilder() {
        if (this.thirdFieldBuilder == null) {
            if (this.oneofCase != 3) {
                this.oneofValue = SharedMessage.DEFAULT_INSTANCE;
            }
            this.thirdFieldBuilder = new SingleFieldBuilderV3((SharedMessage) this.oneofValue, getParentForChildren(), isClean());
            this.oneofValue = null;
        }
        this.oneofCase = 3;
        onChanged();
        return this.thirdFieldBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        // getClass is called only to fail fast with NullPointerException on a null registry.
        extensionRegistryLite.getClass();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    // readTag returns 0 at end of input, which ends the loop.
                    if (tag != 0) {
                        // Tags encode field number times 8 plus wire type 2 for length-delimited
                        // messages: 10, 18, 26 and 34 are fields 1 to 4, e.g. 3 * 8 + 2 = 26.
                        if (tag == 10) {
                            // readMessage merges into the builder's current content, so a repeated
                            // occurrence of the same field combines with the earlier one rather
                            // than replacing it.
                            codedInputStream.readMessage((MessageLite.Builder) getFirstFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.oneofCase = 1;
                        } else if (tag != 18) {
                            if (tag == 26) {
                                codedInputStream.readMessage((MessageLite.Builder) getThirdFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.oneofCase = 3;
                            } else if (tag != 34) {
                                // Any other tag is kept as an unknown field; parseUnknownField
                                // returns false on an end-group tag, which also stops parsing.
                                if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                    done = true;
                                }
                            } else {
                                codedInputStream.readMessage((MessageLite.Builder) getFourthFieldBuilder().getBuilder(), extensionRegistryLite);
                                this.oneofCase = 4;
                            }
                        } else {
                            codedInputStream.readMessage((MessageLite.Builder) getSecondFieldBuilder().getBuilder(), extensionRegistryLite);
                            this.oneofCase = 2;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // onChanged runs before rethrowing so changes merged before the failure are still
                // reported.
                onChanged();
                throw th;
            }
        }
        onChanged();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(OneofMessage.class);
    }

    @Override
    public OneofMessage getDefaultInstanceForType() {
        return OneofMessage.DEFAULT_INSTANCE;
    }

    @Override
    public OneofMessage build() {
        OneofMessage message = buildPartial();
        // buildPartial skips this check, so only build rejects a message missing required content.
        if (!message.isInitialized()) {
            throw newUninitializedMessageException(message);
        }
        return message;
    }

    @Override
    public OneofMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
