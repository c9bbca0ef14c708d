/*
 * Protobuf builder for BuiltConfig with one nested ConfigDataMessage field. That field is held as
 * a plain message until a nested builder is requested, and as a SingleFieldBuilderV3 after that.
 * Parsing reads tags from a CodedInputStream and merges field 1 into the nested builder. Other
 * tags go to the unknown-field handler, and the loop stops at tag 0 or at any tag that handler
 * declines. build and buildPartial both go through buildConfig, which constructs from this builder
 * and then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import java.io.IOException;

public final class ConfigBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public ConfigDataMessage singleMessage;
    public SingleFieldBuilderV3 singleBuilder;

    public final BuiltConfig buildConfig() {
        BuiltConfig builtConfig = new BuiltConfig(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleBuilder;
        if (singleFieldBuilderV3 != null) {
            ConfigDataMessage configMessage = (ConfigDataMessage) singleFieldBuilderV3.build();
        }
        onBuilt();
        return builtConfig;
    }

    /**
     * Reads the nested message from whichever holder is active. With neither set it returns
     * ConfigDataMessage.DEFAULT_INSTANCE rather than null.
     */
    public final ConfigDataMessage getMessage() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleBuilder;
        if (singleFieldBuilderV3 == null) {
            ConfigDataMessage configMessage = this.singleMessage;
            return configMessage == null ? ConfigDataMessage.DEFAULT_INSTANCE : configMessage;
        }
        return (ConfigDataMessage) singleFieldBuilderV3.getMessage();
    }

    /**
     * Lazily creates a SingleFieldBuilderV3 seeded with the current message. singleMessage is then
     * cleared, so only the builder holds the value and later getMessage calls read through it.
     */
    public final SingleFieldBuilderV3 getMessageFieldBuilder() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.singleBuilder;
        if (singleFieldBuilderV3 == null) {
            singleFieldBuilderV3 = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            this.singleBuilder = singleFieldBuilderV3;
            this.singleMessage = null;
        }
        return singleFieldBuilderV3;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite registry) {
        try {
            // A null registry fails here with NullPointerException before any input is read.
            registry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input and ends the loop, as does any tag that
                        // parseUnknownField declines.
                        if (tag != 0) {
                            // field 1, length-delimited: the nested message
                            if (tag == 10) {
                                codedInputStream.readMessage((MessageLite.Builder) (Object) getMessageFieldBuilder().getBuilder(), registry);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, registry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Protocol errors that wrap an IOException are rethrown as that
                        // IOException.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged also runs on failure, so the builder is marked changed for fields
                    // merged before the error.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // Every throwable is rethrown unchanged through sneakyThrow, which lets checked
            // IOExceptions leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProtoDescriptors.table(BuiltConfig.class);
    }

    @Override
    public BuiltConfig getDefaultInstanceForType() {
        return BuiltConfig.DEFAULT_INSTANCE;
    }

    @Override
    public BuiltConfig build() {
        return buildConfig();
    }

    @Override
    public BuiltConfig buildPartial() {
        // Takes the same path as build, so a partial build does the same work.
        return buildConfig();
    }

    @Override
    public ConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        mergeFromStream(input, registry);
        return this;
    }
}
