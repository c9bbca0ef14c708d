/*
 * Feeds transfer events to registered BandwidthEstimator listeners and updates each one's counters
 * under that listener's own lock. A transfer opens with onTransferStart, which stores the source
 * and, for the first open transfer, a start time. addBytesTransferred then adds amounts to each
 * listener, and onTransferEnd turns the accumulated amount and the elapsed time into a bitrate
 * sample. Listeners are left untouched when enabled is false, and onTransferEnd always clears
 * currentSource.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class AbstractTransferTracker implements TransferSource
{
    /**
     * Counts listeners actually added; the loops use it as their bound instead of
     * listeners.size().
     */
    public int listenerCount;
    public TransferSpec currentSource;
    /**
     * Fixed at construction; when false, every per-listener update is skipped.
     */
    public final boolean enabled;
    public final ArrayList listeners;
    
    public AbstractTransferTracker(final boolean enabled) {
        this.enabled = enabled;
        this.listeners = new ArrayList(1);
    }
    
    /**
     * While enabled, adds n to each listener's elapsedMs. It reads currentSource.flags, so a
     * transfer must have been started first.
     */
    public final void addBytesTransferred(final int n) {
        final TransferSpec currentSource = this.currentSource;
        final int sdkInt = BuildInfo.sdkInt;
        for (int i = 0; i < this.listenerCount; ++i) {
            final BandwidthEstimator bandwidthEstimator = (BandwidthEstimator)this.listeners.get(i);
            final boolean enabled = this.enabled;
            // Each estimator is locked on its own, so other code that synchronizes on it sees
            // consistent counters.
            synchronized (bandwidthEstimator) {
                final InitialEstimates defaults = BandwidthEstimator.defaultEstimates;
                boolean active;
                if (enabled) {
                    final int flags = currentSource.flags;
                    active = true;
                }
                else {
                    active = false;
                }
                if (active) {
                    bandwidthEstimator.elapsedMs += n;
                }
            }
        }
    }
    
    @Override
    public final void addListener(final BandwidthEstimator bandwidthEstimator) {
        // getClass makes a null listener fail at once with a NullPointerException.
        bandwidthEstimator.getClass();
        final ArrayList listeners = this.listeners;
        // Duplicates are ignored, so listenerCount stays equal to the number of distinct
        // listeners.
        if (!listeners.contains(bandwidthEstimator)) {
            listeners.add(bandwidthEstimator);
            ++this.listenerCount;
        }
    }
    
    public final void onTransferEnd() {
        final TransferSpec currentSource = this.currentSource;
        final int sdkInt = BuildInfo.sdkInt;
        for (int i = 0; i < this.listenerCount; ++i) {
            final BandwidthEstimator bandwidthEstimator = (BandwidthEstimator)this.listeners.get(i);
            final boolean enabled = this.enabled;
            synchronized (bandwidthEstimator) {
                final InitialEstimates defaults = BandwidthEstimator.defaultEstimates;
                boolean active;
                if (enabled) {
                    final int flags = currentSource.flags;
                    active = true;
                }
                else {
                    active = false;
                }
                if (active) {
                    // Requires an open transfer, so an end without a matching start fails this
                    // check.
                    com.google.android.exoplayer2.util.Assertions.checkState(bandwidthEstimator.sampleCount > 0);
                    bandwidthEstimator.clock.getClass();
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Milliseconds since the start time kept in bytesTransferred.
                    final int n = (int)(elapsedRealtime - bandwidthEstimator.bytesTransferred);
                    bandwidthEstimator.totalBytes += n;
                    final long totalTimeMs = bandwidthEstimator.totalTimeMs;
                    final long elapsedMs = bandwidthEstimator.elapsedMs;
                    bandwidthEstimator.totalTimeMs = totalTimeMs + elapsedMs;
                    if (n > 0) {
                        // The sample weight is the square root of the accumulated amount. For
                        // elapsedMs 5000 over n 200, the value is 5000*8000/200 = 200000 with
                        // weight 70.
                        bandwidthEstimator.slidingPercentiles.addSample((int)Math.sqrt(elapsedMs), elapsedMs * 8000.0f / n);
                        // The estimate is refreshed only once either running total reaches its
                        // threshold.
                        if (bandwidthEstimator.totalBytes >= 2000L || bandwidthEstimator.totalTimeMs >= 524288L) {
                            bandwidthEstimator.bitrateEstimate = (long)bandwidthEstimator.slidingPercentiles.getPercentile();
                        }
                        bandwidthEstimator.notifyListeners(bandwidthEstimator.elapsedMs, n, bandwidthEstimator.bitrateEstimate);
                        // Resets the interval start and the accumulator only when time has
                        // advanced. With n at zero, both carry over to the next end.
                        bandwidthEstimator.bytesTransferred = elapsedRealtime;
                        bandwidthEstimator.elapsedMs = 0L;
                    }
                    --bandwidthEstimator.sampleCount;
                }
            }
        }
        this.currentSource = null;
    }
    
    /**
     * Throws on the first null entry and otherwise changes nothing.
     */
    public final void validateListeners() {
        for (int i = 0; i < this.listenerCount; ++i) {
            ((BandwidthEstimator)this.listeners.get(i)).getClass();
        }
    }
    
    public final void onTransferStart(final TransferSpec currentSource) {
        this.currentSource = currentSource;
        for (int i = 0; i < this.listenerCount; ++i) {
            final BandwidthEstimator bandwidthEstimator = (BandwidthEstimator)this.listeners.get(i);
            final boolean enabled = this.enabled;
            synchronized (bandwidthEstimator) {
                final InitialEstimates defaults = BandwidthEstimator.defaultEstimates;
                if (enabled) {
                    // Only the first of several overlapping transfers sets the start time; later
                    // ones only raise sampleCount.
                    if (bandwidthEstimator.sampleCount == 0) {
                        bandwidthEstimator.clock.getClass();
                        bandwidthEstimator.bytesTransferred = SystemClock.elapsedRealtime();
                    }
                    ++bandwidthEstimator.sampleCount;
                }
            }
        }
    }
}
