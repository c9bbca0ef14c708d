/*
 * Sits in front of a delegate frame handler and holds back new streams while the local endpoint
 * already has pendingThreshold active streams. Held streams queue their header and data frames in
 * a TreeMap keyed by stream id. flushPending replays them, lowest id first, once the count drops.
 * close fails every stream still held. A BufferingConnectionListener for this controller is added
 * to the connection's listeners.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.TreeMap;

public final class StreamFlowController extends FrameHandler {
    public boolean closed;
    public final StreamEncoder connection;
    public LineResponseParser goAwayError;
    public final TreeMap pendingStreams;
    /**
     * With the default of 100, a stream is held back when 100 or more streams are active at the
     * local endpoint.
     */
    public int pendingThreshold = 100;

    public StreamFlowController(StreamEncoder cp) {
        super(cp);
        this.connection = cp;
        this.pendingStreams = new TreeMap();
        cp.state.listeners.add(new BufferingConnectionListener(this));
    }

    @Override
    public final ModifiableState resetStream(Sink2 protoWriter, int key, long j, RequestBuilder6 callback) {
        // streams up to two ids below the next one already exist and pass straight through
        int maxId = 0;
        // For example, a next id of 7 gives a limit of 5, so key 5 goes to the delegate while key
        // 7 is looked up among the held streams. A next id of 1 or less gives a limit of 0.
        int maxId2 = this.connection.state.localEndpoint.nextStreamId;
        if (maxId2 > 1) {
            maxId = maxId2 - 2;
        }
        if (key <= maxId) {
            return this.delegate.resetStream(protoWriter, key, j, callback);
        }
        Integer streamKey = Integer.valueOf(key);
        // Resetting a held stream drops it with all its queued frames, closes it with a null cause
        // and cancels the callback, so nothing reaches the delegate.
        BufferedStream buffered = (BufferedStream) this.pendingStreams.remove(streamKey);
        if (buffered != null) {
            buffered.close(null);
            callback.cancel2();
            return callback;
        }
        // A key that neither exists nor is held fails the callback with a PROTOCOL_ERROR
        // connection error.
        callback.withFailure(ExceptionBase.connectionError(ErrorCode.PROTOCOL_ERROR, "Stream does not exist %d", streamKey));
        return callback;
    }

    @Override
    public final ModifiableState sendHeaders(Sink2 protoWriter, int key, TitleProvider headerBlock, int priority, boolean endOfStream, RequestBuilder6 callback) {
        // Forwards with the short argument fixed at 16 and priority passed as the int argument.
        return sendWeightedHeaders(protoWriter, key, headerBlock, (short) 16, priority, endOfStream, callback);
    }

    @Override
    public final ModifiableState sendWeightedHeaders(Sink2 protoWriter, int streamKey, TitleProvider list, short attachedSize, int streamWeight, boolean fIN, RequestBuilder6 callback) {
        int maxId;
        if (this.closed) {
            return callback.withFailure(new ConnectionClosedError());
        }
        StreamEndpoint remoteSettings = this.connection.state.localEndpoint;
        if (remoteSettings.nextStreamId > 1) {
            maxId = remoteSettings.nextStreamId - 2;
        } else {
            maxId = 0;
        }
        // Passes through when the stream already exists or the active count is below the
        // threshold. For example, with 99 active a new stream is sent, but with 100 active it is
        // held.
        if (streamKey <= maxId || remoteSettings.activeStreams < this.pendingThreshold) {
            return this.delegate.sendWeightedHeaders(protoWriter, streamKey, list, attachedSize, streamWeight, fIN, callback);
        }
        LineResponseParser cause = this.goAwayError;
        // After goAwayError has been set, new streams that would be held fail instead with a
        // StreamClosedError wrapping it.
        if (cause != null) {
            return callback.withFailure(new StreamClosedError(cause));
        }
        Integer streamKey2 = Integer.valueOf(streamKey);
        BufferedStream buffered = (BufferedStream) this.pendingStreams.get(streamKey2);
        // The first frame for a key creates its held stream, and later frames append to it in
        // arrival order.
        if (buffered == null) {
            buffered = new BufferedStream(protoWriter, streamKey);
            this.pendingStreams.put(streamKey2, buffered);
        }
        buffered.frames.add(new BufferedHeaders(this, list, attachedSize, streamWeight, fIN, callback));
        return callback;
    }

    @Override
    public final ModifiableState sendData(Sink2 protoWriter, int key, NettyByteBuf data, int padding, boolean endOfStream, RequestBuilder6 callback) {
        int maxId = 0;
        int streamId = this.connection.state.localEndpoint.nextStreamId;
        if (streamId > 1) {
            maxId = streamId - 2;
        }
        if (key <= maxId) {
            return this.delegate.sendData(protoWriter, key, data, padding, endOfStream, callback);
        }
        BufferedStream buffered = (BufferedStream) this.pendingStreams.get(Integer.valueOf(key));
        if (buffered != null) {
            buffered.frames.add(new BufferedData(this, data, padding, endOfStream, callback));
            return callback;
        }
        // A data buffer that cannot be sent or queued is released here before the callback fails.
        MessageReleaser.releaseQuietly(data);
        callback.withFailure(ExceptionBase.connectionError(ErrorCode.PROTOCOL_ERROR, "Stream does not exist %d", Integer.valueOf(key)));
        return callback;
    }

    public final void flushPending() {
        // Each pass takes the lowest held id and replays its frames in order. A throw closes only
        // that stream with the cause, and the loop moves on while room remains.
        while (!this.pendingStreams.isEmpty() && this.connection.state.localEndpoint.activeStreams < this.pendingThreshold) {
            BufferedStream buffered = (BufferedStream) this.pendingStreams.pollFirstEntry().getValue();
            try {
                for (BufferedFrame frame : (ArrayDeque<BufferedFrame>) buffered.frames) {
                    frame.send(buffered.context, buffered.streamId);
                }
            } catch (Throwable t) {
                buffered.close(t);
            }
        }
    }

    @Override
    public final void close() throws IOException {
        try {
            // The closed flag makes repeat calls skip the draining. Every held stream fails with
            // one shared ConnectionClosedError.
            if (!this.closed) {
                this.closed = true;
                ConnectionClosedError connectionClosedError = new ConnectionClosedError();
                while (!this.pendingStreams.isEmpty()) {
                    ((BufferedStream) this.pendingStreams.pollFirstEntry().getValue()).close(connectionClosedError);
                }
            }
        } finally {
            // Runs even if closing a held stream throws, and on every repeat call.
            super.close();
        }
    }
}
