/*
 * A Builder subclass whose constructor only forwards its argument to the base Builder.
 */
package unnamed;

public final class ProtoBackedWrapper extends Builder {

    public ProtoBackedWrapper(com.google.protobuf.g f) {
        super(f);
    }
}
