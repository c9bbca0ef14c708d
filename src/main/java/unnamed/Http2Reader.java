/*
 * Wraps a Netty HTTP/2 connection, frame reader and encoder. The constructor makes sure the local
 * endpoint has a local flow controller and points it at the encoder's frame writer.
 * buildLocalSettings turns the current limits into an Http2Settings. A GOAWAY frame goes to the
 * connection, and dispatchToStream routes values to a per-stream ContentLength handler stored
 * under this instance's property key. streamListener must be assigned before any frame callback
 * runs.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * Lector de tramas para el protocolo HTTP/2: construye los ajustes locales y atiende las tramas
 * GO_AWAY y las tramas desconocidas recibidas del par.
 */
public final class Http2Reader implements Closeable {
    public static final io.netty.util.internal.logging.InternalLogger LOGGER = io.netty.util.internal.logging.InternalLoggerFactory.getInstance(Http2Reader.class.getName());
    public io.netty.handler.codec.http2.Http2LifecycleManager lifecycle;
    /**
     * Created once per instance by the connection. dispatchToStream uses it both to find and to
     * remove each stream's handler.
     */
    public final io.netty.handler.codec.http2.Http2Connection.PropertyKey propertyKey;
    public final io.netty.handler.codec.http2.Http2FrameReader frameReader;

    /** Controlador de flujo local del extremo propio de la conexión. */
    public final io.netty.handler.codec.http2.Http2LocalFlowController getWriter() {
        // Reads from the endpoint on every call, so it returns whichever controller the
        // constructor found or installed.
        return this.connection.local().flowController();
    }

    public final io.netty.handler.codec.http2.Http2ConnectionEncoder streamFlowController;
    public io.netty.handler.codec.http2.Http2FrameListener streamListener;
    public io.netty.handler.codec.http2.Http2FrameListener callback = new SwitchHandler(15, this);
    public final io.netty.handler.codec.http2.DefaultHttp2Connection connection;
    public final io.netty.handler.codec.http2.Http2PromisedRequestVerifier annotations;

    public Http2Reader(io.netty.handler.codec.http2.DefaultHttp2Connection connection, io.netty.handler.codec.http2.Http2ConnectionEncoder streamFlowController, io.netty.handler.codec.http2.Http2FrameReader frameReader) {
        io.netty.handler.codec.http2.Http2PromisedRequestVerifier annotations = io.netty.handler.codec.http2.Http2PromisedRequestVerifier.ALWAYS_VERIFY;
        io.netty.handler.codec.http2.Http2Connection.Endpoint<io.netty.handler.codec.http2.Http2LocalFlowController> localEndpoint = connection.local();
        this.connection = connection;
        this.propertyKey = connection.newKey();
        this.frameReader = frameReader;
        this.streamFlowController = streamFlowController;
        this.annotations = annotations;
        io.netty.handler.codec.http2.Http2LocalFlowController flowController;
        // An existing controller is reused rather than replaced. A new default one is created with
        // the default window update ratio, and with false so the connection window is not refilled
        // automatically.
        io.netty.handler.codec.http2.Http2LocalFlowController existing = localEndpoint.flowController();
        if (existing == null) {
            existing = new io.netty.handler.codec.http2.DefaultHttp2LocalFlowController(connection, io.netty.handler.codec.http2.DefaultHttp2LocalFlowController.DEFAULT_WINDOW_UPDATE_RATIO, false);
            localEndpoint.flowController(existing);
        }
        flowController = existing;
        io.netty.handler.codec.http2.Http2FrameWriter frameWriter = streamFlowController.frameWriter();
        flowController.getClass();
        // Through this frame writer the flow controller sends its WINDOW_UPDATE frames, the same
        // writer the encoder uses.
        flowController.frameWriter(frameWriter);
    }

    @Override
    public final void close() {
        this.frameReader.close();
    }

    public final io.netty.handler.codec.http2.Http2Settings buildLocalSettings() {
        io.netty.handler.codec.http2.Http2FrameReader.Configuration decoder = this.frameReader.configuration();
        io.netty.handler.codec.http2.Http2HeadersDecoder.Configuration headersDecoder = decoder.headersConfiguration();
        io.netty.handler.codec.http2.Http2Settings settings = new io.netty.handler.codec.http2.Http2Settings();
        settings.initialWindowSize(getWriter().initialWindowSize());
        io.netty.handler.codec.http2.DefaultHttp2Connection connection = this.connection;
        // The advertised stream limit applies to streams the peer opens, which the remote endpoint
        // tracks, so the value comes from remote() and not local().
        settings.maxConcurrentStreams(connection.remote().maxActiveStreams());
        settings.headerTableSize(headersDecoder.maxHeaderTableSize());
        settings.maxFrameSize(decoder.frameSizePolicy().maxFrameSize());
        settings.maxHeaderListSize(headersDecoder.maxHeaderListSize());
        io.netty.handler.codec.http2.Http2Connection.Endpoint localEndpoint = connection.local();
        // HTTP/2 lets only clients send SETTINGS_ENABLE_PUSH, so on the server side the push
        // setting is left out.
        if (!localEndpoint.isServer()) {
            settings.pushEnabled(localEndpoint.allowPushTo());
        }
        return settings;
    }

    public final void onGoAwayRead(io.netty.channel.ChannelHandlerContext context, int lastStreamId, long errorCode, io.netty.buffer.ByteBuf debugData) throws io.netty.handler.codec.http2.Http2Exception {
        // getClass throws NullPointerException when streamListener is null, so assigning the
        // listener is a precondition for handling GOAWAY.
        this.streamListener.getClass();
        // lastStreamId may stay equal or shrink across GOAWAY frames; growth is a connection
        // error. The connection stores it, tells its listeners, then visits each active stream.
        this.connection.goAwayReceived(lastStreamId, errorCode, debugData);
    }

    public final void onUnknownFrame(io.netty.channel.ChannelHandlerContext context, byte frameType, int streamId, io.netty.handler.codec.http2.Http2Flags flags, io.netty.buffer.ByteBuf payload) {
        // Apart from requiring streamListener to be non-null, unknown frames are ignored.
        this.streamListener.getClass();
    }

    public final void dispatchToStream(io.netty.handler.codec.http2.Http2Stream stream, int value, boolean endOfStream) throws io.netty.handler.codec.http2.Http2Exception {
        io.netty.handler.codec.http2.Http2Connection.PropertyKey key = this.propertyKey;
        ContentLength handler = (ContentLength) stream.getProperty(key);
        // Streams with no handler under the key are skipped entirely.
        if (handler != null) {
            try {
                handler.handle(stream.id(), value, this.connection.local().isServer(), endOfStream);
            } finally {
                // Because this runs in finally, the handler is removed at end of stream even when
                // handle throws.
                if (endOfStream) {
                    // A slot that was never allocated is left as it is.
                    stream.removeProperty(key);
                }
            }
        }
    }
}
