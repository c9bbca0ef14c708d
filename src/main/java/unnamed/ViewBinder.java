/*
 * Adds nothing to MessageBuilder26; the constructor passes the message straight to it.
 */
package unnamed;

public final class ViewBinder extends MessageBuilder26 {
    public ViewBinder(com.google.protobuf.GeneratedMessageLite protoMessage20) {
        super(protoMessage20);
    }
}
