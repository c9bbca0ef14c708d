/*
 * Builds a message with a string name_ and a repeated string list items_, read from a protobuf
 * stream by readFields. Bit 1 of bitField0_ records that items_ is a mutable list this builder
 * owns: readFields makes that list before the first add. buildMessage creates the Defaults message
 * from this builder, then swaps items_ for a copy and clears the bit.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NamesBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int bitField0_;
    public String name_ = "";
    public MutableStringList items_ = LazyStringArrayList.c;

    public final Defaults buildMessage() {
        Defaults defaults = new Defaults(this);
        if ((this.bitField0_ & 1) != 0) {
            this.items_ = this.items_.copy();
            this.bitField0_ &= -2;
        }
        onBuilt();
        return defaults;
    }

    public final void readFields(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; each
                            // repeated item is appended, while a repeated name overwrites the
                            // earlier one.
                            if (tag == 10) {
                                this.name_ = codedInputStream.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 18) {
                                String item = codedInputStream.readStringRequireUtf8();
                                if ((this.bitField0_ & 1) == 0) {
                                    this.items_ = new LazyStringArrayList(this.items_);
                                    this.bitField0_ |= 1;
                                }
                                this.items_.add(item);
                                continue;
                            }
                            // Unknown fields go to the base builder; parsing stops when it returns
                            // false or when the tag is 0.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even when parsing fails, so fields read before the error are
                    // still reported as changed.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
