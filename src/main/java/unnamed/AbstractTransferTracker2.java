/*
 * Feeds transfer lifecycle events to a set of registered listeners, which turn them into bandwidth
 * samples. Callers must call transferStarted, then any number of bytesTransferred, then
 * transferEnded, because the middle and last steps read currentSpec, which transferStarted sets
 * and transferEnded clears. Listener state changes only when the tracker was built with isNetwork
 * true and the spec lacks flag bit 8. Each listener is locked while its counters change.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.os.SystemClock;

import java.util.ArrayList;

public abstract class AbstractTransferTracker2 implements ListenableDataSource {

    public final boolean isNetwork;

    /**
     * addListener grows this list and listenerCount together, and every loop reads only the first
     * listenerCount entries.
     */
    public final ArrayList<DrmInitData3> listeners;

    public TransferSpec currentSpec;
    public int listenerCount;

    public AbstractTransferTracker2(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addListener(DrmInitData3 listener) {
        // Fails with NullPointerException on a null listener before the list is touched.
        listener.getClass();
        final ArrayList<DrmInitData3> listeners = this.listeners;

        // Duplicates are ignored, so a listener added twice still gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            this.listenerCount += 1;
        }
    }

    public final void bytesTransferred(int bytesTransferred) {
        final TransferSpec dataSpec = this.currentSpec;
        final int sdkInt = PlatformInfo.SDK_INT;
        for (int i = 0; i < this.listenerCount; ++i) {
            final DrmInitData3 listener = this.listeners.get(i);
            final boolean fromNetwork = this.isNetwork;
            synchronized (listener) {
                final ListenerDefaults defaults = DrmInitData3.DEFAULTS;
                // only network transfers without flag 8 are counted
                final boolean passesFlag = fromNetwork && (dataSpec.flags & 8) != 8;
                if (passesFlag) {
                    // Bytes pile up here until transferEnded turns them into a sample.
                    listener.bytesSinceSample += bytesTransferred;
                }
            }
        }
    }

    public final void transferEnded() {
        final TransferSpec dataSpec = this.currentSpec;
        final int sdkInt = PlatformInfo.SDK_INT;
        for (int i = 0; i < this.listenerCount; ++i) {
            final DrmInitData3 listener = this.listeners.get(i);
            final boolean fromNetwork = this.isNetwork;
            synchronized (listener) {
                final ListenerDefaults defaults = DrmInitData3.DEFAULTS;
                final boolean passesFlag = fromNetwork && (dataSpec.flags & 8) != 8;
                if (passesFlag) {
                    // Throws IllegalStateException if transferEnded arrives without a matching
                    // counted transferStarted.
                    Preconditions.checkState(listener.activeTransfers > 0);
                    listener.owner.getClass();
                    long nowMs = SystemClock.elapsedRealtime();
                    // Time since the first transfer started or since the last sample was taken,
                    // whichever is later.
                    int sampleElapsedMs = (int)(nowMs - listener.lastUpdateMs);
                    long sampleDurationMs = listener.sampleDurationMs;
                    listener.sampleDurationMs = sampleDurationMs + sampleElapsedMs;
                    long sampleBytes = listener.sampleBytes;
                    long accumulatedBytes = listener.bytesSinceSample;
                    listener.sampleBytes = sampleBytes + accumulatedBytes;
                    // With no elapsed time no sample is taken, and bytesSinceSample and
                    // lastUpdateMs are left as they are.
                    if (sampleElapsedMs > 0) {
                        // The weight is the square root of the byte count and the rate is in bits
                        // per second: 100000 bytes over 400 ms gives weight 316 and a rate of
                        // 100000 * 8000 / 400 = 2000000.
                        listener.estimator.addSample((int)Math.sqrt(accumulatedBytes), accumulatedBytes * 8000.0f / sampleElapsedMs);
                        // The published estimate starts changing only once at least 2000 ms or
                        // 524288 bytes have been sampled in total; until then listeners are handed
                        // the previous bitrateEstimate.
                        if (listener.sampleDurationMs >= 2000L || listener.sampleBytes >= 524288L) {
                            listener.bitrateEstimate = (long)listener.estimator.getBitrateEstimate();
                        }
                        listener.onTransferSample(listener.bytesSinceSample, sampleElapsedMs, listener.bitrateEstimate);
                        listener.lastUpdateMs = nowMs;
                        listener.bytesSinceSample = 0L;
                    }
                    --listener.activeTransfers;
                }
            }
        }
        // With the spec cleared, a bytesTransferred or transferEnded that follows without a new
        // transferStarted fails on a null dereference.
        this.currentSpec = null;
    }

    public final void validateListeners() {
        for (int i = 0; i < this.listenerCount; ++i) {
            final DrmInitData3 listener = this.listeners.get(i);
            listener.getClass();
        }
    }

    public final void transferStarted(final TransferSpec currentSpec) {
        this.currentSpec = currentSpec;
        for (int i = 0; i < this.listenerCount; ++i) {
            final DrmInitData3 listener = this.listeners.get(i);
            final boolean fromNetwork = this.isNetwork;
            synchronized (listener) {
                final ListenerDefaults defaults = DrmInitData3.DEFAULTS;
                final boolean passesFlag = fromNetwork && (currentSpec.flags & 8) != 8;
                if (passesFlag) {
                    // Only the first of several overlapping transfers restarts the clock, so they
                    // share one sampling window.
                    if (listener.activeTransfers == 0) {
                        listener.owner.getClass();
                        listener.lastUpdateMs = SystemClock.elapsedRealtime();
                    }
                    ++listener.activeTransfers;
                }
            }
        }
    }

}
