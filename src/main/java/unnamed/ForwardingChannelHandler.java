/*
 * Adapts a DelegateHandler to both the inbound response-handler and outbound channel-handler
 * interfaces. Each callback passes its context and arguments unchanged, in the same order, to the
 * one delegate and adds no behaviour of its own. Any state lives in the delegate, which every
 * callback shares. Changes in behaviour therefore belong in DelegateHandler; this class only has
 * to keep its overrides in step with the two interfaces.
 */
package unnamed;

import java.net.SocketAddress;

public final class ForwardingChannelHandler implements ResponseHandler2, OutboundChannelHandler2 {
    /**
     * Created with the instance and never replaced, so each forwarding handler owns exactly one
     * delegate for its whole life.
     */
    public final DelegateHandler delegate = new DelegateHandler();

    @Override
    public final void updateCipher(Sink2 sink2) {
        this.delegate.updateCipher(sink2);
    }

    @Override
    public final void exceptionCaught(Sink2 sink2, Throwable th) {
        this.delegate.exceptionCaught(sink2, th);
    }

    @Override
    public final void channelRead(Sink2 sink2, Object obj) {
        this.delegate.channelRead(sink2, obj);
    }

    @Override
    public final void closeContext(Sink2 sink2, RequestBuilder6 requestBuilder6) {
        this.delegate.closeContext(sink2, requestBuilder6);
    }

    @Override
    public final void handlerAdded(Sink2 sink2) {
        this.delegate.handlerAdded(sink2);
    }

    @Override
    public final void handlerRemoved(Sink2 sink2) {
        this.delegate.handlerRemoved(sink2);
    }

    @Override
    public final void channelRegistered(Sink2 sink2) {
        this.delegate.channelRegistered(sink2);
    }

    @Override
    public final void channelUnregistered(Sink2 sink2) {
        this.delegate.channelUnregistered(sink2);
    }

    @Override
    public final void writeMessage(Sink2 sink2, Object obj, RequestBuilder6 requestBuilder6) {
        // The RequestBuilder6 goes to the delegate unchanged, so any completion of the write
        // happens there.
        this.delegate.writeMessage(sink2, obj, requestBuilder6);
    }

    @Override
    public final void flushOutbound(Sink2 sink2) {
        this.delegate.flushOutbound(sink2);
    }

    @Override
    public final void userEventTriggered(Sink2 sink2, Object obj) {
        this.delegate.userEventTriggered(sink2, obj);
    }

    @Override
    public final void channelActive(Sink2 sink2) {
        this.delegate.channelActive(sink2);
    }

    @Override
    public final void channelInactive(Sink2 sink2) {
        this.delegate.channelInactive(sink2);
    }

    @Override
    public final void channelReadComplete(Sink2 sink2) {
        this.delegate.channelReadComplete(sink2);
    }

    @Override
    public final void channelWritabilityChanged(Sink2 sink2) {
        this.delegate.channelWritabilityChanged(sink2);
    }

    @Override
    public final void connectChannel(Sink2 sink2, SocketAddress socketAddress, SocketAddress socketAddress2, RequestBuilder6 requestBuilder6) {
        // Both socket addresses are forwarded in the order received.
        this.delegate.connectChannel(sink2, socketAddress, socketAddress2, requestBuilder6);
    }
}
