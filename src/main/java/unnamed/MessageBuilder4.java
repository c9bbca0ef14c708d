/*
 * Protobuf builder for EmptyMessage9 with a string name in field 1 and a nested ConfigProto in
 * field 2. The config is held either in config_ or, once getConfigFieldBuilder has run, in
 * configBuilder_, which then takes over and config_ is cleared. readFrom parses the wire format
 * tag by tag and fills these fields. mergeFrom wraps it, and build and buildPartial both produce
 * the message through buildMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class MessageBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Once created this builder replaces config_, so getConfig reads from it whenever it is
     * present.
     */
    public SingleFieldBuilderV3 configBuilder_;
    public ConfigProto config_;
    public String name_ = "";

    /**
     * Shared by build and buildPartial, so neither call checks required fields; onBuilt runs
     * before the message is returned.
     */
    public final EmptyMessage9 buildMessage() {
        EmptyMessage9 emptyMessage9 = new EmptyMessage9(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.configBuilder_;
        if (singleFieldBuilderV3 != null) {
            ConfigProto configProto = (ConfigProto) singleFieldBuilderV3.build();
        }
        onBuilt();
        return emptyMessage9;
    }

    /**
     * Never returns null: the builder's message comes first, then config_, then the default
     * instance.
     */
    public final ConfigProto getConfig() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.configBuilder_;
        if (singleFieldBuilderV3 != null) {
            return (ConfigProto) singleFieldBuilderV3.getMessage();
        }
        ConfigProto configProto = this.config_;
        return configProto == null ? ConfigProto.DEFAULT_INSTANCE : configProto;
    }

    public final SingleFieldBuilderV3 getConfigFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.configBuilder_;
        if (singleFieldBuilderV3 == null) {
            // The new builder starts from the current config and is given the parent and the clean
            // flag, so edits made through it reach this builder as changes.
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getConfig(), getParentForChildren(), isClean());
            this.configBuilder_ = singleFieldBuilderV3;
            this.config_ = null;
        }
        return singleFieldBuilderV3;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass works as a null check: a null registry fails before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 0 marks the end of input. Each tag is the field number shifted left
                        // by 3 plus the wire type, so 10 is field 1 and 18 is field 2, both
                        // length-delimited.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                // The nested config is merged into the field builder's builder, so
                                // a repeated field 2 adds to the config parsed so far instead of
                                // replacing it.
                                codedInputStream.readMessage((MessageBuilder) (Object) getConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            // Unrecognised fields are kept as unknown fields; when
                            // parseUnknownField returns false, for example on an end-group tag,
                            // the loop ends.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException turns a protobuf error that wraps an I/O failure back
                        // into that IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure too, so listeners are notified of whatever was
                    // parsed before the error.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged through sneakyThrow; mergeFrom declares the
            // IOException this can carry.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(EmptyMessage9.class);
    }

    @Override
    public EmptyMessage9 getDefaultInstanceForType() {
        return EmptyMessage9.DEFAULT_INSTANCE;
    }

    @Override
    public EmptyMessage9 build() {
        return buildMessage();
    }

    @Override
    public EmptyMessage9 buildPartial() {
        return buildMessage();
    }

    @Override
    public MessageBuilder4 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        readFrom(input, registry);
        return this;
    }
}
