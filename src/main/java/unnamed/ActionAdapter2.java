package unnamed;

public final class ActionAdapter2 extends AbstractMessageBuilder2 {
    public ActionAdapter2(RequestBase lambdaInstance) {
        super(lambdaInstance);
    }
}
