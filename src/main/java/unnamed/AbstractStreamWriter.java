/*
 * Stream-writing operations for a transport stream. Flush, header and message writes go to the
 * FrameSink of the FramedStreamWriter this object must be, while request and unlink work on the
 * TransportState returned by getStream.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class AbstractStreamWriter implements WritableStream {
    public static final Logger LOGGER = Logger.getLogger(AbstractStreamWriter.class.getName());

    @Override
    public final void flush() {
        // Casting this assumes every subclass is a FramedStreamWriter; any other subclass fails
        // here with a ClassCastException.
        FrameSink sink = ((FramedStreamWriter) this).sink;
        if (!sink.isClosed()) {
            sink.flush();
        }
    }

    public abstract TransportState getStream();

    @Override
    public final void request(int i) {
        TransportState stream = getStream();
        // Throws a NullPointerException before any work if getStream returned null.
        stream.getClass();
        ThreadCheck.verify();
        stream.execute(new DeferredTask2(i, 0, stream));
    }

    @Override
    public final void unlink() {
        TransportState stream = getStream();
        StreamLink link = stream.link;
        link.owner = stream;
        stream.peer = link;
    }

    @Override
    public final void writeHeaders(ByteStore byteStore) {
        ((FramedStreamWriter) this).sink.apply(byteStore);
    }

    @Override
    public final void writeMessage(MessageInput messageInput) {
        try {
            if (!((FramedStreamWriter) this).sink.isClosed()) {
                ((FramedStreamWriter) this).sink.write(messageInput);
            }
        } finally {
            // The input is closed even when the sink is closed or the write throws.
            IoUtils.closeQuietly(messageInput);
        }
    }
}
