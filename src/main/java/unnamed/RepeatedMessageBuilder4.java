/*
 * Protocol buffer builder for a message with one repeated message field. readFrom appends each
 * entry read from the stream to items, and buildMessage creates a RepeatedMessage from the
 * builder, then freezes the list. Bit 0 of bits records that items is a private mutable copy.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class RepeatedMessageBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bits;
    /**
     * Starts as the shared immutable empty list; the first added entry copies it into an
     * ArrayList.
     */
    public List items = Collections.EMPTY_LIST;

    public final RepeatedMessage buildMessage() {
        RepeatedMessage message = new RepeatedMessage(this);
        if ((this.bits & 1) != 0) {
            // Wrapped only after the message is built; clearing bit 0 makes a later readFrom copy
            // the list again before adding, instead of writing into the wrapped one.
            this.items = Collections.unmodifiableList(this.items);
            this.bits &= -2;
        }
        onBuilt();
        return message;
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass throws NullPointerException for a null registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        // Tag 0 marks end of input; an unknown tag that parseUnknownField does not
                        // consume also ends the loop.
                        if (tag != 0) {
                            // field 1, length-delimited: a repeated message entry
                            if (tag == 10) {
                                DefaultMessage defaultMessage = (DefaultMessage) codedInputStream.readMessage(DefaultMessage.PARSER, extensionRegistryLite);
                                if ((this.bits & 1) == 0) {
                                    this.items = new ArrayList<>(this.items);
                                    this.bits |= 1;
                                }
                                this.items.add(defaultMessage);
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e2) {
                        // Surfaces the underlying IOException directly when the parse exception
                        // wraps one.
                        throw e2.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure as well as success, so entries added before an
                    // error still notify the builder's parent.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
