/*
 * Builds a protobuf-backed message builder from an existing request by passing it unchanged to the
 * superclass.
 */
package unnamed;

public final class BaseAdapterWrapper extends AbstractMessageBuilder2 {
    public BaseAdapterWrapper(com.google.protobuf.GeneratedMessageLite requestBase) {
        super(requestBase);
    }
}
