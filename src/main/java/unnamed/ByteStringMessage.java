/*
 * Builder subclass that only passes its protobuf argument to the superclass constructor.
 */
package unnamed;

public final class ByteStringMessage extends Builder {
    public ByteStringMessage(com.google.protobuf.g gVar) {
        super(gVar);
    }
}
