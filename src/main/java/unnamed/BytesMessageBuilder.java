/*
 * Collects the single bytes field of a BytesMessage from setters, from another message or from
 * wire-format input, and builds BytesMessage instances from it, using the same build, merge and
 * parse steps as AltsConfigBuilder.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Builder for {@link BytesMessage}, a message holding a single bytes field.
 */
public final class BytesMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Starts as ByteString.EMPTY; setBytes rejects null, so the field cannot become null through
     * it.
     */
    public ByteString bytes = ByteString.EMPTY;

    /**
     * Returns the partial build unless its memoized flag is 0, which throws; any flag other than 1
     * or 0 is set to 1.
     */
    public final BytesMessage buildMessage() {
        BytesMessage r = buildPartialMessage();
        byte b = r.memoizedIsInitialized;
        if (b == 1) {
            return r;
        }
        if (b == 0) {
            throw newUninitializedMessageException(r);
        }
        r.memoizedIsInitialized = 1;
        return r;
    }

    public final BytesMessage buildPartialMessage() {
        BytesMessage r = new BytesMessage(this);
        r.bytes = bytes;
        onBuilt();
        return r;
    }

    /**
     * Copies other's bytes unless they are the ByteString.EMPTY instance itself, then merges
     * other's unknown fields; the default instance is skipped entirely.
     */
    public final void mergeFrom(BytesMessage other) {
        if (other == BytesMessage.DEFAULT_INSTANCE) {
            return;
        }
        ByteString otherBytes = other.bytes;
        if (otherBytes != ByteString.EMPTY) {
            setBytes(otherBytes);
        }
        BytesMessageBuilder r = (BytesMessageBuilder) super.mergeUnknownFields(other.unknownFields());
        onChanged();
    }

    /**
     * Reads fields from the stream until the end tag or an unparsable unknown field.
     */
    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 = (1 << 3) | 2 is field 1, length-delimited; a later
                            // occurrence replaces the earlier bytes rather than appending.
                            if (tag == 10) {
                                bytes = input.readBytes();
                                continue;
                            }
                            if (super.parseUnknownField(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0, the end of input, or when parseUnknownField returns
                        // false.
                        done = true;
                    } catch (InvalidProtocolBufferException e10) {
                        throw e10.unwrapIOException();
                    }
                } catch (Throwable t) {
                    onChanged();
                    throw t;
                }
            }
            onChanged();
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    public final void setBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bytes = value;
        onChanged();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
