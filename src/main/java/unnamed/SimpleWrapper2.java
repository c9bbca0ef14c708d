/*
 * Adds no behaviour; it passes a protobuf-lite message to MessageBuilder26's constructor.
 */
package unnamed;

public final class SimpleWrapper2 extends MessageBuilder26 {
    public SimpleWrapper2(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
