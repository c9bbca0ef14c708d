/*
 * Completes protocol negotiation once the channel is active: right away in onAdded if the channel
 * is already active, otherwise in onActive. Before completeNegotiation, updatePendingEvent
 * replaces the pending event with a copy whose attributes add the local address, the remote
 * address and SecurityLevel.NONE. negotiationPending, set in onAdded, is what lets onActive do
 * this step.
 */
package unnamed;

import java.util.Objects;
import io.grpc.SecurityLevel;

public final class NegotiationHandler extends ProxyHandler {
    public boolean negotiationPending;

    public NegotiationHandler(NextHandler next, HandlerLogger logger) {
        super(next, logger);
    }

    @Override
    public final void onAdded(Sink2 sink) {
        this.negotiationPending = true;
        if (sink.getFormat().isActive()) {
            updatePendingEvent(sink);
            completeNegotiation(sink);
        }
    }

    @Override
    public final void onActive(Sink2 sink) {
        // If onAdded has not run, the flag is still false and onActive only starts reading.
        if (this.negotiationPending) {
            updatePendingEvent(sink);
            completeNegotiation(sink);
        }
        // Reading starts whether or not negotiation ran in this call.
        sink.readAll();
    }

    public final void updatePendingEvent(Sink2 sink) {
        // A pending event must already exist; otherwise checkState fails with this message.
        Decryptor.checkState("previous protocol negotiation event hasn't triggered", this.pendingEvent != null);
        NegotiationEvent event = this.pendingEvent;
        ImmutableIdentityMap attributes = event.attributes;
        Objects.requireNonNull(attributes);
        // The existing attributes seed the builder, so earlier entries are kept unless one of the
        // three keys below overwrites them.
        ServiceHub serviceHub = new ServiceHub(attributes);
        serviceHub.putEntry(ChannelSynchronizer.LOCAL_ADDRESS, sink.getFormat().localAddress());
        serviceHub.putEntry(ChannelSynchronizer.REMOTE_ADDRESS, sink.getFormat().remoteAddress());
        serviceHub.putEntry(MediaUtil.securityLevelAttr, SecurityLevel.NONE);
        ImmutableIdentityMap frozen = serviceHub.getFrozenMap();
        NegotiationEvent updated = new NegotiationEvent(frozen, event.securityInfo);
        Decryptor.checkState("previous protocol negotiation event hasn't triggered", this.pendingEvent != null);
        this.pendingEvent = updated;
    }
}
