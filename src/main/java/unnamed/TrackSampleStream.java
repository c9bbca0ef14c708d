/*
 * Sample stream for one track group of an InterstitialController, backed by one of its sample
 * queues. bindSampleQueue must run once to map the group to a queue index and claim that queue, so
 * no other stream binds it. The queueIndex sentinels then steer maybeThrowError, isReady, skipData
 * and readData. Reads and skips stay within the owner's pending load chunks, and readData reports
 * format changes as chunks are consumed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleQueue;

public final class TrackSampleStream implements ResultStream {
    public final InterstitialController owner;
    public final int groupIndex;
    // -1: not bound yet, -2: binding failed, -3: optional group without a sample queue
    public int queueIndex;

    public TrackSampleStream(InterstitialController owner, int groupIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.queueIndex = -1;
    }

    /**
     * Example: with sampleToTrack[2] = 5 and claimedTracks[5] false, the stream for group 2 binds
     * to queue 5 and marks it claimed; a later stream mapped to queue 5 gets -2.
     */
    public final void bindSampleQueue() {
        // Binding is allowed once; a second call fails the state check because queueIndex is no
        // longer -1.
        SharedUtils.checkState(this.queueIndex == -1);
        InterstitialController owner = this.owner;
        owner.assertPrepared();
        owner.sampleToTrack.getClass();
        int[] sampleToTrack = owner.sampleToTrack;
        int groupIndex = this.groupIndex;
        int index = sampleToTrack[groupIndex];
        // A group with no queue gets -3 when it is listed as optional, so it reads as empty, and
        // -2 otherwise, which maybeThrowError reports.
        if (index == -1) {
            if (owner.optionalTrackGroups.contains(owner.trackGroups.get(groupIndex))) {
                index = -3;
            } else {
                index = -2;
            }
        } else {
            boolean[] claimedTracks = owner.claimedTracks;
            if (!claimedTracks[index]) {
                claimedTracks[index] = true;
            } else {
                index = -2;
            }
        }
        this.queueIndex = index;
    }

    /**
     * True only for a real queue index, meaning any value other than the three sentinels.
     */
    public final boolean isQueueBound() {
        switch (this.queueIndex) {
            case -3:
            case -2:
            case -1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void maybeThrowError() {
        try {
            int index = this.queueIndex;
            InterstitialController owner = this.owner;
            // Only -2 raises its own error, naming the MIME type of the group's first format; -3
            // raises nothing, and -1 checks only the owner.
            if (index == -2) {
                owner.assertPrepared();
                String meta = LogUtils.concat3("Unable to bind a sample queue to TrackGroup with MIME type ", owner.trackGroups.get(this.groupIndex).formats[0].sampleMimeType, ".");
                throw new TrackBindException(meta);
            }
            if (index == -1) {
                owner.maybeThrowError();
            } else if (index != -3) {
                owner.maybeThrowError();
                owner.sampleQueues[index].maybeThrowError();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Skips up to the queue's skip count, and returns 0 when the stream is unbound or a reset is
     * pending.
     */
    @Override
    public final int skipData(long paddingRead) {
        if (isQueueBound()) {
            int index = this.queueIndex;
            InterstitialController owner = this.owner;
            if (!owner.isPendingReset()) {
                SampleQueue queue = owner.sampleQueues[index];
                int result = queue.getSkipCount(paddingRead, owner.loadingFinished);
                ArrayList chunks = owner.pendingChunks;
                Object last;
                if (chunks != null) {
                    if (!chunks.isEmpty()) {
                        last = ParcelListHelper.getFromEnd(chunks, 1);
                    } else {
                        last = null;
                    }
                } else {
                    Iterator iterator = chunks.iterator();
                    if (iterator.hasNext()) {
                        do {
                            last = iterator.next();
                        } while (iterator.hasNext());
                    } else {
                        last = null;
                    }
                }
                LoadChunk lastChunk = (LoadChunk) last;
                // While the last chunk is still loading, the skip stops at that chunk's sample end
                // for this queue. Example: a skip count of 10, read index 5 and sample end index 8
                // give min(10, 8 - 5) = 3.
                if (lastChunk != null && !lastChunk.loadCompleted) {
                    int readIndex = queue.getReadIndex();
                    result = Math.min(result, lastChunk.getSampleEndIndex(index) - readIndex);
                }
                queue.skip(result);
                return result;
            }
        }
        return 0;
    }

    @Override
    public final boolean isReady() {
        // An optional group without a queue always counts as ready, since readData answers it at
        // once.
        if (this.queueIndex != -3) {
            if (!isQueueBound()) {
                return false;
            }
            int index = this.queueIndex;
            InterstitialController owner = this.owner;
            if (owner.isPendingReset()) {
                return false;
            }
            if (!owner.sampleQueues[index].hasNextSample(owner.loadingFinished)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int readData(TaggedHolder holder, DecoderInputBuffer buffer, int flags) {
        int pending = this.queueIndex;
        // For an optional group with no queue, the buffer gets flag 4 and -4 is returned without
        // touching any queue.
        if (pending == -3) {
            buffer.setFlags(4);
            return -4;
        }
        // Unbound streams and pending resets return -3 and read nothing.
        if (!isQueueBound()) {
            return -3;
        }
        int i = this.queueIndex;
        InterstitialController owner = this.owner;
        ArrayList chunks = owner.pendingChunks;
        if (owner.isPendingReset()) {
            return -3;
        }
        int index = 0;
        if (!chunks.isEmpty()) {
            int chunkIndex = 0;
            // Looks for the first chunk, short of the last, whose track type matches a claimed
            // queue; the chunks before that index are then removed, so the last chunk always
            // stays.
            chunkLoop:
            while (chunkIndex < chunks.size() - 1) {
                int trackType = ((LoadChunk) chunks.get(chunkIndex)).trackType;
                int sampleQueueCount = owner.sampleQueues.length;
                int queueIndex = 0;
                while (queueIndex < sampleQueueCount) {
                    if (owner.claimedTracks[queueIndex] && owner.sampleQueues[queueIndex].getQueueTrackIndex() == trackType) {
                        break chunkLoop;
                    }
                    queueIndex++;
                }
                chunkIndex++;
            }
            CodecConstants.removeRange(chunks, 0, chunkIndex);
            LoadChunk formatSource = (LoadChunk) chunks.get(0);
            Format4 selectedFormat = formatSource.format;
            // The dispatcher is told of the front chunk's format only when it differs from the
            // last one reported.
            if (!selectedFormat.equals(owner.lastFormat)) {
                owner.eventDispatcher.notifyFormat(owner.trackType, selectedFormat, formatSource.trackSelectionReason, formatSource.trackSelectionData, formatSource.startTimeUs);
            }
            owner.lastFormat = selectedFormat;
        }
        // No sample is read while the front chunk is still loading.
        if (!chunks.isEmpty() && !((LoadChunk) chunks.get(0)).loadCompleted) {
            return -3;
        }
        int result = owner.sampleQueues[i].readData(holder, buffer, flags, owner.loadingFinished);
        // Any result other than -5 is passed straight through; -5 means holder.second carries a
        // format, which is adjusted below for the primary track.
        if (result != -5) {
            return result;
        }
        Format4 resolvedFormat = (Format4) holder.second;
        resolvedFormat.getClass();
        // For the primary track, the format is combined with the format of the first chunk whose
        // track type matches this queue's track, or with the owner's default format when no chunk
        // matches.
        if (i == owner.primaryTrackIndex) {
            int trackType = CommonUtils.toTrackIndex(owner.sampleQueues[i].getQueueTrackIndex());
            for (; index < chunks.size() && ((LoadChunk) chunks.get(index)).trackType != trackType; index++) {
            }
            Format4 overrideFormat;
            if (index < chunks.size()) {
                overrideFormat = ((LoadChunk) chunks.get(index)).format;
            } else {
                overrideFormat = owner.defaultFormat;
                overrideFormat.getClass();
            }
            resolvedFormat = resolvedFormat.withManifestFormatInfo(overrideFormat);
        }
        holder.second = resolvedFormat;
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
