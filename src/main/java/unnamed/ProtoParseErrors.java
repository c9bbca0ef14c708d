/*
 * Builds, without throwing, the exceptions that wire readers throw on malformed input; each call
 * returns a new instance that the caller then throws.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The parse failures that protobuf-java builds with package-private factories of
 * InvalidProtocolBufferException (truncatedMessage(), negativeSize(), ...), for the copied wire
 * readers outside that package. Same messages as the library's.
 */
public final class ProtoParseErrors {
    private ProtoParseErrors() {
    }

    /**
     * For input that ends inside a field, e.g. a length prefix of 10 with only 4 bytes left.
     */
    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * For a length prefix that decodes to a value below zero.
     */
    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /**
     * For a tag of 0, which no field number can produce.
     */
    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    /**
     * The only factory here that returns the InvalidWireTypeException subclass, so callers can
     * catch a bad wire type apart from the other parse errors.
     */
    public static InvalidProtocolBufferException.InvalidWireTypeException invalidWireType() {
        return new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }
}
