/*
 * Tracks a transport's shutdown and termination and forwards each transition to the listener at
 * most once. Terminating always goes through trySetTerminationStatus, which calls shutdown first.
 * So transportShutdown is always delivered before onTerminated.
 */
package unnamed;

import io.grpc.Status;

public final class TransportState {

    public final TransportListener transport;
    public boolean started;
    public boolean shutdownRequested;
    public boolean terminated;
    public Status terminationStatus;
    public ExecutionFailure detail;
    public boolean closed;

    public TransportState(TransportListener transport) {
        this.transport = transport;
    }

    /**
     * Idempotent: only the first call notifies the listener, and later statuses are ignored.
     */
    public final void shutdown(Status status) {
        if (this.shutdownRequested) {
            return;
        }
        this.shutdownRequested = true;
        this.transport.transportShutdown(status);
    }

    /**
     * The first status recorded wins; later calls return false and leave terminationStatus and
     * detail unchanged.
     */
    public final boolean trySetTerminationStatus(Status status) {
        shutdown(status);
        if (this.terminationStatus != null) {
            return false;
        }
        this.terminationStatus = status;
        this.detail = status.a();
        return true;
    }

    public final void terminate(Status status) {
        // Guards onTerminated so it fires once. It still fires even if a status was already
        // recorded by an earlier trySetTerminationStatus call.
        if (this.closed) {
            return;
        }
        this.closed = true;
        trySetTerminationStatus(status);
        this.transport.onTerminated();
    }
}
