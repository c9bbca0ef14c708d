/*
 * Protobuf builder for ProtoMessage21 with a repeated message field 1 (EmptyMessage11 items) and a
 * string field 2 (label). mergeFromStream appends items and overwrites label from wire data, and
 * build creates the message, then freezes the builder's list. Bit 0 of bitField0_ means items is a
 * private mutable copy.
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

public final class ItemListBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0_;
    /**
     * Starts as the immutable shared empty list, so it must be copied before the first add.
     */
    public List items = Collections.EMPTY_LIST;
    public String label = "";

    public final ProtoMessage21 build() {
        ProtoMessage21 protoMessage21 = new ProtoMessage21(this);
        if ((this.bitField0_ & 1) != 0) {
            // Wrapping the list and clearing bit 0 make a later merge copy again instead of adding
            // to the frozen list.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0_ &= -2;
        }
        onBuilt();
        return protoMessage21;
    }

    public final void mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass throws NullPointerException on a null registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 0 marks end of input and stops the loop; 10 is field 1 and 18 is
                        // field 2, both length-delimited (field << 3 | 2).
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                EmptyMessage11 emptyMessage11 = (EmptyMessage11) codedInputStream.readMessage(EmptyMessage11.parser, extensionRegistryLite);
                                if ((this.bitField0_ & 1) == 0) {
                                    this.items = new ArrayList(this.items);
                                    this.bitField0_ |= 1;
                                }
                                this.items.add(emptyMessage11);
                                continue;
                            }
                            if (tag == 18) {
                                // A repeated label overwrites the earlier one; invalid UTF-8
                                // raises InvalidProtocolBufferException.
                                this.label = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            // When parseUnknownField returns false, as for an end-group tag, the
                            // loop also ends.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure too, so the partly merged state is still
                    // signalled.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception, checked ones included, without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
