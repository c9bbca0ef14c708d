/*
 * Base handler whose outbound callbacks each pass the call unchanged to the given Sink2 context.
 * updateCipher goes to flush, closeContext to close, writeMessage to write, flushOutbound to read
 * and connectChannel to connect.
 */
package unnamed;

import java.net.SocketAddress;
import kotlinx.serialization.encoding.AbstractDecoder;

public abstract class ChannelForwardingHandler extends AbstractDecoder implements OutboundChannelHandler2 {
    @Override
    public void updateCipher(Sink2 ctx) {
        ctx.flush();
    }

    @Override
    public void closeContext(Sink2 ctx, RequestBuilder6 promise) {
        ctx.close(promise);
    }

    @Override
    public void writeMessage(Sink2 ctx, Object msg, RequestBuilder6 promise) {
        ctx.write(msg, promise);
    }

    @Override
    public void flushOutbound(Sink2 ctx) {
        ctx.read();
    }

    @Override
    public void connectChannel(Sink2 ctx, SocketAddress remoteAddress, SocketAddress localAddress, RequestBuilder6 promise) {
        ctx.connect(remoteAddress, localAddress, promise);
    }
}
