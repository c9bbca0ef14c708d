/*
 * Listener for a single-response call: it stores at most one message and settles the
 * ResponseFuture when the call closes.
 */
package unnamed;

import io.grpc.Status;
import kotlin.Metadata;

public final class UnaryCallListener extends AbstractTransformer {
    public final ResponseFuture call;
    public Object value;
    public boolean received = false;

    public UnaryCallListener(ResponseFuture call) {
        this.call = call;
    }

    @Override
    public final void handleClose(Status status, Metadata metadata) {
        // When status.g() is false, the call fails with that status and its metadata.
        if (status.g()) {
            if (!this.received) {
                this.call.fail(new StatusFailure(Status.INTERNAL.withDescription("No value received for unary call"), metadata));
            }
            this.call.complete(this.value);
            return;
        }
        this.call.fail(new StatusFailure(status, metadata));
    }

    @Override
    public final void handleHeaders(Metadata metadata) {
    }

    @Override
    public final void handleMessage(Object obj) {
        // A second message is rejected with an INTERNAL status exception, and the first message
        // stays stored.
        if (this.received) {
            throw Status.INTERNAL.withDescription("More than one value received for unary call").asRuntimeException();
        }
        this.value = obj;
        this.received = true;
    }
}
