/*
 * Stands in for a playback period and forwards nearly every call to wrappedPeriod, which is
 * assigned from outside. Callbacks from the wrapped period are passed on naming this wrapper, so
 * listeners only see the forwarding object. A pending seek replaces the start position once,
 * either in prepare or in the first applySelections at the start position. isBusy, checkError,
 * requestLoad and prepare tolerate a null wrapped period. The other forwarding methods assume it
 * is set.
 */
package unnamed;

public final class ForwardingMediaPeriod implements PlaybackPeriod, PeriodCallback {
    public final DataItem mediaSource;

    public final BufferAllocator allocator;

    public final long startPositionUs;

    public SourceHandle sourceRef;

    public PlaybackPeriod wrappedPeriod;

    public PeriodCallback callback;

    /**
     * -9223372036854775807 (Long.MIN_VALUE + 1) means unset; any other value overrides
     * startPositionUs.
     */
    public long pendingSeekUs;

    public ForwardingMediaPeriod(DataItem mediaSource, BufferAllocator allocator, long startPositionUs) {
        this.mediaSource = mediaSource;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // No pending seek position.
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final boolean isBusy() {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped != null && wrapped.isBusy();
    }

    @Override
    public final long getBufferedPosition() {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.getBufferedPosition();
    }

    /**
     * Reports this wrapper as the prepared period. callback must already have been set by prepare.
     */
    @Override
    public final void onPrepared(PlaybackPeriod period) {
        PeriodCallback listener = callback;
        listener.onPrepared(this);
    }

    @Override
    public final void onLoadRequested(PlaybackPeriod source) {
        PeriodCallback listener = callback;
        listener.onLoadRequested(this);
    }

    @Override
    public final long seekTo(long newPosition) {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.seekTo(newPosition);
    }

    @Override
    public final long readResetPosition() {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.readResetPosition();
    }

    @Override
    public final void checkError() {
        PlaybackPeriod wrapped = wrappedPeriod;
        if (wrapped != null) {
            wrapped.checkError();
        }
    }

    @Override
    public final void discardBefore(long positionUs) {
        PlaybackPeriod wrapped = wrappedPeriod;
        wrapped.discardBefore(positionUs);
    }

    @Override
    public final boolean requestLoad(long positionUs) {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped != null && wrapped.requestLoad(positionUs);
    }

    @Override
    public final TrackGroupList getTracks() {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.getTracks();
    }

    @Override
    public final long getNextLoadPosition() {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.getNextLoadPosition();
    }

    @Override
    public final void reevaluate(long positionUs) {
        PlaybackPeriod wrapped = wrappedPeriod;
        wrapped.reevaluate(positionUs);
    }

    @Override
    public final long adjustSeekPosition(long positionUs, SeekParams seekParams) {
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.adjustSeekPosition(positionUs, seekParams);
    }

    @Override
    public final long applySelections(TrackChoice[] selections, boolean[] retainFlags, SampleReader[] readers, boolean[] resetFlags, long positionUs) {
        long seekTarget;
        // The pending seek is used only when the position equals the start. With start 0, pending
        // 5000000 and position 0, the wrapped period gets 5000000 and the pending value is
        // cleared, so later calls pass through.
        if (pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs) {
            seekTarget = pendingSeekUs;
            pendingSeekUs = -9223372036854775807L;
            positionUs = seekTarget;
        }
        PlaybackPeriod wrapped = wrappedPeriod;
        return wrapped.applySelections(selections, retainFlags, readers, resetFlags, positionUs);
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        // The callback is stored before preparing so that the wrapped period's onPrepared can
        // reach it; with no wrapped period nothing else happens.
        this.callback = callback;
        PlaybackPeriod wrapped = wrappedPeriod;
        if (wrapped != null) {
            long seekUs = pendingSeekUs;
            // A pending seek position takes priority over the start position.
            wrapped.prepare(this, seekUs != -9223372036854775807L ? seekUs : startPositionUs);
        }
    }
}
