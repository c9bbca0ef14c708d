/*
 * Turns onApply into owner.handleRequest with the stored listener and request; the payload is cast
 * to ModifiableState, so any other payload type throws ClassCastException.
 */
package unnamed;

public final class BoundCallback implements ThemeHolder {
    public final RequestOwner owner;
    public final Sink2 listener;
    public final RequestData request;

    public BoundCallback(RequestOwner requestOwner, Sink2 sink2, RequestData requestData) {
        this.owner = requestOwner;
        this.listener = sink2;
        this.request = requestData;
    }

    @Override
    public final void onApply(Payload payload) {
        ModifiableState state = (ModifiableState) payload;
        this.owner.handleRequest(this.listener, this.request, state);
    }
}
