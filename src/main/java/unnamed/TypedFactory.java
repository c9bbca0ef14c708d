package unnamed;

import io.grpc.StreamTracer;

/**
 * One factory method that produces a ClientStream from the four given arguments.
 */
public interface TypedFactory extends io.grpc.InternalInstrumented<io.grpc.InternalChannelz.SocketStats> {
    io.grpc.internal.ClientStream create(io.grpc.MethodDescriptor session, io.grpc.Metadata connection, io.grpc.CallOptions serviceMethod, StreamTracer[] callOptions);
}
