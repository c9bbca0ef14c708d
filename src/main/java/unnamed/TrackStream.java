/*
 * Reads one track of a media period. Each method works on the owner's sample queue at trackIndex
 * and first checks whether a reset is pending. Reads and skips let the owner report the track's
 * format first, and a result with nothing in it asks the owner to retry loading if needed.
 * maybeThrowError raises errors in this order: the queue's own error, then a fatal loader error,
 * then the current task's error once it has failed more times than allowed.
 */
package unnamed;

import java.io.IOException;

public final class TrackStream implements SampleSource
{
    public final MediaPeriodState owner;
    public final int trackIndex;
    
    public TrackStream(MediaPeriodState owner, int trackIndex) {
        this.owner = owner;
        this.trackIndex = trackIndex;
    }
    
    @Override
    public final void maybeThrowError() {
        try {
            final int trackIndex = this.trackIndex;
            final MediaPeriodState owner = this.owner;
            owner.sampleQueues[trackIndex].maybeThrowError();
            final TaskLoader loader = owner.loader;
            final int minRetryCount = owner.errorPolicy.minRetryCount(owner.dataType);
            final IOException fatalError = (IOException)loader.fatalError;
            if (fatalError != null) {
                throw fatalError;
            }
            final LoadTask task = (LoadTask)loader.currentTask;
            if (task != null) {
                // Integer.MIN_VALUE from the policy means no value, so the task's
                // defaultMinRetryCount applies. Example: with a limit of 3, an errorCount of 4
                // throws and an errorCount of 3 does not.
                final int retryCount = minRetryCount == Integer.MIN_VALUE ? task.defaultMinRetryCount : minRetryCount;
                final IOException currentError = task.currentError;
                if (currentError != null && task.errorCount > retryCount) {
                    throw currentError;
                }
            }
        }
        catch (Throwable thrown) {
            // sneakyThrow rethrows the checked IOException unchanged, even though this method
            // declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final int skipData(final long n) {
        // Nothing is skipped while a reset is pending.
        if (this.owner.isPendingReset()) {
            return 0;
        }
        final int trackIndex = this.trackIndex;
        this.owner.maybeNotifyDownstreamFormat(trackIndex);
        final SampleBuffer sampleBuffer = this.owner.sampleQueues[trackIndex];
        final int q = sampleBuffer.getSkipCount(n, this.owner.loadingFinished);
        sampleBuffer.skip(q);
        // When nothing is skipped, the owner checks whether this track should retry loading.
        if (q == 0) {
            this.owner.retryIfNeeded(trackIndex);
        }
        return q;
    }
    
    @Override
    public final boolean isReady() {
        return !this.owner.isPendingReset() && this.owner.sampleQueues[this.trackIndex].isReady(this.owner.loadingFinished);
    }
    
    @Override
    public final int readData(final FormatSlot p, final DecoderBuffer decoderBuffer, final int flags) {
        if (this.owner.isPendingReset()) {
            // Both this line and read can return -3 when nothing was read, but only read's -3
            // triggers a retry check.
            return -3;
        }
        final int trackIndex = this.trackIndex;
        this.owner.maybeNotifyDownstreamFormat(trackIndex);
        final int x = this.owner.sampleQueues[trackIndex].read(p, decoderBuffer, flags, this.owner.loadingFinished);
        if (x == -3) {
            this.owner.retryIfNeeded(trackIndex);
        }
        return x;
    }
    
    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable; the return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
