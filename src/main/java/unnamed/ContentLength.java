package unnamed;

import io.netty.handler.codec.http2.Http2Error;
import io.netty.handler.codec.http2.Http2Exception;

/**
 * Content-length announced in a stream's headers, kept as a stream property: counts the DATA bytes
 * that arrive on the stream and fails the stream when they overflow, exceed the announced length, or
 * end short of it.
 */
public final class ContentLength {
    public final long expected;
    public long seen;

    public ContentLength(long expected) {
        this.expected = expected;
    }

    public final void handle(int streamId, int bytes, boolean server, boolean endOfStream) throws Http2Exception {
        this.seen += bytes;
        if (this.seen < 0L) {
            throw Http2Exception.streamError(streamId, Http2Error.PROTOCOL_ERROR, "Received amount of data did overflow and so not match content-length header %d", this.expected);
        }
        if (this.seen > this.expected) {
            throw Http2Exception.streamError(streamId, Http2Error.PROTOCOL_ERROR, "Received amount of data %d does not match content-length header %d", this.seen, this.expected);
        }
        if (endOfStream) {
            // A client may get no body at all, as in the reply to a HEAD request.
            if (this.seen == 0L && !server) {
                return;
            }
            if (this.expected > this.seen) {
                throw Http2Exception.streamError(streamId, Http2Error.PROTOCOL_ERROR, "Received amount of data %d does not match content-length header %d", this.seen, this.expected);
            }
        }
    }
}
