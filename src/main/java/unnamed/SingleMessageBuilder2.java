/*
 * Protobuf builder for a message with one field, a ConfigProto held either in value or, once
 * nested editing starts, in a SingleFieldBuilderV3. mergeFromStream reads tags until the input
 * ends, merging field 1 into the nested builder and passing other tags to parseUnknownField.
 * buildResult wraps this builder in a ConfigEnvelope and builds the nested field if there is one.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SingleMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public ConfigProto value;
    public SingleFieldBuilderV3 valueBuilder;

    public final ConfigEnvelope buildResult() {
        ConfigEnvelope configEnvelope = new ConfigEnvelope(this);
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
        if (singleFieldBuilderV3 != null) {
            singleFieldBuilderV3.build();
        }
        // onBuilt runs after the envelope is created from this builder.
        onBuilt();
        return configEnvelope;
    }

    public final ConfigProto getValue() {
        SingleFieldBuilderV3 singleFieldBuilderV3 = this.valueBuilder;
        // Once valueBuilder exists it is the only holder of the field, since value was cleared
        // when it was made.
        if (singleFieldBuilderV3 != null) {
            return (ConfigProto) ((SingleFieldBuilderV3) singleFieldBuilderV3).getMessage();
        }
        ConfigProto configProto = this.value;
        // An unset field reads as ConfigProto.defaultInstance, never as null.
        if (configProto == null) {
            return ConfigProto.defaultInstance;
        }
        return configProto;
    }

    public final SingleFieldBuilderV3 getValueBuilder() {
        if (this.valueBuilder == null) {
            // Seeds the nested builder with the current value and clears value, so the two never
            // hold the field at once; later calls return the same builder.
            this.valueBuilder = new SingleFieldBuilderV3(getValue(), getParentForChildren(), isClean());
            this.value = null;
        }
        return this.valueBuilder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            boolean z;
            // A null registry throws NullPointerException before any input is read.
            extensionRegistryLite.getClass();
            z = false;
            try {
                while (!z) {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks the end of input and stops the loop, as does any tag that
                        // parseUnknownField returns false for.
                        if (tag != 0) {
                            if (tag == 10) {
                                // Tag 10 is field 1 with length-delimited wire type, and repeated
                                // occurrences merge into the same nested builder.
                                codedInputStream.readMessage(getValueBuilder().getBuilder(), extensionRegistryLite);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        z = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying IOException when the parse error wraps one.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing fails, so a parent builder is notified of partly merged
                // data too.
                onChanged();
            }
        } catch (Throwable thrown) {
            // Passes the exception on unchanged, even though mergeFromStream declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
