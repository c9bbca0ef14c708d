package unnamed;

import io.grpc.StreamTracer;

/**
 * One factory method that produces a StreamHandle from the four given arguments.
 */
public interface TypedFactory extends ChannelEntry {
    StreamHandle create(LogSink session, Disposable connection, CallSettings serviceMethod, StreamTracer[] callOptions);
}
