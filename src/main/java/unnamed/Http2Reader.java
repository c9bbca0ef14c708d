package unnamed;

import java.io.Closeable;
import java.util.ArrayList;

/**
 * Lector de tramas para el protocolo HTTP/2: construye los ajustes locales y atiende las tramas
 * GO_AWAY y las tramas desconocidas recibidas del par.
 */
public final class Http2Reader implements Closeable {
    public static final InternalLogger2 LOGGER = ClientFactoryBase.getLogger(Http2Reader.class.getName());
    public ReaderLifecycle lifecycle;
    public final PropertyKey propertyKey;
    public final FrameReader frameReader;

    /** Controlador de flujo local del extremo propio de la conexión. */
    public final LocalFlowController getWriter() {
        // Throws ClassCastException if the endpoint's controller is not a LocalFlowController.
        return (LocalFlowController) this.connection.localEndpoint.flowController;
    }

    public final StreamFlowController streamFlowController;
    public Logger4 logger;
    public FrameCallback callback = new SwitchHandler(15, this);
    public final Http2Connection connection;
    public final Annotations annotations;

    public Http2Reader(Http2Connection connection, StreamFlowController streamFlowController, FrameReader frameReader) {
        Annotations annotations = Annotations.DEFAULT;
        Endpoint localEndpoint = connection.localEndpoint;
        this.connection = connection;
        this.propertyKey = connection.newPropertyKey();
        this.frameReader = frameReader;
        this.streamFlowController = streamFlowController;
        this.annotations = annotations;
        LocalFlowController flowController;
        // Reuses the endpoint's controller or installs a new one, so later getWriter calls see the
        // same object.
        FlowController existing = localEndpoint.flowController;
        if (existing == null) {
            existing = new LocalFlowController(connection, false);
            localEndpoint.flowController = existing;
        }
        flowController = (LocalFlowController) existing;
        FrameWriter frameWriter = streamFlowController.output.frameWriter;
        flowController.getClass();
        // The local flow controller writes through the outbound controller's frame writer.
        flowController.frameWriter = frameWriter;
    }

    @Override
    public final void close() {
        this.frameReader.close();
    }

    public final Http2Settings buildLocalSettings() {
        FrameDecoder decoder = this.frameReader.decoder;
        HeadersDecoder headersDecoder = decoder.headersDecoder;
        Http2Settings settings = new Http2Settings();
        // Keys are HTTP/2 SETTINGS identifiers: 4 initial window, 3 max concurrent streams, 1
        // header table, 5 max frame, 6 max header list.
        settings.put((char) 4, getWriter().initialWindowSize);
        Http2Connection connection = this.connection;
        // Taken from the remote endpoint because this setting caps the streams the peer may open.
        settings.put((char) 3, connection.remoteEndpoint.maxActiveStreams);
        HpackDecoder hpackDecoder = headersDecoder.hpackDecoder;
        settings.put((char) 1, hpackDecoder.dynamicTable.capacity);
        settings.put((char) 5, decoder.maxFrameSize);
        settings.put((char) 6, hpackDecoder.maxHeaderListSize);
        Endpoint localEndpoint = connection.localEndpoint;
        // Setting 2, push, is sent only when the local side is a client.
        if (!localEndpoint.isServer) {
            settings.put((char) 2, localEndpoint.pushEnabled ? 1 : 0);
        }
        return settings;
    }

    public final void onGoAwayRead(Sink2 context, int lastStreamId, long errorCode, NettyByteBuf debugData) throws ExceptionBase {
        this.logger.getClass();
        Http2Connection connection = this.connection;
        ArrayList listeners = connection.listeners;
        Endpoint localEndpoint = connection.localEndpoint;
        int current = localEndpoint.lastStreamKnownByPeer;
        // lastStreamId may stay equal or shrink across GOAWAY frames; growth is a connection
        // error. A negative stored value accepts any value.
        if (current >= 0 && current < lastStreamId) {
            throw ExceptionBase.connectionError(ErrorCode.PROTOCOL_ERROR, "lastStreamId MUST NOT increase. Current value: %d new value: %d", Integer.valueOf(current), Integer.valueOf(lastStreamId));
        }
        // Stored before listeners run, so a listener reading it sees the new value.
        localEndpoint.lastStreamKnownByPeer = lastStreamId;
        for (int i = 0; i < listeners.size(); i++) {
            try {
                ((ConnectionListener) listeners.get(i)).onGoAwayReceived(lastStreamId, errorCode, debugData);
            } catch (Throwable th) {
                // Failures are logged and swallowed so the remaining listeners and the stream pass
                // still run.
                Http2Connection.LOGGER.warn("Caught Throwable from listener onGoAwayReceived.", th);
            }
        }
        // Runs after every listener, visiting each active stream with the new lastStreamId.
        connection.forEachActiveStream(new JsonElementReader(lastStreamId, localEndpoint));
    }

    public final void onUnknownFrame(Sink2 context, byte frameType, int streamId, FrameFlags flags, NettyByteBuf payload) {
        // Unknown frames are ignored; the payload is not touched here.
        this.logger.getClass();
    }

    /**
     * Does nothing when the stream has no handler under this reader's key. At end of stream the
     * slot is cleared even if the handler throws.
     */
    public final void dispatchToStream(Http2StreamImpl stream, int value, boolean endOfStream) throws ExceptionBase {
        Http2Connection streamConnection = stream.connection;
        TaggedHolder properties = stream.properties;
        PropertyKey key = this.propertyKey;
        StreamHandler handler = (StreamHandler) stream.getProperty(key);
        int index = key.index;
        if (handler != null) {
            try {
                handler.handle(stream.id, value, this.connection.localEndpoint.isServer, endOfStream);
            } finally {
                if (endOfStream) {
                    streamConnection.verifyKey(key);
                    Object[] values = (Object[]) properties.first;
                    // An index past the array end means the slot was never allocated, so nothing
                    // is cleared.
                    if (index < values.length) {
                        values[index] = null;
                    }
                }
            }
        }
    }
}
