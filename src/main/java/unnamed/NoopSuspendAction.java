/*
 * Shared SuspendAction that ignores the session, response, context and callback and simply lets
 * the request proceed; INSTANCE is built with layer 0, index 0 and mode 3.
 */
package unnamed;

public final class NoopSuspendAction extends SuspendAction {
    public static final NoopSuspendAction INSTANCE = new NoopSuspendAction(0, 0, 3);

    @Override // unnamed.SuspendAction
    public void handle(session story, Request3 request, Response2 response, RequestContext requestContext, Callback3 callback3) {
        request.proceed();
    }

    public NoopSuspendAction(int layer, int index, int mode) {
        super(layer, index, mode);
    }
}
