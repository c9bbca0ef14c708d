/*
 * Builder subclass that adds nothing; its constructor hands the source straight to Builder.
 */
package unnamed;

public final class ProtobufMessageWrapper extends Builder {
    public ProtobufMessageWrapper(com.google.protobuf.g source) {
        super(source);
    }
}
