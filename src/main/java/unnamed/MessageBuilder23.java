/*
 * Builder that fills a message from protobuf wire data: readFrom loops over tags, storing a UTF-8
 * label, a nested message and a boolean flag, and buildMessage turns the builder into a
 * ProtoMessage23. The nested field is held either as a plain MessageValue or, once
 * getMessageBuilder runs, inside a SingleFieldBuilderV3 that then owns it; getMessage reads
 * whichever is present.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder23 extends GeneratedMessageV3.Builder
        implements MessageOrBuilder
{


    public final void readFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
    {
        try
        {
            // Throws NullPointerException up front when no registry is given.
            extensionregistrylite.getClass();
            boolean flag = false;
            while(!flag)
            {
                try
                {
                    try
                    {
                        int i = codedinputstream.readTag();
                        switch(i)
                        {
                        default:
                            // Unknown tags are kept; false means an end-group tag, which ends the
                            // loop.
                            if(!super.parseUnknownField(codedinputstream, extensionregistrylite, i))
                            {
                                flag = true;
                            }
                            break;

                        // readTag returns 0 at end of input.
                        case 0: // '\0'
                            flag = true;
                            break;

                        // Tag 10 is field 1 with length-delimited wire type (1<<3 | 2); 18 is
                        // field 2 the same way, and 24 is field 3 as a varint.
                        case 10: // '\n'
                            label = codedinputstream.readStringRequireUtf8();
                            break;

                        case 18: // '\022'
                            // Merges the nested bytes into the field builder, creating that
                            // builder on first use.
                            codedinputstream.readMessage((BuilderBase) (Object) getMessageBuilder().getBuilder(), extensionregistrylite);
                            break;

                        case 24: // '\030'
                            enabled = codedinputstream.readBool();
                            break;
                        }
                    }
                    catch(InvalidProtocolBufferException parseexception2)
                    {
                        // Surfaces an underlying IOException as itself instead of the wrapper.
                        throw parseexception2.unwrapIOException();
                    }
                }
                catch(Throwable throwable)
                {
                    // Signals the change even on failure, since fields read before the error stay
                    // set.
                    onChanged();
                    throw throwable;
                }
            }
            onChanged();
        }
        catch(Throwable undeclared$)
        {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public final ProtoMessage23 buildMessage()
    {
        ProtoMessage23 built = new ProtoMessage23(this);
        SingleFieldBuilderV3 singlefieldbuilderv3 = message;
        if(singlefieldbuilderv3 != null)
        {
            Object obj = singlefieldbuilderv3.build();
            obj = (MessageValue)obj;
        }
        onBuilt();
        return built;
    }

    /**
     * An unset field reads as MessageValue.defaultInstance rather than null.
     */
    public final MessageValue getMessage()
    {
        SingleFieldBuilderV3 singlefieldbuilderv3 = message;
        if(singlefieldbuilderv3 == null)
        {
            MessageValue messagevalue = messageValue;
            if(messagevalue == null)
            {
                return MessageValue.defaultInstance;
            } else
            {
                return messagevalue;
            }
        } else
        {
            return (MessageValue)singlefieldbuilderv3.getMessage();
        }
    }

    /**
     * Created lazily from the current value; messageValue is cleared so the field builder is the
     * only holder afterwards.
     */
    public final SingleFieldBuilderV3 getMessageBuilder()
    {
        SingleFieldBuilderV3 singlefieldbuilderv3 = message;
        if(singlefieldbuilderv3 == null)
        {
            singlefieldbuilderv3 = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
            message = singlefieldbuilderv3;
            messageValue = null;
        }
        return singlefieldbuilderv3;
    }

    /**
     * Empty until tag 10 is read.
     */
    public String label = "";
    public MessageValue messageValue;
    public SingleFieldBuilderV3 message;
    public boolean enabled;
}
