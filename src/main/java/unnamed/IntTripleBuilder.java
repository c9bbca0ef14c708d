/*
 * Builder for a protobuf message of three unsigned 32-bit ints. Values arrive through the setters,
 * from another message through mergeFrom, or from wire data through mergeFromStream, and
 * buildMessage copies them into a new IntTriple. Each change calls onChanged so the builder base
 * can react.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class IntTripleBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public int first;

    public int second;

    public int third;

    public final IntTriple buildMessage() {
        IntTriple result = new IntTriple(this);

        result.first = first;
        result.second = second;
        result.third = third;

        onBuilt();
        return result;
    }

    public final void mergeFrom(IntTriple other) {
        // Merging the default instance does nothing, and only non-zero fields overwrite, because a
        // proto3 zero means unset: merging {first=0, second=5} keeps the current first and sets
        // second to 5.
        if (other == IntTriple.DEFAULT_INSTANCE)
            return;

        if (other.first != 0)
            setFirst(other.first);
        if (other.second != 0)
            setSecond(other.second);
        if (other.third != 0)
            setThird(other.third);

        super.mergeUnknownFields(other.unknownFields());
        onChanged();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensions) {
        try {
            // Throws NullPointerException for a null registry before any input is read.
            extensions.getClass();

            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // A tag is the field number shifted left by 3 plus wire type 0 (varint),
                        // so 8, 16 and 24 are fields 1, 2 and 3, and tag 0 means the input has
                        // ended.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;

                            case 8:
                                first = input.readUInt32();
                                break;

                            case 16:
                                second = input.readUInt32();
                                break;

                            case 24:
                                third = input.readUInt32();
                                break;

                            default:
                                // The base keeps unknown fields, and a false return (an end-group
                                // tag) stops parsing.
                                if (super.parseUnknownField(input, extensions, tag))
                                    break;
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing fails, so fields already read still get reported as
                // changed.
                onChanged();
            }
        } catch (Throwable t) {
            // The method declares no checked exceptions, so IO errors are rethrown unchecked.
            throw sneakyThrow(t);
        }
    }

    // Setters
    public final void setFirst(int value) {
        this.first = value;
        onChanged();
    }

    public final void setSecond(int value) {
        this.second = value;
        onChanged();
    }

    public final void setThird(int value) {
        this.third = value;
        onChanged();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
