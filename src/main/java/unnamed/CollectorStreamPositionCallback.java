package unnamed;

import com.cyvinex.s2s.collector.Collector;
import com.cyvinex.s2s.streamPositionManager.IStreamPositionCallback;

/**
 * Position of a live stream, as the collector counts it from the stream's start.
 */
public final class CollectorStreamPositionCallback implements IStreamPositionCallback {
    private final int tag;
    private final Collector collector;

    public CollectorStreamPositionCallback(int tag, Collector collector) {
        this.tag = tag;
        this.collector = collector;
    }

    @Override
    public long getStreamPosition() {
        return collector.getLiveStreamPosition();
    }
}
