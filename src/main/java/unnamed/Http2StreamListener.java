/*
 * Gives each HTTP/2 stream a StreamHandler, stored under the connection's streamMap property key
 * when the stream opens. Later events read that handler back: ready copies the connection's
 * current windowSize into it, and reset or a local half-close closes it with STREAM_CLOSED.
 * onStreamOpen must run before the other callbacks, because they use the stored handler directly.
 */
package unnamed;

import okhttp3.internal.http2.Http2Stream;

public final class Http2StreamListener extends BaseHttp2Listener {

    @Override
    public final void onStreamReady(Http2Stream stream) {
        Http2Connection connection = this.context;
        StreamHandler handler = (StreamHandler) stream.getProperty(connection.streamMap);
        int windowSize = connection.windowSize;
        handler.windowSize = windowSize;
    }

    @Override
    public final void onStreamOpen(Http2Stream stream) {
        stream.setProperty(this.context.streamMap, new StreamHandler(this.context, stream));
    }

    @Override
    public final void onStreamReset(Http2Stream stream) {
        StreamHandler handler = (StreamHandler)stream.getProperty(this.context.streamMap);
        handler.close(Http2Error.STREAM_CLOSED, null);
    }

    @Override
    public final void onHalfClosed(Http2Stream stream) {
        // Only a half-close from the local side closes the handler, so the stream stays handled
        // until the local side stops sending.
        if (StreamState.HALF_CLOSED_LOCAL == stream.state) {
            StreamHandler handler = (StreamHandler)stream.getProperty(this.context.streamMap);
            handler.close(Http2Error.STREAM_CLOSED, null);
        }

    }

    public Http2StreamListener(Http2Connection connection) {
        super();
        this.context = connection;
    }

    public final Http2Connection context;

}
