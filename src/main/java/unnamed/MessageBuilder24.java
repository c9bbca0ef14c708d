/*
 * Protobuf builder for Message24 with a boolean field 1 and a repeated PayloadMessage field 2. Bit
 * 0 of bitField records that items is a mutable copy owned by this builder. Parsing copies the
 * list on the first add, and buildMessage wraps it read-only and clears the bit, so a later merge
 * copies again instead of appending to the read-only list. Once the read loop starts, both normal
 * and failing exits call onChanged.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder24 extends GeneratedMessageV3.Builder<MessageBuilder24> implements MessageOrBuilder {

    /**
     * Bit 0 set means items is a builder-owned ArrayList that may be appended to directly.
     */
    public int bitField;
    public boolean flag;
    
    /**
     * Starts as the shared empty list, which cannot be added to, hence the copy before the first
     * add.
     */
    public List<PayloadMessage> items = Collections.emptyList();
    
    public final Message24 buildMessage() { 
        Message24 message = new Message24(this);
        int i = bitField & 1;
        if ( i != 0 ) {
            // Freezing and clearing bit 0 means the next parsed item triggers a fresh copy rather
            // than an add on the read-only wrapper.
            items = Collections.unmodifiableList(items);
            bitField &= ~1;
        }
        onBuilt();
        return message;
     }
    
    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
        try {
            Objects.requireNonNull(registry);

            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = stream.readTag();
                        // Tags are the field number shifted left by 3 plus the wire type: 0 ends
                        // input, 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited
                        // (2<<3|2).
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.flag = stream.readBool();
                        } else if (tag == 18) {
                            PayloadMessage value = (PayloadMessage) stream.readMessage(PayloadMessage.PARSER, registry);
                            int mask = this.bitField & 1;
                            if (mask != 1) {
                                this.items = new ArrayList<>(this.items);
                                this.bitField |= 1;
                            }

                            this.items.add(value);
                        } else if (!super.parseUnknownField(stream, registry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException surfaces the underlying IOException when one is
                        // wrapped.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // Changes applied before the failure stay in the builder, so listeners are
                    // notified before rethrowing.
                    this.onChanged();
                    throw e;
                }
            }

            this.onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable unchanged, letting checked IOExceptions
            // escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
