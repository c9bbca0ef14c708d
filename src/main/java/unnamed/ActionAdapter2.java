/*
 * Final subclass that passes a protobuf-lite message straight to AbstractMessageBuilder2's
 * constructor.
 */
package unnamed;

public final class ActionAdapter2 extends AbstractMessageBuilder2 {
    public ActionAdapter2(com.google.protobuf.GeneratedMessageLite lambdaInstance) {
        super(lambdaInstance);
    }
}
