/*
 * Implements the request handler by passing each event, with the stored callback and host
 * activity, to HostActivity's static handleResult; the lifecycle provider argument is not used.
 */
package unnamed;

public final class EventForwarder implements RequestHandler {
    public final ResultCallback callback;
    public final HostActivity helper;

    public EventForwarder(ResultCallback resultCallback, HostActivity hostActivity) {
        this.callback = resultCallback;
        this.helper = hostActivity;
    }

    @Override // unnamed.RequestHandler
    public final void process(LifecycleProvider lifecycleProvider, RequestEvent requestEvent) {
        HostActivity.handleResult(this.callback, this.helper, requestEvent);
    }
}
