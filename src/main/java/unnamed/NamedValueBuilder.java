/*
 * Protobuf builder for NamedValue, with a string name and a nested FieldValue, that reads the wire
 * format and builds the message. The nested value lives in the value field until getValueBuilder
 * is called, and inside a SingleFieldBuilderV3 after that. buildMessage folds that builder back
 * into value before the message is created.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NamedValueBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public String name = "";
    public FieldValue value;
    public SingleFieldBuilderV3 valueBuilder;

    public final NamedValue buildMessage() {
        SingleFieldBuilderV3 valueBuilder = this.valueBuilder;
        // A nested builder holds the latest state, so its build result overwrites value; without
        // one, value is used as is, possibly null.
        if (valueBuilder != null) {
            FieldValue built = (FieldValue) valueBuilder.build();
            value = built;
        }
        NamedValue result = new NamedValue(this);
        onBuilt();
        return result;
    }

    public final FieldValue getValue() {
        SingleFieldBuilderV3 valueBuilder = this.valueBuilder;
        if (valueBuilder == null) {
            FieldValue current = value;
            // An unset value reads as the default instance rather than null.
            return current == null ? FieldValue.DEFAULT : current;
        } else {
            return (FieldValue) valueBuilder.getMessage();
        }
    }

    public final SingleFieldBuilderV3 getValueBuilder() {
        SingleFieldBuilderV3 builder;
        if (valueBuilder == null) {
            // The nested builder starts from the current value, and value is cleared so only the
            // nested builder is edited from then on.
            builder = new SingleFieldBuilderV3(getValue(), getParentForChildren(), isClean());
            valueBuilder = builder;
            value = null;
        } else {
            builder = valueBuilder;
        }
        return builder;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        extensionRegistryLite.getClass();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                    } else {
                        // Tag 10 is field 1, a length-delimited message merged into the nested
                        // builder so repeated occurrences combine; tag 18 is field 2, a string
                        // that must be valid UTF-8.
                        if (tag == 10) {
                            MessageBuilder builder = (MessageBuilder) (Object) getValueBuilder().getBuilder();
                            codedInputStream.readMessage(builder, extensionRegistryLite);
                        } else if (tag == 18) {
                            name = codedInputStream.readStringRequireUtf8();
                        } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                }
            }
        } finally {
            onChanged();
        }
    }
}
