/*
 * Passes each ConnectionHandler call on to the handler returned by delegate(), which subclasses
 * supply. canProceed, handleError and requestConnection are final, while shutdown and toString can
 * still be overridden; toString labels the wrapped handler "delegate".
 */
package unnamed;

import io.grpc.Status;

public abstract class ForwardingDelegate extends ConnectionHandler {
    public abstract ConnectionHandler delegate();

    @Override
    public final boolean canProceed() {
        return delegate().canProceed();
    }

    @Override
    public final void handleError(Status status) {
        delegate().handleError(status);
    }

    @Override
    public final void requestConnection() {
        delegate().requestConnection();
    }

    @Override
    public void shutdown() {
        delegate().shutdown();
    }

    @Override
    public String toString() {
        ToStringHelper helper = BaseParser.toStringHelper(this);
        helper.addObject(delegate(), "delegate");
        return helper.toString();
    }
}
