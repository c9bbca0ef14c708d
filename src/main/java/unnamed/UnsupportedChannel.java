/*
 * Channel that is never open or active and has no local or remote address. Binding, disconnecting
 * and writing throw UnsupportedOperationException. It reports a fixed ReadLimit, owns a pipeline
 * built with itself, and newUnsafe returns an UnsupportedConnectChannel.
 */
package unnamed;

import java.net.SocketAddress;

public final class UnsupportedChannel extends ChannelBase {
    /**
     * One ReadLimit is shared by every instance and returned by metadata().
     */
    public static final ReadLimit METADATA = new ReadLimit(1, 0);
    /**
     * Created with the channel and returned unchanged by pipeline().
     */
    public final DefaultPipeline pipeline = new DefaultPipeline(this);

    @Override
    public final boolean isCompatible(SequenceElement sequenceElement) {
        return false;
    }

    @Override
    public final SocketAddress localAddress() {
        return null;
    }

    @Override
    public final ReadLimit metadata() {
        return METADATA;
    }

    @Override
    public final void doBind() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void doDisconnect() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void doWrite(PlaybackSeeker playbackSeeker) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isOpen() {
        return false;
    }

    @Override
    public final DefaultPipeline pipeline() {
        return this.pipeline;
    }

    @Override
    public final SocketAddress remoteAddress() {
        return null;
    }

    @Override
    public final AbstractChannel newUnsafe() {
        return new UnsupportedConnectChannel(this);
    }
}
