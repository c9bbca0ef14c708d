/*
 * Creates gRPC connection transports for a socket address from the given options and channel
 * logger. It also exposes its scheduled executor and a collection of transports, and can be
 * closed.
 */
package unnamed;

import io.grpc.ChannelLogger;

import io.grpc.internal.ConnectionClientTransport;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;

public interface ClientTransportFactory extends Closeable {
    ScheduledExecutorService getScheduledExecutorService();

    ConnectionClientTransport newClientTransport(SocketAddress socketAddress, io.grpc.internal.ClientTransportFactory.ClientTransportOptions clientOptions, ChannelLogger channelLogger);

    Collection getTransports();
}
