/*
 * Protobuf builder holding a repeated UTF-8 string field and a float field, filled from a coded
 * stream by readFields and turned into a ParserDefaults2 by build. The low bit of bitField marks
 * that items is a list this builder made itself rather than the shared empty one.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoStringListBuilder extends GeneratedMessageV3.Builder implements
        MessageOrBuilder {
    public int bitField;
    public MutableStringList items = StringArrayList.EMPTY;
    public float weight;

    public final ParserDefaults2 build() {
        ParserDefaults2 obj = new ParserDefaults2(this);
        if ((this.bitField & 1) != 0) {
            this.items = this.items.copy();
            // With the bit cleared, the next read wraps items in a new StringArrayList before
            // adding to it.
            this.bitField &= -2;
        }
        onBuilt();
        return obj;
    }

    public final void readFields(CodedInputStream codedInputStream,
            ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException at once for a null registry.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with length-delimited wire type; the first string
                            // read swaps in a new list and sets the bit.
                            if (tag == 10) {
                                String value = codedInputStream.readStringRequireUtf8();
                                if ((this.bitField & 1) == 0) {
                                    this.items = new StringArrayList(this.items);
                                    this.bitField |= 1;
                                }
                                this.items.add(value);
                                continue;
                            }
                            // Tag 21 is field 2 with fixed 32-bit wire type, read as a float.
                            if (tag == 21) {
                                this.weight = codedInputStream.readFloat();
                                continue;
                            }
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs on failure too, so fields read before the error still count
                    // as a change.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast lets checked exceptions such as IOException pass through without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
