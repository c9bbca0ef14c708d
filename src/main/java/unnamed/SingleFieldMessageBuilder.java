/*
 * Protobuf builder for a message with one message-typed field, number 1. readFrom merges that
 * field from a coded stream into a lazily created SingleFieldBuilderV3 and skips other fields as
 * unknown. buildMessage copies the value into a new SingleFieldMessage, taking it from the nested
 * builder if one exists and otherwise from the plain field. Once the nested builder is created,
 * the plain field is cleared and the value lives only in the builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class SingleFieldMessageBuilder extends GeneratedMessageV3.Builder
    implements MessageOrBuilder
{
    // 1 once the value field is set
    public int bitField0_;
    public DefaultTypeMessage defaultTypeMessage;
    public SingleFieldBuilderV3 valueBuilder_;

    public final SingleFieldMessage buildMessage()
    {
        SingleFieldMessage message = new SingleFieldMessage(this);
        // Without the bit, the value is left as the SingleFieldMessage constructor set it.
        if (bitField0_ == 1)
        {
            if (valueBuilder_ == null)
            {
                message.value = defaultTypeMessage;
            } else
            {
                message.value = (DefaultTypeMessage)valueBuilder_.build();
            }
        }
        onBuilt();
        return message;
    }

    public final void readFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException
    {
        // The getClass call rejects a null registry with NullPointerException before any bytes are
        // read.
        extensionregistrylite.getClass();
        boolean flag = false;
        try
        {
            do
            {
                if (flag)
                    break;
                try
                {
                    int i = codedinputstream.readTag();
                    // A zero tag means end of input. Any tag other than 10 goes to
                    // parseUnknownField, and a false result from it, such as for an end-group tag,
                    // also stops reading.
                    if (i != 0)
                    {
                        // tag 10: field 1, length-delimited message
                        if (i == 10)
                        {
                            // Reads into the nested builder, so repeated occurrences of field 1
                            // merge rather than replace each other.
                            codedinputstream.readMessage(getValueFieldBuilder().getBuilder(), extensionregistrylite);
                            bitField0_ = 1;
                        } else
                        if (!super.parseUnknownField(codedinputstream, extensionregistrylite, i))
                            flag = true;
                    } else
                    {
                        flag = true;
                    }
                }
                catch (InvalidProtocolBufferException parseexception2)
                {
                    // unwrapIOException surfaces the underlying IOException when the parse
                    // exception wraps one.
                    throw parseexception2.unwrapIOException();
                }
            } while (true);
        }
        finally
        {
            // onChanged runs even when reading fails, so fields merged before the error still
            // count as a change.
            onChanged();
        }
    }

    /**
     * Calling this marks the field as present even if the caller never writes to the returned
     * builder.
     */
    public final SingleFieldBuilderV3 getValueFieldBuilder()
    {
        if (valueBuilder_ == null)
        {
            // Without a stored value, the nested builder starts from
            // DefaultTypeMessage.DEFAULT_INSTANCE.
            if (bitField0_ != 1)
                defaultTypeMessage = DefaultTypeMessage.DEFAULT_INSTANCE;
            valueBuilder_ = new SingleFieldBuilderV3(defaultTypeMessage, getParentForChildren(), isClean());
            // From here on buildMessage reads the value from valueBuilder_, not from this field.
            defaultTypeMessage = null;
        }
        bitField0_ = 1;
        onChanged();
        return valueBuilder_;
    }

    public SingleFieldMessageBuilder()
    {
        bitField0_ = 0;
    }
}
