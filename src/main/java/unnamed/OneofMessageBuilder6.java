/*
 * Protobuf builder for OneofMessage6, whose one oneof holds either a FieldTwoMessage in field 2 or
 * a TtaSchema in field 3. whichOneof names the active case, with 0 meaning none. The case's
 * message sits in value until a nested SingleFieldBuilderV3 is requested; from then on that
 * builder holds the message and value is cleared. buildPartial reads whichever holder is current,
 * and mergeFromStream fills the nested builders from the wire.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofMessageBuilder6 extends GeneratedMessageV3.Builder implements MessageOrBuilder
{
    public Object value;

    public SingleFieldBuilderV3 fieldTwoBuilder;

    public SingleFieldBuilderV3 fieldThreeBuilder;

    /**
     * Holds 0, 2 or 3, and only cases 2 and 3 are copied into the built message.
     */
    public int whichOneof = 0;

    public final OneofMessage6 buildPartial()
    {
        final OneofMessage6 result = new OneofMessage6(this);
        // When whichOneof is 0, result.value stays as the OneofMessage6 constructor left it.
        if (whichOneof == 2)
        {
            if (fieldTwoBuilder == null)
            {
                result.value = this.value;
            }
            else
            {
                result.value = fieldTwoBuilder.build();
            }
        }
        if (whichOneof == 3)
        {
            if (fieldThreeBuilder == null)
            {
                result.value = this.value;
            }
            else
            {
                result.value = fieldThreeBuilder.build();
            }
        }
        onBuilt();
        return result;
    }

    public final SingleFieldBuilderV3 getFieldThreeBuilder()
    {
        if (fieldThreeBuilder == null)
        {
            // value belongs to the other case or is unset, so the builder starts from the default
            // message instead of casting value.
            if (whichOneof != 3)
            {
                this.value = TtaSchema.DEFAULT_INSTANCE;
            }
            fieldThreeBuilder = new SingleFieldBuilderV3(
                    (TtaSchema) this.value,
                    getParentForChildren(),
                    isClean());
            // Cleared because, once the nested builder exists, buildPartial reads from the builder
            // and not from value.
            this.value = null;
        }
        // Requesting this builder switches the oneof to case 3, so buildPartial no longer returns
        // case 2.
        whichOneof = 3;
        onChanged();
        return fieldThreeBuilder;
    }

    public final SingleFieldBuilderV3 getFieldTwoBuilder()
    {
        if (fieldTwoBuilder == null)
        {
            if (whichOneof != 2)
            {
                this.value = FieldTwoMessage.DEFAULT_INSTANCE;
            }
            fieldTwoBuilder = new SingleFieldBuilderV3(
                    (FieldTwoMessage) this.value,
                    getParentForChildren(),
                    isClean());
            this.value = null;
        }
        whichOneof = 2;
        onChanged();
        return fieldTwoBuilder;
    }

    public final void mergeFromStream(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
    {
        // A null registry throws NullPointerException here, before any input is read.
        extensionRegistry.getClass();
        boolean done = false;
        try
        {
            while (!done)
            {
                try
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        // Tag 0 marks the end of the input.
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            // Unknown fields are kept; a false return, as for an end-group tag,
                            // stops parsing.
                            if (!super.parseUnknownField(input, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        // 18 = field 2 << 3 | wire type 2 (length-delimited).
                        case 18:
                        {
                            input.readMessage((NestedMessageBuilder) (Object) getFieldTwoBuilder().getBuilder(),
                                     extensionRegistry);
                            whichOneof = 2;
                            break;
                        }
                        // 26 = field 3 << 3 | wire type 2.
                        case 26:
                        {
                            input.readMessage((NestedMessageBuilder) (Object) getFieldThreeBuilder().getBuilder(),
                                     extensionRegistry);
                            whichOneof = 3;
                            break;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e)
                {
                    // Rethrows the underlying IOException when the protobuf exception wraps one.
                    throw e.unwrapIOException();
                }
            }
        }
        finally
        {
            // Runs even after a failure, so the parent is notified of any fields merged before the
            // error.
            onChanged();
        }
    }

}
