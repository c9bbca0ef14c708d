/*
 * Protobuf builder for Message14 that keeps no known fields when merging from a stream: each tag
 * read goes to parseUnknownField until the input ends or a tag is declined.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder14 extends GeneratedMessageV3.Builder<MessageBuilder14> implements MessageOrBuilder {

    public final Message14 buildMessage(){
        // onBuilt is called after the message is constructed from this builder.
        Message14 result = new Message14(this);

        onBuilt();
        return result;
    }

    public final void mergeFromStream(CodedInputStream codedinputstream, ExtensionRegistryLite exp) throws IOException {
        // Calling getClass() on the registry throws NullPointerException for a null registry
        // before any input is read.
        exp.getClass();
        boolean done = false;
        try {
            while(!done)
            {
                try {
                    int tag = codedinputstream.readTag();
                    // Tag 0 marks the end of input; parseUnknownField returning false also ends
                    // the loop.
                    if(tag==0 || !super.parseUnknownField(codedinputstream,exp,tag))
                        done = true;
                } catch (InvalidProtocolBufferException e) {
                    // A protocol error that wraps an IOException is rethrown as that IOException.
                    throw e.unwrapIOException();
                }
            }
        } finally {
            // onChanged runs even when parsing fails, so anything merged before the error is still
            // reported.
            onChanged();
        }
    }

}
