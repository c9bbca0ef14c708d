/*
 * Builds a message with seconds and nanos fields, either by setting the fields, by merging another
 * message or by reading the protobuf wire format. Each change calls onChanged, and build copies
 * both fields into a new TimestampMessage and then calls onBuilt.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TimestampBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    public long seconds;
    public long nanos;

    /**
     * Only nonzero fields are copied, because zero is the unset value. Merging seconds 5 and nanos
     * 0 sets seconds to 5 and keeps the current nanos.
     */
    public final void mergeTimestamp(TimestampMessage message) {
        // Merging the default instance is a no-op and does not even call onChanged.
        if (message == TimestampMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (message.seconds != 0L) {
            this.setSeconds(message.seconds);
        }
        if (message.nanos != 0) {
            this.setNanos(message.nanos);
        }
        // Unknown fields from the source message are kept along with the known ones.
        TimestampBuilder2 builder = (TimestampBuilder2)super.mergeUnknownFields(message.unknownFields());
        this.onChanged();
    }

    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Calling getClass throws NullPointerException for a null registry before any input is
            // read.
            extensionRegistryLite.getClass();
            boolean bl = false;
            while (!bl) {
                try {
                    try {
                        boolean bl3;
                        int n = codedInputStream.readTag();
                        // A tag of 0 means the input has ended, so the loop stops.
                        if (n == 0) {
                            bl3 = false;
                        } else if (n != 8) {
                            if (n != 16) {
                                // Any other tag is kept as an unknown field. A false result, such
                                // as at an end-group tag, stops the loop.
                                bl3 = super.parseUnknownField(codedInputStream, extensionRegistryLite, n);
                            } else {
                                this.nanos = codedInputStream.readInt64();
                                bl3 = true;
                            }
                        } else {
                            this.seconds = codedInputStream.readInt64();
                            bl3 = true;
                        }
                        bl = !bl3 ? true : bl;
                    } catch (InvalidProtocolBufferException parseException2) {
                        // Throws the underlying IOException when the protobuf exception wraps one.
                        throw parseException2.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // onChanged runs even on failure, because fields read before the error stay
                    // set on this builder.
                    this.onChanged();
                    throw throwable;
                }
            }
            this.onChanged();
        } catch (Throwable throwable) {
            // Rethrows the checked exception without a throws clause; the erased cast to T cannot
            // fail.
            throw sneakyThrow(throwable);
        }
    }

    public final TimestampMessage build() {
        TimestampMessage message = new TimestampMessage(this);
        message.seconds = this.seconds;
        message.nanos = this.nanos;
        this.onBuilt();
        return message;
    }

    public final void setNanos(long l) {
        this.nanos = l;
        this.onChanged();
    }

    public final void setSeconds(long l) {
        this.seconds = l;
        this.onChanged();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
