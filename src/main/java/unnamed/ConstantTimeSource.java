package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * Frame source of a stream that cannot be sought: every timestamp maps to the start of the data,
 * and only the duration given at construction is known.
 */
public final class ConstantTimeSource implements TimedFrameSource {
    public final long durationUs;

    public ConstantTimeSource(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public SeekMap.SeekPoints getFrameAt(long timestamp) {
        return new SeekMap.SeekPoints(SeekPoint.START);
    }

    @Override
    public long getDuration() {
        return this.durationUs;
    }

    @Override
    public boolean isEnded() {
        return false;
    }
}
