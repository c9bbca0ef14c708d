/*
 * Listens for a write outcome and, on failure only, reports a close status for the stream. The
 * handler's shutdown status is used first. Otherwise a closed-channel cause takes the connection's
 * shutdown status or an UNKNOWN status, and any other cause is mapped by StatusMapper. The stream
 * is then reported MISCARRIED or PROCESSED depending on its id.
 */
package unnamed;

import io.grpc.Status;

import java.nio.channels.ClosedChannelException;

public final class StreamWriteFailureListener implements ThemeHolder {

    public final RedirectCallback callback;

    public StreamWriteFailureListener(RedirectCallback redirectCallback) {
        this.callback = redirectCallback;
    }

    @Override
    public final void onComplete(Outcome outcome) {
        Status closeStatus;
        if (((ModifiableState) outcome).isSuccess()) {
            // A successful write needs no action.
            return;
        }
        ChannelState clientTransportInfo = ((RedirectContext) this.callback.context).channelState;
        Status status = clientTransportInfo.handler.lifecycleManager.shutdownStatus;
        if (status != null) {
            closeStatus = status;
        } else {
            ConnectionState subchannelTracer = clientTransportInfo.connectionState;
            Throwable cause = ((ModifiableState) outcome).cause();
            boolean z = cause instanceof ClosedChannelException;
            // ClosedChannelException and ConnectionClosedError share this branch. Every other
            // cause goes through StatusMapper.toStatus.
            if (!z && !(cause instanceof ConnectionClosedError)) {
                closeStatus = StatusMapper.toStatus(cause);
            } else {
                Status status2 = subchannelTracer.lifecycleManager.shutdownStatus;
                if (status2 != null) {
                    closeStatus = status2;
                } else {
                    // The original cause is kept as the cause of a new ClosedChannelException
                    // attached to the status.
                    closeStatus = Status.UNKNOWN.withDescription("Channel closed but for unknown reason").withCause(new ClosedChannelException().initCause(cause));
                }
            }
        }
        int i = clientTransportInfo.streamId;
        // Ids -1 and 0 report MISCARRIED; any other id reports PROCESSED. Both paths pass true and
        // empty trailers.
        if (i == -1 || i == 0) {
            clientTransportInfo.reportStatus(closeStatus, StreamTracer.MISCARRIED, true, new Disposable());
        } else {
            clientTransportInfo.reportStatus(closeStatus, StreamTracer.PROCESSED, true, new Disposable());
        }
    }
}
