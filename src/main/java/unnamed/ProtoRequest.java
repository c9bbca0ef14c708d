/*
 * Builder subclass constructed from a protobuf payload, adding nothing else.
 */
package unnamed;

public final class ProtoRequest extends Builder {
    public ProtoRequest(com.google.protobuf.g payload) {
        super(payload);
    }

}
