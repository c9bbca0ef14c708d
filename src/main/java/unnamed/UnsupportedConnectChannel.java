/*
 * Channel whose connect never opens a connection: it hands an UnsupportedOperationException to the
 * supplied request builder as a failure instead of throwing.
 */
package unnamed;

import java.net.SocketAddress;

public final class UnsupportedConnectChannel extends AbstractChannel {
    @Override
    public final void connect(SocketAddress socketAddress, SocketAddress socketAddress2, RequestBuilder6 requestBuilder6) {
        requestBuilder6.withFailure(new UnsupportedOperationException());
    }

    public UnsupportedConnectChannel(ChannelSettings settings) {
        super(settings);
    }
}
