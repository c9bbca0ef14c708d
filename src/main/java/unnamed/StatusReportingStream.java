/*
 * On start, ignores the request and the executor and at once reports the fixed gRPC Status given
 * at construction to the listener.
 */
package unnamed;

import io.grpc.Status;

import java.util.concurrent.Executor;

public final class StatusReportingStream extends PreferencesProvider {
    public final Status status;

    public StatusReportingStream(Status status) {
        this.status = status;
    }

    @Override
    public final void start(ResourceHolder unaryRequest, Executor executor, CronetCompatUtils responseListener) {
        responseListener.onStatus(this.status);
    }
}
