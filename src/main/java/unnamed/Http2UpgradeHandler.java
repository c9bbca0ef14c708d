/*
 * Pipeline handler that drives an HTTP/1.1 to HTTP/2 upgrade for a client transport. When added,
 * it inserts an upgrade codec and a client upgrade handler by its own context name, then sends GET
 * "/" with the authority as Host. A NegotiationEvent must arrive before the upgrade result. On
 * success it removes the context found under its name and passes the negotiation attributes to the
 * transport. On rejection it fails the context with UNAVAILABLE, and it forwards any other event.
 */
package unnamed;

import io.grpc.Status;

import java.util.logging.Logger;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.coroutines.android.HandlerContext;

public final class Http2UpgradeHandler extends AbstractDecoder {

    public final String authority;
    public final GrpcConnectionHandler transport;
    public final CronetCompatUtils logger;

    /**
     * Set by the first NegotiationEvent. A second one fails checkState, and so does
     * UPGRADE_SUCCESSFUL arriving while this is still null.
     */
    public NegotiationEvent negotiation;

    public Http2UpgradeHandler(String authority, GrpcConnectionHandler transport) {
        Decryptor.checkNotNull(authority, "authority");
        this.authority = authority;
        this.transport = transport;
        CronetCompatUtils channelLogger = transport.getLogger();
        this.logger = channelLogger;
    }

    @Override
    public final void userEventTriggered(Sink2 ctx, Object evt) {
        boolean z = false;
        if (evt instanceof NegotiationEvent) {
            if (this.negotiation == null) {
                z = true;
            }
            Decryptor.checkState("negotiation already started", z);
            this.negotiation = (NegotiationEvent) evt;
        } else if (evt == UpgradeStatus.UPGRADE_SUCCESSFUL) {
            if (this.negotiation != null) {
                z = true;
            }
            Decryptor.checkState("negotiation not yet complete", z);
            this.logger.logEvent(2, "Http2Upgrade finished");
            // The context is removed from the pipeline before the transport hears that negotiation
            // is complete.
            DefaultPipeline pipeline = (DefaultPipeline) ctx.getSource();
            HandlerContext removed = pipeline.contextByName(ctx.name());
            pipeline.removeContext(removed);
            removed.handler();
            ImmutableIdentityMap immutableMap = this.negotiation.attributes;
            transport.onNegotiationComplete(immutableMap);
        } else if (evt == UpgradeStatus.UPGRADE_REJECTED) {
            Logger log = NegotiatorLogging.logger;
            // Rejection leaves negotiation as it is and fails the context with Status.UNAVAILABLE
            // carrying a description.
            ctx.fail(Status.UNAVAILABLE.withDescription("HTTP/2 upgrade rejected").asRuntimeException());
        } else {
            // Events it does not recognise are passed on with writeValue.
            ctx.writeValue(evt);
        }
    }

    @Override
    public final void handlerAdded(Sink2 ctx) {
        this.logger.logEvent(2, "Http2Upgrade started");
        // Both handlers are inserted under this context's name; the ClientUpgradeHandler wraps the
        // detector codec together with a preface handler built on the same transport.
        ClientCodec upgradeDetector = new ClientCodec();
        ((DefaultPipeline) ctx.getSource()).insertHandler(ctx.name(), upgradeDetector);
        Http2UpgradeCodec prefaceHandler = new Http2UpgradeCodec(this.transport);
        ClientUpgradeHandler wrappedHandler = new ClientUpgradeHandler(upgradeDetector, prefaceHandler);
        ((DefaultPipeline) ctx.getSource()).insertHandler(ctx.name(), wrappedHandler);
        // The Host header carries the authority checked in the constructor, and the write's
        // outcome goes to ThemeHolder.DEFAULT_LISTENER.
        VersionedHeadersBase upgradeRequest = new ApiRequest(HttpProtocolVersion.HTTP_1_1, RequestMethod.GET, "/", true);
        upgradeRequest.headers.set(HeaderNames.HOST, this.authority);
        ctx.writeAndFlush(upgradeRequest).addListener(ThemeHolder.DEFAULT_LISTENER);
    }
}
