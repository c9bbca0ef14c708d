/*
 * Builds a message holding two doubles, first_ and second_, by setting them directly, merging
 * another InnerMessage or parsing wire data. buildMessage copies both fields into a new
 * InnerMessage and then calls onBuilt. The setters, mergeFrom and readFrom call onChanged after
 * changing the fields.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DoublePairBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public double first_;
    public double second_;

    public final InnerMessage buildMessage() {
        InnerMessage innerMessage = new InnerMessage(this);
        innerMessage.first_ = this.first_;
        innerMessage.second_ = this.second_;
        onBuilt();
        return innerMessage;
    }

    public final void mergeFrom(InnerMessage innerMessage) {
        // The shared default instance carries nothing to merge, so it returns at once.
        if (innerMessage == InnerMessage.DEFAULT_INSTANCE) {
            return;
        }
        double first = innerMessage.first_;
        // Only non-zero values overwrite. Merging first_=0.0 and second_=2.5 into a builder
        // holding first_=1.0 gives 1.0 and 2.5. The value -0.0 compares equal to 0.0 and is
        // skipped too.
        if (first != 0.0d) {
            setFirst(first);
        }
        double second = innerMessage.second_;
        if (second != 0.0d) {
            setSecond(second);
        }
        DoublePairBuilder merged = (DoublePairBuilder) super.mergeUnknownFields(innerMessage.getUnknownFields());
        onChanged();
    }

    public final void readFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException for a null registry before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tag 9 is field 1 with the 64-bit wire type, (1<<3)|1, and 17 is field 2,
                        // (2<<3)|1; tag 0 means end of input.
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 9) {
                                this.first_ = codedInputStream.readDouble();
                                continue;
                            }
                            if (tag == 17) {
                                this.second_ = codedInputStream.readDouble();
                                continue;
                            }
                            // Other fields are kept as unknown fields; a false result ends the
                            // loop just as tag 0 does.
                            if (super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrows the underlying IOException when there is one, otherwise the
                        // parse exception itself.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged still runs on failure, because fields read before the error are
                    // already stored.
                    onChanged();
                    throw e;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setSecond(double d) {
        this.second_ = d;
        onChanged();
    }

    public final void setFirst(double d) {
        this.first_ = d;
        onChanged();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
