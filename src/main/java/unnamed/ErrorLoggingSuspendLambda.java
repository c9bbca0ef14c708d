/*
 * Error handler for a flow collection. invoke builds a fresh instance bound to the given
 * continuation, stores the caught throwable on it and runs invokeSuspend at once, which logs that
 * throwable through the SDK logger.
 */
package unnamed;

public final class ErrorLoggingSuspendLambda extends ArityFunction implements a26 {
    public Throwable throwable;
    public final WelredorSdkImpl sdk;

    public ErrorLoggingSuspendLambda(WelredorSdkImpl welredorSdkImpl, dx2 continuation) {
        // The 3 matches the three arguments that invoke receives.
        super(3, continuation);
        this.sdk = welredorSdkImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowEmitter2 flowEmitter2 = (FlowEmitter2) obj;
        Throwable th = (Throwable) obj2;
        dx2 continuation = (dx2) obj3;
        // A new instance per call keeps each failure's throwable separate from any other call's.
        ErrorLoggingSuspendLambda errorLoggingSuspendLambda = new ErrorLoggingSuspendLambda(this.sdk, continuation);
        errorLoggingSuspendLambda.throwable = th;
        xzf unit = xzf.a;
        errorLoggingSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        this.sdk.logger().error("Error listening for activations changes", this.throwable);
        return xzf.a;
    }
}
