package unnamed;

/**
 * Common super-interface of the ads SDK's component handlers and listeners (RequestHandler,
 * AdRequestHandler, RequestHandler2, LifecycleListener2): it declares no members, and callers
 * only hold or cast values of this type (WrappedSource, MultiStepSuspendLambda).
 */
public interface ActionSource {
}
