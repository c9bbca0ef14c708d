/*
 * Wraps another HTTP/2 frame writer so that each outgoing frame is logged before it is written.
 * Every frame method first reports the frame through frameLogger, using direction code 2 in each
 * case, then forwards to the delegate and returns its ModifiableState. Data and priority-header
 * frames both go through the delegate's generic writeData; the other frame types map to a delegate
 * method of the same name. Ping and settings build their log lines directly and log only when the
 * logger is enabled.
 */
package unnamed;

import okhttp3.internal.http2.Settings;

public final class LoggingFrameWriter implements FrameWriter {
    public final DelegateFrameWriter delegate;
    public final FrameLogger frameLogger;

    public LoggingFrameWriter(DelegateFrameWriter delegate, FrameLogger frameLogger) {
        this.delegate = delegate;
        this.frameLogger = frameLogger;
    }

    /**
     * Does nothing, so closing this writer leaves the delegate untouched.
     */
    @Override
    public void close() {
    }

    @Override
    public DelegateFrameWriter getDelegate() {
        return delegate;
    }


    @Override
    public ModifiableState connectionPreface(Sink2 sink, RequestBuilder6 u) {
        frameLogger.logger.logConnectionPreface(sink.getFormat(), Helpers.directionName(2));
        return delegate.connectionPreface(sink, u);
    }

    @Override
    public ModifiableState data(Sink2 sink, int streamId, TitleProvider data, int padding, boolean endStream, RequestBuilder6 u) {
        frameLogger.logData(2, sink, streamId, data, padding, endStream);
        // Data frames use writeData with priority index 0 and a final false flag;
        // headersWithPriority uses the same call with its own priority index and true.
        return delegate.writeData(streamId, padding, sink, u, data, (short) 0, endStream, false);
    }


    @Override
    public ModifiableState headersWithPriority(Sink2 sink, int streamId, TitleProvider headerBlockFragment, short priorityTableIdx, int padding, boolean endStream, RequestBuilder6 u) {
        // The logger is given fixed values 0 and false in the positions that the caller cannot set
        // here.
        frameLogger.logHeadersWithPriority(2, sink, streamId, headerBlockFragment, 0, priorityTableIdx, false, padding, endStream);
        return delegate.writeData(streamId, padding, sink, u, headerBlockFragment, priorityTableIdx, endStream, true);
    }


    @Override
    public ModifiableState headers(Sink2 sink, int streamId, NettyByteBuf headerBlockFragment, int padding, boolean endStream, RequestBuilder6 u) {
        frameLogger.logHeaders(2, sink, streamId, headerBlockFragment, padding, endStream);
        return delegate.headers(sink, streamId, headerBlockFragment, padding, endStream, u);
    }

    @Override
    public ModifiableState windowUpdate(Sink2 sink, int streamId, long windowSizeIncrement, RequestBuilder6 u) {
        frameLogger.logWindowUpdate(2, sink, streamId, windowSizeIncrement);
        return delegate.windowUpdate(sink, streamId, windowSizeIncrement, u);
    }

    @Override
    public ModifiableState rstStream(Sink2 sink, int streamId, int errorCode, RequestBuilder6 u) {
        frameLogger.logRstStream(2, sink, streamId, errorCode);
        return delegate.rstStream(sink, streamId, errorCode, u);
    }

    @Override
    public ModifiableState pushPromise(Sink2 sink, int streamId, long promisedStreamId, NettyByteBuf headerBlockFragment, RequestBuilder6 u) {
        frameLogger.logPushPromise(2, sink, streamId, promisedStreamId, headerBlockFragment);
        return delegate.pushPromise(sink, streamId, promisedStreamId, headerBlockFragment, u);
    }

    @Override
    public ModifiableState ping(Sink2 sink, boolean ack, long data, RequestBuilder6 u) {
        // The two branches differ only in the ack value in the message. Checking isEnabled first
        // means log is called only when logging is on, and the delegate is called either way.
        if (ack) {
            if (frameLogger.logger.isEnabled()) {
                frameLogger.logger.log(2, "{} {} PING: ack=true bytes={}", sink.getFormat(), Helpers.directionName(2), data);
            }
        } else if (frameLogger.logger.isEnabled()) {
            frameLogger.logger.log(2, "{} {} PING: ack=false bytes={}", sink.getFormat(), Helpers.directionName(2), data);
        }
        return delegate.ping(sink, ack, data, u);
    }

    @Override
    public ModifiableState settings(Sink2 sink, Settings settings, RequestBuilder6 u) {
        // Logged only when enabled; the settings frame is forwarded to the delegate whether or not
        // it was logged.
        if (frameLogger.logger.isEnabled()) {
            frameLogger.logger.log(2, "{} {} SETTINGS: ack=false settings={}", sink.getFormat(), Helpers.directionName(2), settings);
        }
        return delegate.settings(sink, settings, u);
    }
}
