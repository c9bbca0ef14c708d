/*
 * Seek map built from two parallel arrays, interpolating linearly between entries. getValueUs maps
 * a time to a value, and getSeekPoints maps the other way by passing the arrays to interpolate in
 * swapped order.
 */
package unnamed;

import android.util.Pair;

public final class SeekMap2 implements TimeSeeker {

	public final long[] times;

	public final long durationUs;

	public final long[] values;

	public SeekMap2(long period, long[] timesUs, long[] values) {
		this.times = timesUs;
		this.values = values;
		// For the sentinel -9223372036854775807L, the duration is the last entry of values
		// converted by msToUs.
		this.durationUs = period == -9223372036854775807L ? BuildInfo.msToUs(values[values.length - 1]) : period;
	}

	public static Pair interpolate(long timeUs, long[] timesUs, long[] values) {
		int index = BuildInfo.floorIndex(timesUs, timeUs, true);
		long timeBefore = timesUs[index];
		long valueBefore = values[index];
		long clampedValue;
		// At the last entry, the result pairs that entry's time with its value rather than with
		// the requested time.
		if (index + 1 == timesUs.length) {
			clampedValue = Long.valueOf(valueBefore);
			return Pair.create(Long.valueOf(timeBefore), Long.valueOf(clampedValue));
		} else {
			long nextTime = timesUs[index + 1];
			long nextValue = values[index + 1];
			// Equal neighbouring times give factor 0, which avoids dividing by zero. Example:
			// times {0, 1000}, values {0, 500} and timeUs 400 give factor 0.4 and value 200.
			double interpolationFactor = nextTime == timeBefore ? 0 : (((double) timeUs - timeBefore) / (nextTime - timeBefore));
			long interpolatedValue = (long) (interpolationFactor * (nextValue - valueBefore)) + valueBefore;
			return Pair.create(Long.valueOf(timeUs), Long.valueOf(interpolatedValue));
		}
	}
	@Override
	public final long getDurationUs() {
		return this.durationUs;
	}
	@Override
	public final long getMinValue() {
		return -1L;
	}
	@Override
	public final long getValueUs(long timeUs) {
		return BuildInfo.msToUs((Long) interpolate(timeUs, this.times, this.values).second);
	}

	@Override
	public final SeekPointPair getSeekPoints(long timeUs) {
		// The time is clamped to [0, durationUs] and converted by usToMs before the swapped
		// lookup, and both returned points are the same.
		long clampedTimeUs = BuildInfo.constrain(timeUs, 0L, this.durationUs);
		Pair interpolated = interpolate(BuildInfo.usToMs(clampedTimeUs), this.values, this.times);
		long seekTimeUs = BuildInfo.msToUs((Long) interpolated.first);
		long seekValueUs = (Long) interpolated.second;
		SeekPosition seekPoint = new SeekPosition(seekTimeUs, seekValueUs);
		return new SeekPointPair(seekPoint, seekPoint);

	}

	@Override
	public final boolean isSeekable() {
		return true;
	}


}
