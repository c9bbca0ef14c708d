/*
 * Sample stream for one track of a ChunkSampleSource that reads from the track's SampleBuffer.
 * Each read and skip first checks the owner for a pending reset. When the owner has a current
 * MediaChunk, read and skip only reach samples before that chunk's first sample index for
 * trackIndex + 1. The first read, or the first skip that moves, reports the track's format through
 * the owner's event dispatcher, once per instance.
 */
package unnamed;

public final class SampleQueueStream implements ResultStream {

    public final ChunkSampleSource owner;
    public final ChunkSampleSource group;
    public final SampleBuffer buffer;
    public final int trackIndex;
    /**
     * Set once the format has been reported and never cleared, so the event fires at most once per
     * stream.
     */
    public boolean notified;

    public SampleQueueStream(ChunkSampleSource owner, ChunkSampleSource group, SampleBuffer buffer, int trackIndex)
    {
        this.owner = owner;
        this.group = group;
        this.buffer = buffer;
        this.trackIndex = trackIndex;
    }

    public final void maybeNotifyDownstreamFormat(){
        if(notified)return;

        ChunkSampleSource owner = this.owner;

        EventDispatcher dispatcher = owner.eventDispatcher;

        int trackType = owner.trackTypes[trackIndex];

        // Passes the track type and format found at trackIndex in the owner's arrays, the
        // arguments 0 and null, and the owner's current position.
        dispatcher.downstreamFormatChanged(trackType, owner.trackFormats[trackIndex], 0, null, owner.positionUs);
        notified = true;
    }

    @Override
    public final void checkError(){}

    @Override
    public int skip(long positionUs){
        ChunkSampleSource owner = this.owner;
        // While a reset is pending, nothing is skipped.
        if(owner.isResetPending())return 0;

        SampleBuffer buffer = this.buffer;

        boolean loadingFinished = owner.loadingFinished;
        int skipCount = buffer.getSkipCount(positionUs,loadingFinished);

        MediaChunk chunkSource = owner.mediaChunk;
        if(chunkSource != null){
            int trackIndex = this.trackIndex;
            // The cap is the chunk's first sample index for the next track minus the buffer's read
            // index; for example, 40 - 35 allows at most 5 samples to be skipped even if the
            // buffer offers 12.
            int lastQueuedSourceTrackIndex = chunkSource.getFirstSampleIndex(trackIndex + 1);
            int absoluteFloorSampleIndex = buffer.getReadIndex();
            int maxSkipCount = lastQueuedSourceTrackIndex - absoluteFloorSampleIndex;
            skipCount = Math.min(skipCount,maxSkipCount);
        }

        buffer.skip(skipCount);
        // Only a skip that passed over samples triggers the format event.
        if(skipCount > 0)maybeNotifyDownstreamFormat();

        return skipCount;
    }

    @Override
    public boolean isReady(){
        ChunkSampleSource owner = this.owner;
        // The stream is not ready while a reset is pending, whatever the buffer holds.
        return (!owner.isResetPending()) && buffer.isReady(owner.loadingFinished);
    }

    @Override
    public int read(TaggedHolder holder, InputBuffer inputBuffer, int readFlags){
        ChunkSampleSource owner = this.owner;
        // Returns -3, the same value returned below when the read index has reached the chunk cap.
        if(owner.isResetPending())return -3;

        MediaChunk chunkSource = owner.mediaChunk;
        SampleBuffer buffer = this.buffer;
        if(chunkSource != null){
            int lastQueuedSourceTrackIndex = chunkSource.getFirstSampleIndex(trackIndex + 1);
            int absoluteFloorSampleIndex = buffer.getReadIndex();
            // Example: with a cap of 40 and a read index of 40, the next sample lies past the
            // boundary, so the buffer is not read.
            if(lastQueuedSourceTrackIndex <= absoluteFloorSampleIndex)return -3;
        }
        // The format is reported before the first read reaches the buffer.
        maybeNotifyDownstreamFormat();
        return buffer.read(holder,inputBuffer,readFlags,owner.loadingFinished);
    }

}
